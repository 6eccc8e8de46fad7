/*
 * Connects ProblemFragment's six view fields to views found in source and clears them again in
 * unbind; no listeners are attached.
 */
package com.evsatix.ningxia.eyesight.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;

public class ProblemFragment_ViewBinding implements Unbinder {
  private ProblemFragment target;

  public ProblemFragment_ViewBinding(ProblemFragment target, View source) {
    this.target = target;

    // fakeStatusBar is declared as a plain View, so it needs no type check; each lookup below
    // throws if the id is missing or the view has the wrong type.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    ProblemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail with the exception above.
    this.target = null;

    target.fakeStatusBar = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvUpload = null;
    target.lv = null;
    target.etSearch = null;
  }
}
