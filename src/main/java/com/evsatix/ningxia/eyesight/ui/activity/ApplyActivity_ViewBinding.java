/*
 * Connects ApplyActivity's view fields to views found by id under a source view, and wires four
 * clickable text views to the activity's onClick through debounced listeners. The constructor does
 * all lookups and listener setup; unbind undoes it by clearing each field, detaching the listeners
 * and dropping the target. Construct first, then call unbind once; a second unbind throws. The
 * four stored View fields are read only by unbind, to reach the views whose listeners were set.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.view.NoScrollGridView;

public class ApplyActivity_ViewBinding implements Unbinder {
    private ApplyActivity target;

    /**
     * Kept from the constructor so unbind can remove the click listeners; each is non-null between
     * construction and unbind.
     */
    private View         resumeDateView;
    private View         sureView;
    private View         endDateView;
    private View         newLeaveView;

    /**
     * Each required lookup throws if the id is absent under source or the view has the wrong
     * class, and the message carries the quoted field description. A layout change therefore fails
     * here at bind time, not later as a null field.
     */
    public ApplyActivity_ViewBinding(ApplyActivity target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'tvName'", TextView.class);
        target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
        target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        target.tvSymptoms = Utils.findRequiredViewAsType(source, R.id.tv_symptoms, "field 'tvSymptoms'", TextView.class);
        // Found first as a plain View, so that one reference is cast into the field, kept in
        // resumeDateView and given the listener.
        View view = Utils.findRequiredView(source, R.id.tv_resume_date, "field 'tvResumeDate' and method 'onClick'");
        target.tvResumeDate = Utils.castView(view, R.id.tv_resume_date, "field 'tvResumeDate'", TextView.class);
        resumeDateView = view;
        // The debouncing listener drops repeat clicks until it is re-enabled on the main thread,
        // then forwards to target.onClick. All four listeners share that one method, so it must
        // branch on the id of v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.photoGrid = Utils.findRequiredViewAsType(source, R.id.photo_grid, "field 'photoGrid'", NoScrollGridView.class);
        target.labelSymptoms = Utils.findRequiredViewAsType(source, R.id.label_symptoms, "field 'labelSymptoms'", TextView.class);
        // Bound as an untyped View, so no class check is made for this id.
        target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
        target.labelBodyTemp = Utils.findRequiredViewAsType(source, R.id.label_body_temp, "field 'labelBodyTemp'", TextView.class);
        target.tvBody = Utils.findRequiredViewAsType(source, R.id.tv_body, "field 'tvBody'", TextView.class);
        target.labelDisease = Utils.findRequiredViewAsType(source, R.id.label_disease, "field 'labelDisease'", TextView.class);
        target.tvDisease = Utils.findRequiredViewAsType(source, R.id.tv_disease, "field 'tvDisease'", TextView.class);
        target.labelSituation = Utils.findRequiredViewAsType(source, R.id.label_situation, "field 'labelSituation'", TextView.class);
        target.tvSituation = Utils.findRequiredViewAsType(source, R.id.tv_situation, "field 'tvSituation'", TextView.class);
        target.labelHospital = Utils.findRequiredViewAsType(source, R.id.label_hospital, "field 'labelHospital'", TextView.class);
        target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
        target.labelResumeTime = Utils.findRequiredViewAsType(source, R.id.label_resume_time, "field 'labelResumeTime'", TextView.class);
        target.labelResumeHint = Utils.findRequiredViewAsType(source, R.id.label_resume_hint, "field 'labelResumeHint'", TextView.class);
        target.labelState = Utils.findRequiredViewAsType(source, R.id.label_state, "field 'labelState'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.labelNotPass = Utils.findRequiredViewAsType(source, R.id.label_not_pass, "field 'labelNotPass'", TextView.class);
        target.tvNot = Utils.findRequiredViewAsType(source, R.id.tv_not, "field 'tvNot'", TextView.class);
        View sure = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
        target.tvSure = Utils.castView(sure, R.id.tv_sure, "field 'tvSure'", TextView.class);
        sureView = sure;
        sure.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
        target.rbYse = Utils.findRequiredViewAsType(source, R.id.rb_yse, "field 'rbYse'", RadioButton.class);
        target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
        target.labelDays = Utils.findRequiredViewAsType(source, R.id.label_days, "field 'labelDays'", TextView.class);
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
        View endDate = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onClick'");
        target.tvEndDate = Utils.castView(endDate, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
        endDateView = endDate;
        endDate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        View newLeave = Utils.findRequiredView(source, R.id.tv_new_leave, "field 'tvNewLeave' and method 'onClick'");
        target.tvNewLeave = Utils.castView(newLeave, R.id.tv_new_leave, "field 'tvNewLeave'", TextView.class);
        newLeaveView = newLeave;
        newLeave.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.layoutProves = Utils.findRequiredViewAsType(source, R.id.layout_proves, "field 'layoutProves'", LinearLayout.class);
        target.proveImage3 = Utils.findRequiredViewAsType(source, R.id.prove_image3, "field 'proveImage3'", ImageView.class);
        target.proveImage2 = Utils.findRequiredViewAsType(source, R.id.prove_image2, "field 'proveImage2'", ImageView.class);
        target.proveImage1 = Utils.findRequiredViewAsType(source, R.id.prove_image1, "field 'proveImage1'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Reads the target and then nulls it before clearing anything, so a repeated call hits the
        // null check and throws instead of clearing twice.
        ApplyActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each field lets the activity drop its view references after unbinding; any later
        // read of these fields gets null.
        target.tvName = null;
        target.tvStartDate = null;
        target.tvDays = null;
        target.tvReason = null;
        target.tvSymptoms = null;
        target.tvResumeDate = null;
        target.photoGrid = null;
        target.labelSymptoms = null;
        target.layout = null;
        target.labelBodyTemp = null;
        target.tvBody = null;
        target.labelDisease = null;
        target.tvDisease = null;
        target.labelSituation = null;
        target.tvSituation = null;
        target.labelHospital = null;
        target.tvHospital = null;
        target.labelResumeTime = null;
        target.labelResumeHint = null;
        target.labelState = null;
        target.tvState = null;
        target.labelNotPass = null;
        target.tvNot = null;
        target.tvSure = null;
        target.radioGroup = null;
        target.rbYse = null;
        target.rbNo = null;
        target.labelDays = null;
        target.tvEnd = null;
        target.tvEndDate = null;
        target.tvHint = null;
        target.tvNewLeave = null;
        target.layoutProves = null;
        target.proveImage3 = null;
        target.proveImage2 = null;
        target.proveImage1 = null;

        // Each anonymous listener captures the target parameter, so a listener left on its view
        // would keep the activity reachable from the view tree. Nulling the stored views
        // afterwards releases them as well.
        resumeDateView.setOnClickListener(null);
        resumeDateView = null;
        sureView.setOnClickListener(null);
        sureView = null;
        endDateView.setOnClickListener(null);
        endDateView = null;
        newLeaveView.setOnClickListener(null);
        newLeaveView = null;

    }
}
