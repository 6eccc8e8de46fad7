/*
 * Wires WXBindPhoneActivity's annotated fields and click handler to the inflated layout, and
 * undoes that wiring in unbind. The constructor looks up each required view by id and assigns it
 * to the activity's package-private field. Clicks on the send-code and confirm views are routed to
 * onClick. Both views are kept so unbind can remove their listeners; unbind clears every field and
 * may run only once, since a second call throws IllegalStateException.
 */
package com.evsatix.ningxia.eyesight.wxapi;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;

public class WXBindPhoneActivity_ViewBinding implements Unbinder {
  private WXBindPhoneActivity target;

  private View tvTimeView;

  private View btnSureView;

  public WXBindPhoneActivity_ViewBinding(final WXBindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.etIphone = Utils.findRequiredViewAsType(source, R.id.et_iphone, "field 'etIphone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    // DebouncingOnClickListener drops clicks arriving in quick succession, so a double tap
    // triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WXBindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etIphone = null;
    target.tvTime = null;
    target.etCode = null;
    target.btnSure = null;
    target.layout = null;

    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
