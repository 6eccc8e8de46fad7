/*
 * Binds the leave-list activity's ListView, empty text and refresh layout into its fields, and
 * sends debounced tv_apply clicks to its no-argument onClick. unbind, allowed once, nulls those
 * fields and detaches the click listener.
 */
package com.evsatix.ningxia.eyesight.ui.activity.studentLeave;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evsatix.ningxia.eyesight.R;

public class StudentLeaveInfoActivity_ViewBinding implements Unbinder {
  private StudentLeaveInfoActivity target;

  private View viewTvApply;

  public StudentLeaveInfoActivity_ViewBinding(final StudentLeaveInfoActivity target, View source) {
    this.target = target;

    View view;
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.emptyText, "field 'emptyText'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // Bound for the click only; the activity keeps no field for tv_apply.
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onClick'");
    viewTvApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws because target is already null.
    StudentLeaveInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.emptyText = null;
    target.smartRefreshLayout = null;

    viewTvApply.setOnClickListener(null);
    viewTvApply = null;
  }
}
