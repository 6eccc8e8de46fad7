/*
 * Wires the views of BadEarFragment's layout into the fragment's fields and routes clicks on four
 * of them to its onClick. The constructor looks up every required id in the source view, and
 * unbind later clears those fields and the four click listeners. After unbind the binding cannot
 * be used again.
 */
package com.evsatix.ningxia.eyesight.ui.fragment.studentHealthStatus;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.view.NoScrollGridView;

/**
 * Holds the target and the four clickable views so that unbind can undo exactly what the
 * constructor set up.
 */
public class BadEarFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private BadEarFragment target;

  /**
   * Kept only so unbind can remove the listener; the fragment's own field is cleared separately.
   */
  private View viewTvEarphone;

  private View viewTvEarphoneNo;

  private View viewTvNext;

  /**
   * tv_back has no field on the target, so this reference is the only handle the binding keeps
   * for it.
   */
  private View viewTvPrevious;

  /**
   * Each lookup uses ButterKnife's findRequiredView, which throws if the id is absent from source,
   * so the layout must contain every id listed here. Ids that are both a field and a click target
   * are found once, cast, and then given a listener, so field and listener share one view.
   */
  public BadEarFragment_ViewBinding(final BadEarFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_earphone, "field 'tvEarphone' and method 'onClick'");
    target.tvEarphone = Utils.castView(view, R.id.tv_earphone, "field 'tvEarphone'", TextView.class);
    viewTvEarphone = view;
    // All four listeners forward to the same target.onClick, which has to tell the buttons apart
    // by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.layUseAge = Utils.findRequiredViewAsType(source, R.id.lay_use_age, "field 'layUseAge'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_earphone_no, "field 'tvEarphoneNo' and method 'onClick'");
    target.tvEarphoneNo = Utils.castView(view, R.id.tv_earphone_no, "field 'tvEarphoneNo'", TextView.class);
    viewTvEarphoneNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.layUseNetWork = Utils.findRequiredViewAsType(source, R.id.lay_use_networkTime, "field 'layUseNetWork'", RelativeLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.edUseAge = Utils.findRequiredViewAsType(source, R.id.ed_use_age, "field 'edUseAge'", EditText.class);
    target.edUseNetWorkTime = Utils.findRequiredViewAsType(source, R.id.ed_use_networkTime, "field 'edUseNetWorkTime'", EditText.class);
    target.gv1 = Utils.findRequiredViewAsType(source, R.id.gv_1, "field 'gv1'", NoScrollGridView.class);
    target.gv2 = Utils.findRequiredViewAsType(source, R.id.gv_2, "field 'gv2'", NoScrollGridView.class);
    target.gv3 = Utils.findRequiredViewAsType(source, R.id.gv_3, "field 'gv3'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.layNo = Utils.findRequiredViewAsType(source, R.id.lay_no, "field 'layNo'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    // Bound only for its click, so it is never cast and no fragment field is assigned.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    viewTvPrevious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied locally and the field nulled before anything else, so a second unbind
    // reaches the exception instead of clearing fields on a detached fragment.
    BadEarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the fragment drop its view references once the view hierarchy is
    // torn down.
    target.tvEarphone = null;
    target.layUseAge = null;
    target.tvEarphoneNo = null;
    target.layUseNetWork = null;
    target.scrollview = null;
    target.edUseAge = null;
    target.edUseNetWorkTime = null;
    target.gv1 = null;
    target.gv2 = null;
    target.gv3 = null;
    target.tvNext = null;
    target.layNo = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;

    // Removing the listeners breaks the link from each view back to the fragment through the
    // anonymous listener.
    viewTvEarphone.setOnClickListener(null);
    viewTvEarphone = null;
    viewTvEarphoneNo.setOnClickListener(null);
    viewTvEarphoneNo = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewTvPrevious.setOnClickListener(null);
    viewTvPrevious = null;
  }
}
