/*
 * Wires the leave-request screen's layout into the StudentLeaveActivity instance passed in, and
 * routes that screen's clicks and radio-button checks to its handlers. The constructor looks up
 * each view by id under source, stores it in the activity's field, and attaches a listener where a
 * handler is bound. Every listener forwards to one of two activity methods: onClick(View) for
 * clicks, or OnCheckedChangeListener(CompoundButton, boolean) for checks. unbind reverses the work
 * once, by nulling the activity's fields and then detaching every listener the constructor added.
 */
package com.evsatix.ningxia.eyesight.ui.activity.studentLeave;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.view.NoScrollGridView;

/**
 * Holds the activity between binding and unbinding. Each private view field keeps the view a
 * listener was attached to, so unbind can detach it later even after the activity's own fields are
 * nulled.
 */
public class StudentLeaveActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private StudentLeaveActivity target;

  private View viewTvTime;

  private View viewRbDisease;

  private View viewRbThings;

  private View viewTvSymptom;

  private View viewRbHome;

  private View viewRbOut;

  private View viewRbHospital;

  private View viewTvDisease;

  private View viewTvCommit;

  /**
   * tv_modify, tv_delete, ll_reduce and ll_add have no field on the activity, so these four
   * references are the only handle unbind has on them.
   */
  private View viewTvModify;

  private View viewTvDelete;

  private View viewLlReduce;

  private View viewLlAdd;

  /**
   * source is the root searched for every id. ButterKnife's required lookups throw when an id is
   * absent or the view has the wrong type, and the quoted description names the field or method in
   * that error, so the layout must contain every id used here.
   */
  public StudentLeaveActivity_ViewBinding(final StudentLeaveActivity target, View source) {
    this.target = target;

    View view;
    target.studentName = Utils.findRequiredViewAsType(source, R.id.student_name, "field 'studentName'", TextView.class);
    // Each view with both a field and a handler follows the same order: find it once, cast it into
    // the activity's field, keep it locally for unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    viewTvTime = view;
    // The debouncing listener drops a rapid repeat click before it reaches onClick, so a double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.gvDays = Utils.findRequiredViewAsType(source, R.id.gv_days, "field 'gvDays'", NoScrollGridView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    target.startDateLabel = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'startDateLabel'", TextView.class);
    // The five radio buttons all share one activity handler, which must tell them apart by
    // buttonView. A checked-change listener fires on both check and uncheck, so that handler also
    // receives calls with isChecked false.
    view = Utils.findRequiredView(source, R.id.rb_disease, "field 'rbDisease' and method 'OnCheckedChangeListener'");
    target.rbDisease = Utils.castView(view, R.id.rb_disease, "field 'rbDisease'", RadioButton.class);
    viewRbDisease = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.OnCheckedChangeListener(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_things, "field 'rbThings' and method 'OnCheckedChangeListener'");
    target.rbThings = Utils.castView(view, R.id.rb_things, "field 'rbThings'", RadioButton.class);
    viewRbThings = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.OnCheckedChangeListener(buttonView, isChecked);
      }
    });
    target.rgReason = Utils.findRequiredViewAsType(source, R.id.rg_reason, "field 'rgReason'", RadioGroup.class);
    target.daysLabel = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'daysLabel'", TextView.class);
    target.photoIcon = Utils.findRequiredViewAsType(source, R.id.iv, "field 'photoIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_symptom, "field 'tvSymptom' and method 'onClick'");
    target.tvSymptom = Utils.castView(view, R.id.tv_symptom, "field 'tvSymptom'", TextView.class);
    viewTvSymptom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // line2, line3 and lineBodt are bound as plain View with no cast, so their ids may point at
    // any view type.
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.bodyTempLabel = Utils.findRequiredViewAsType(source, R.id.tvbodt, "field 'bodyTempLabel'", TextView.class);
    target.edBodt = Utils.findRequiredViewAsType(source, R.id.ed_bodt, "field 'edBodt'", EditText.class);
    target.lineBodt = Utils.findRequiredView(source, R.id.line_bodt, "field 'lineBodt'");
    target.symptomLabel = Utils.findRequiredViewAsType(source, R.id.tv8, "field 'symptomLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_home, "field 'rbHome' and method 'OnCheckedChangeListener'");
    target.rbHome = Utils.castView(view, R.id.rb_home, "field 'rbHome'", RadioButton.class);
    viewRbHome = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.OnCheckedChangeListener(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_out, "field 'rbOut' and method 'OnCheckedChangeListener'");
    target.rbOut = Utils.castView(view, R.id.rb_out, "field 'rbOut'", RadioButton.class);
    viewRbOut = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.OnCheckedChangeListener(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_hospital, "field 'rbHospital' and method 'OnCheckedChangeListener'");
    target.rbHospital = Utils.castView(view, R.id.rb_hospital, "field 'rbHospital'", RadioButton.class);
    viewRbHospital = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.OnCheckedChangeListener(buttonView, isChecked);
      }
    });
    // Neither radio group gets a listener here; selection changes reach the activity only through
    // the individual buttons' listeners.
    target.rgDoctor = Utils.findRequiredViewAsType(source, R.id.rg_doctor, "field 'rgDoctor'", RadioGroup.class);
    target.hospitalLabel = Utils.findRequiredViewAsType(source, R.id.tv10, "field 'hospitalLabel'", TextView.class);
    target.etHospital = Utils.findRequiredViewAsType(source, R.id.et_hospital, "field 'etHospital'", EditText.class);
    target.reasonLabel = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'reasonLabel'", TextView.class);
    target.photoIcon2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'photoIcon2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_disease, "field 'tvDisease' and method 'onClick'");
    target.tvDisease = Utils.castView(view, R.id.tv_disease, "field 'tvDisease'", TextView.class);
    viewTvDisease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.doctorLabel = Utils.findRequiredViewAsType(source, R.id.tv11, "field 'doctorLabel'", TextView.class);
    // photoGrid is bound to R.id.gv while gvDays takes R.id.gv_days, so field names do not follow ids here.
    target.photoGrid = Utils.findRequiredViewAsType(source, R.id.gv, "field 'photoGrid'", NoScrollGridView.class);
    target.layoutDisease = Utils.findRequiredViewAsType(source, R.id.layout_disease, "field 'layoutDisease'", ConstraintLayout.class);
    target.diseaseLabel = Utils.findRequiredViewAsType(source, R.id.tv9, "field 'diseaseLabel'", TextView.class);
    target.leaveReason = Utils.findRequiredViewAsType(source, R.id.leave_reason, "field 'leaveReason'", EditText.class);
    target.layoutThings = Utils.findRequiredViewAsType(source, R.id.layout_things, "field 'layoutThings'", ConstraintLayout.class);
    target.auditState = Utils.findRequiredViewAsType(source, R.id.audit_state, "field 'auditState'", TextView.class);
    target.tvBackNot = Utils.findRequiredViewAsType(source, R.id.tv_back_not, "field 'tvBackNot'", TextView.class);
    target.auditNotPassReason = Utils.findRequiredViewAsType(source, R.id.auditNotPassReason, "field 'auditNotPassReason'", TextView.class);
    target.llCommit = Utils.findRequiredViewAsType(source, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
    // tv_commit is the last view that is both a field and a click source. The views after it are
    // bound for clicks only.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The description names only the method, because the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_modify, "method 'onClick'");
    viewTvModify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reduce, "method 'onClick'");
    viewLlReduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add, "method 'onClick'");
    viewLlAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    StudentLeaveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.studentName = null;
    target.tvTime = null;
    target.gvDays = null;
    target.tvDays = null;
    target.startDateLabel = null;
    target.rbDisease = null;
    target.rbThings = null;
    target.rgReason = null;
    target.daysLabel = null;
    target.photoIcon = null;
    target.tvSymptom = null;
    target.line2 = null;
    target.bodyTempLabel = null;
    target.edBodt = null;
    target.lineBodt = null;
    target.symptomLabel = null;
    target.rbHome = null;
    target.rbOut = null;
    target.rbHospital = null;
    target.rgDoctor = null;
    target.hospitalLabel = null;
    target.etHospital = null;
    target.reasonLabel = null;
    target.photoIcon2 = null;
    target.tvDisease = null;
    target.line3 = null;
    target.doctorLabel = null;
    target.photoGrid = null;
    target.layoutDisease = null;
    target.diseaseLabel = null;
    target.leaveReason = null;
    target.layoutThings = null;
    target.auditState = null;
    target.tvBackNot = null;
    target.auditNotPassReason = null;
    target.llCommit = null;
    target.tvCommit = null;

    // The anonymous listeners capture the activity, so detaching them stops the views from holding
    // it. The checked-change views are cast back to CompoundButton because they are stored here
    // typed as View.
    viewTvTime.setOnClickListener(null);
    viewTvTime = null;
    ((CompoundButton) viewRbDisease).setOnCheckedChangeListener(null);
    viewRbDisease = null;
    ((CompoundButton) viewRbThings).setOnCheckedChangeListener(null);
    viewRbThings = null;
    viewTvSymptom.setOnClickListener(null);
    viewTvSymptom = null;
    ((CompoundButton) viewRbHome).setOnCheckedChangeListener(null);
    viewRbHome = null;
    ((CompoundButton) viewRbOut).setOnCheckedChangeListener(null);
    viewRbOut = null;
    ((CompoundButton) viewRbHospital).setOnCheckedChangeListener(null);
    viewRbHospital = null;
    viewTvDisease.setOnClickListener(null);
    viewTvDisease = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewTvModify.setOnClickListener(null);
    viewTvModify = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewLlReduce.setOnClickListener(null);
    viewLlReduce = null;
    viewLlAdd.setOnClickListener(null);
    viewLlAdd = null;
  }
}
