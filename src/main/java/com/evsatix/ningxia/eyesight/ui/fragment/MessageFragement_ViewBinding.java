/*
 * Binds the four view fields MessageFragement reads and clears them in unbind. No click listeners
 * are attached here, because item taps and refresh gestures are wired in the fragment's initData.
 */
package com.evsatix.ningxia.eyesight.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evsatix.ningxia.eyesight.R;

public class MessageFragement_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private MessageFragement target;

  public MessageFragement_ViewBinding(MessageFragement target, View source) {
    this.target = target;

    // The untyped lookup fits because fakeStatusBar is declared as a plain View.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.view_fake_status_bar, "field 'fakeStatusBar'");
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'layoutEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageFragement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fakeStatusBar = null;
    target.smartRefreshLayout = null;
    target.lv = null;
    target.layoutEmpty = null;
  }
}
