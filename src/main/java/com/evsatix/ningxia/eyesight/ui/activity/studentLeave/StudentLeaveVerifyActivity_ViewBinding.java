/*
 * Wires the leave-verification screen's views into a StudentLeaveVerifyActivity by resource id and
 * routes their events back to it. The constructor looks up every required view under source and
 * stores it in the activity's fields. It attaches a debounced click listener to eight text views
 * and a checked-change listener to five radio buttons, each forwarding to one method per event
 * kind on the target. Views that get listeners are also kept in this object's own fields, so
 * unbind can detach them after the activity's fields are cleared; unbind may run only once.
 */
package com.evsatix.ningxia.eyesight.ui.activity.studentLeave;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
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
 * Implements Unbinder so the caller can release every binding, and every listener, through one
 * unbind call.
 */
public class StudentLeaveVerifyActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; a second unbind finds it null and throws.
   */
  private StudentLeaveVerifyActivity target;

  /**
   * Each viewX field keeps the raw view that got a listener, because unbind nulls the activity's
   * typed fields first and still needs these views to remove the listeners.
   */
  private View viewTvTime;

  private View viewTvReduce;

  private View viewTvAdd;

  private View viewRbDisease;

  private View viewRbThings;

  private View viewTvSymptom;

  private View viewTvDisease;

  private View viewRbHome;

  private View viewRbOut;

  private View viewRbHospital;

  private View viewTvCommit;

  private View viewTvDelete;

  private View viewTvNewCommet;

  /**
   * Needs source to contain every id below with the given type; the first missing or mistyped view
   * stops the constructor with an exception whose text names the field, and fields assigned before
   * that point stay set.
   */
  public StudentLeaveVerifyActivity_ViewBinding(final StudentLeaveVerifyActivity target,
      View source) {
    this.target = target;

    View view;
    // The view serves as both a field and a click source, so it is looked up once and then cast
    // separately; the description names both uses for the error text.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    viewTvTime = view;
    // The anonymous listener captures target, and all eight click views share target.onClick,
    // which has only v to tell them apart; the debouncing base class ignores further clicks until
    // a reset it posts to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound for reading only; no listener is attached, so it needs no viewX field.
    target.gvDays = Utils.findRequiredViewAsType(source, R.id.gv_days, "field 'gvDays'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_reduce, "field 'tvReduce' and method 'onClick'");
    target.tvReduce = Utils.castView(view, R.id.tv_reduce, "field 'tvReduce'", TextView.class);
    viewTvReduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    // Radio buttons get a checked-change listener instead of a click listener, so the view is cast
    // to CompoundButton; the callback fires on unchecking as well as checking, and isChecked tells
    // target.OnCheckedChangeListener which one happened.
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
    // The group itself gets no listener; events come from the per-button listeners around it.
    target.rgReason = Utils.findRequiredViewAsType(source, R.id.rg_reason, "field 'rgReason'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_symptom, "field 'tvSymptom' and method 'onClick'");
    target.tvSymptom = Utils.castView(view, R.id.tv_symptom, "field 'tvSymptom'", TextView.class);
    viewTvSymptom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_disease, "field 'tvDisease' and method 'onClick'");
    target.tvDisease = Utils.castView(view, R.id.tv_disease, "field 'tvDisease'", TextView.class);
    viewTvDisease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    target.rgDoctor = Utils.findRequiredViewAsType(source, R.id.rg_doctor, "field 'rgDoctor'", RadioGroup.class);
    // The id tv_comment is paired with the field tvCommit; renaming either side in the layout or
    // the activity must keep this pairing.
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_comment, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutDisease = Utils.findRequiredViewAsType(source, R.id.layout_disease, "field 'layoutDisease'", ConstraintLayout.class);
    target.layoutThings = Utils.findRequiredViewAsType(source, R.id.layout_things, "field 'layoutThings'", ConstraintLayout.class);
    // The id tv_10 is paired with the field hospitalLabel, and the layout must keep a TextView
    // under that id.
    target.hospitalLabel = Utils.findRequiredViewAsType(source, R.id.tv_10, "field 'hospitalLabel'", TextView.class);
    // The field etHospital is read from R.id.et_hospital.
    target.etHospital = Utils.findRequiredViewAsType(source, R.id.et_hospital, "field 'etHospital'", EditText.class);
    target.leaveReason = Utils.findRequiredViewAsType(source, R.id.leave_reason, "field 'leaveReason'", EditText.class);
    target.llCommit = Utils.findRequiredViewAsType(source, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
    // These display and input views get no listeners; each must exist with exactly the type given,
    // or castView throws.
    target.auditState = Utils.findRequiredViewAsType(source, R.id.auditState, "field 'auditState'", TextView.class);
    target.studentName = Utils.findRequiredViewAsType(source, R.id.student_name, "field 'studentName'", TextView.class);
    target.auditNotPassReason = Utils.findRequiredViewAsType(source, R.id.auditNotPassReason, "field 'auditNotPassReason'", TextView.class);
    target.tvbodt = Utils.findRequiredViewAsType(source, R.id.tvbodt, "field 'tvbodt'", TextView.class);
    target.edBodt = Utils.findRequiredViewAsType(source, R.id.edBodt, "field 'edBodt'", EditText.class);
    // This is bound as a plain View with no cast, so any view type under R.id.lineBodt is
    // accepted.
    target.lineBodt = Utils.findRequiredView(source, R.id.lineBodt, "field 'lineBodt'");
    // The last two click views are bound after the plain fields but join the same onClick routing.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_newCommet, "field 'tvNewCommet' and method 'onClick'");
    target.tvNewCommet = Utils.castView(view, R.id.tv_newCommet, "field 'tvNewCommet'", TextView.class);
    viewTvNewCommet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Takes a local copy before clearing the field, so the guard and the nulling below work on one
    // reference.
    StudentLeaveVerifyActivity target = this.target;
    // A second unbind call fails here rather than touching already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field set in the constructor, including those without listeners, so the
    // activity keeps no view references after unbinding.
    target.tvTime = null;
    target.gvDays = null;
    target.tvReduce = null;
    target.tvAdd = null;
    target.tvDays = null;
    target.rbDisease = null;
    target.rbThings = null;
    target.rgReason = null;
    target.tvSymptom = null;
    target.tvDisease = null;
    target.rbHome = null;
    target.rbOut = null;
    target.rbHospital = null;
    target.rgDoctor = null;
    target.tvCommit = null;
    target.layoutDisease = null;
    target.layoutThings = null;
    target.hospitalLabel = null;
    target.etHospital = null;
    target.leaveReason = null;
    target.llCommit = null;
    target.auditState = null;
    target.studentName = null;
    target.auditNotPassReason = null;
    target.tvbodt = null;
    target.edBodt = null;
    target.lineBodt = null;
    target.tvDelete = null;
    target.tvNewCommet = null;

    // Removing each listener drops the anonymous object that captured the activity, so the views
    // no longer reach it. The radio buttons need the CompoundButton cast again because only that
    // type offers setOnCheckedChangeListener.
    viewTvTime.setOnClickListener(null);
    viewTvTime = null;
    viewTvReduce.setOnClickListener(null);
    viewTvReduce = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
    ((CompoundButton) viewRbDisease).setOnCheckedChangeListener(null);
    viewRbDisease = null;
    ((CompoundButton) viewRbThings).setOnCheckedChangeListener(null);
    viewRbThings = null;
    viewTvSymptom.setOnClickListener(null);
    viewTvSymptom = null;
    viewTvDisease.setOnClickListener(null);
    viewTvDisease = null;
    ((CompoundButton) viewRbHome).setOnCheckedChangeListener(null);
    viewRbHome = null;
    ((CompoundButton) viewRbOut).setOnCheckedChangeListener(null);
    viewRbOut = null;
    ((CompoundButton) viewRbHospital).setOnCheckedChangeListener(null);
    viewRbHospital = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewTvNewCommet.setOnClickListener(null);
    viewTvNewCommet = null;
  }
}
