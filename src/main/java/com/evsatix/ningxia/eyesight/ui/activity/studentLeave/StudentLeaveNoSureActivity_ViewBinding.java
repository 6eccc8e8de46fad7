/*
 * Binds eight text views of the pending-leave screen into the activity's fields. It sends
 * debounced clicks from close and iv_confirm to the same onClick(View) handler, which tells them
 * apart by view id. unbind nulls those fields and detaches both click listeners.
 */
package com.evsatix.ningxia.eyesight.ui.activity.studentLeave;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;

public class StudentLeaveNoSureActivity_ViewBinding implements Unbinder {
  private StudentLeaveNoSureActivity target;

  /**
   * viewClose and viewIvConfirm are kept only so unbind can remove their listeners, since the
   * activity has no fields for them.
   */
  private View viewClose;

  private View viewIvConfirm;

  /**
   * Each required lookup throws if its id is missing under source, or for typed lookups if the
   * view is not a TextView.
   */
  public StudentLeaveNoSureActivity_ViewBinding(final StudentLeaveNoSureActivity target, View source) {
    this.target = target;

    View view;
    target.stname = Utils.findRequiredViewAsType(source, R.id.stname, "field 'stname'", TextView.class);
    target.absenceStart = Utils.findRequiredViewAsType(source, R.id.absence_start, "field 'absenceStart'", TextView.class);
    target.absenceDayNum = Utils.findRequiredViewAsType(source, R.id.absence_day_num, "field 'absenceDayNum'", TextView.class);
    target.absenceReasonType = Utils.findRequiredViewAsType(source, R.id.absence_reason_type, "field 'absenceReasonType'", TextView.class);
    target.symptom = Utils.findRequiredViewAsType(source, R.id.symptom, "field 'symptom'", TextView.class);
    target.illness = Utils.findRequiredViewAsType(source, R.id.illness, "field 'illness'", TextView.class);
    target.absenceCureType = Utils.findRequiredViewAsType(source, R.id.absence_cure_type, "field 'absenceCureType'", TextView.class);
    target.hospital = Utils.findRequiredViewAsType(source, R.id.hospital, "field 'hospital'", TextView.class);
    // Both click views forward the clicked view itself, so the shared handler can tell them apart
    // by getId.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_confirm, "method 'onClick'");
    viewIvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read and nulled first, so any later call throws "Bindings already cleared." before
    // touching anything.
    StudentLeaveNoSureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stname = null;
    target.absenceStart = null;
    target.absenceDayNum = null;
    target.absenceReasonType = null;
    target.symptom = null;
    target.illness = null;
    target.absenceCureType = null;
    target.hospital = null;

    // Listeners are detached after the fields are cleared. The local views stay valid because only
    // the activity's fields were nulled.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewIvConfirm.setOnClickListener(null);
    viewIvConfirm = null;
  }
}
