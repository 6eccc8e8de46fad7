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

/**
 * Binds ApplyActivity's fields to views in the given layout. Every lookup is required, so an id
 * missing from the layout or a view of the wrong type throws at bind time. The quoted field name
 * appears in that error.
 */
public class ApplyActivity_ViewBinding implements Unbinder {
    private ApplyActivity target;

    /**
     * Kept only so unbind can detach the click listeners set on these four views.
     */
    private View         resumeDateView;
    private View         sureView;
    private View         endDateView;
    private View         newLeaveView;

    public ApplyActivity_ViewBinding(ApplyActivity target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
        target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        target.tvSymptoms = Utils.findRequiredViewAsType(source, R.id.tv_symptoms, "field 'tvSymptoms'", TextView.class);
        // All four clickable views forward to the same target.onClick. That method must tell them
        // apart by the view passed in.
        View view = Utils.findRequiredView(source, R.id.tv_resume_date, "field 'tvResumeDate' and method 'onClick'");
        target.tvResumeDate = Utils.castView(view, R.id.tv_resume_date, "field 'tvResumeDate'", TextView.class);
        resumeDateView = view;
        // A debouncing listener drops a click that follows another too quickly, so rapid double
        // taps do not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", NoScrollGridView.class);
        target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
        target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
        target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
        target.tvBody = Utils.findRequiredViewAsType(source, R.id.tv_body, "field 'tvBody'", TextView.class);
        target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
        target.tvDisease = Utils.findRequiredViewAsType(source, R.id.tv_disease, "field 'tvDisease'", TextView.class);
        target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv8, "field 'tv8'", TextView.class);
        target.tvSituation = Utils.findRequiredViewAsType(source, R.id.tv_situation, "field 'tvSituation'", TextView.class);
        target.tv9 = Utils.findRequiredViewAsType(source, R.id.tv9, "field 'tv9'", TextView.class);
        target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
        target.tv10 = Utils.findRequiredViewAsType(source, R.id.tv10, "field 'tv10'", TextView.class);
        target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv11, "field 'tv11'", TextView.class);
        target.tv12 = Utils.findRequiredViewAsType(source, R.id.tv12, "field 'tv12'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tv13 = Utils.findRequiredViewAsType(source, R.id.tv13, "field 'tv13'", TextView.class);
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

        target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
        target.rbYse = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rbYse'", RadioButton.class);
        target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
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
        target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    }

    @Override
    public void unbind() {
        ApplyActivity target = this.target;
        // A second unbind, or one after clearing, fails loudly instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binding is cleared before the fields so a repeated call hits the check above.
        this.target = null;

        target.tvName = null;
        target.tvStartDate = null;
        target.tvDays = null;
        target.tvReason = null;
        target.tvSymptoms = null;
        target.tvResumeDate = null;
        target.gv = null;
        target.tv5 = null;
        target.layout = null;
        target.tv6 = null;
        target.tvBody = null;
        target.tv7 = null;
        target.tvDisease = null;
        target.tv8 = null;
        target.tvSituation = null;
        target.tv9 = null;
        target.tvHospital = null;
        target.tv10 = null;
        target.tv11 = null;
        target.tv12 = null;
        target.tvState = null;
        target.tv13 = null;
        target.tvNot = null;
        target.tvSure = null;
        target.rg = null;
        target.rbYse = null;
        target.rbNo = null;
        target.tv3 = null;
        target.tvEnd = null;
        target.tvEndDate = null;
        target.tvHint = null;
        target.tvNewLeave = null;
        target.layoutProves = null;
        target.iv3 = null;
        target.iv2 = null;
        target.iv1 = null;

        // The anonymous listeners hold target. Removing them lets the activity be released while
        // the views live on.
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
