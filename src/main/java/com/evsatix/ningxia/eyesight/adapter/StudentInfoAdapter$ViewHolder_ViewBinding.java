/*
 * Assigns the six views of StudentInfoAdapter.ViewHolder by id from a student row and nulls them
 * all on unbind; a missing id or wrong view type makes construction throw.
 */
package com.evsatix.ningxia.eyesight.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;

public class StudentInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudentInfoAdapter.ViewHolder target;

  public StudentInfoAdapter$ViewHolder_ViewBinding(StudentInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Lookups run in this order, so the first failing id is the one reported.
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    // tv_cancel is the view StudentInfoAdapter wires to its cancel listener.
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_id_number, "field 'tvIdNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    StudentInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a second unbind call throws instead of clearing
    // again.
    this.target = null;

    target.ivSex = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvCancel = null;
    target.tvGrade = null;
    target.tvIdNumber = null;
  }
}
