/*
 * Finds the reason, name, state and date TextViews of a leave row and stores them in
 * StudentLeaveInfoAdapter.ViewHolder. Any lookup throws, naming its field, if the id is absent or
 * not a TextView.
 */
package com.evsatix.ningxia.eyesight.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;

public class StudentLeaveInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudentLeaveInfoAdapter.ViewHolder target;

  public StudentLeaveInfoAdapter$ViewHolder_ViewBinding(StudentLeaveInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    StudentLeaveInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated unbind throw IllegalStateException rather than
    // clearing fields twice.
    this.target = null;

    target.tvReason = null;
    target.tvName = null;
    target.tvState = null;
    target.tvDate = null;
  }
}
