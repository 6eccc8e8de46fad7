/*
 * Binds the views of the StudentHealthBaseInfoFragment layout to that fragment's fields and sends
 * clicks on six views to its onClick method, which tells them apart by id. The constructor finds
 * every view in source and assigns it to the target. It keeps each view that gets a listener in a
 * private field. unbind() reverses this: it nulls the target's fields, removes those listeners and
 * clears this object. So unbind() may run only once after the constructor, and a second call
 * throws IllegalStateException.
 */
package com.evsatix.ningxia.eyesight.ui.fragment.studentHealthStatus;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.view.NoScrollGridView;

public class StudentHealthBaseInfoFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind(); a null here is how unbind() tells that the
     * bindings were already cleared.
     */
    private StudentHealthBaseInfoFragment target;

    /**
     * These six views are kept only so unbind() can take off the listeners the constructor put on
     * them; they are not read anywhere else.
     */
    private View leaveView;
    private View leaveNoView;
    private View rbYesView;
    private View rbNoView;
    private View backView;
    private View submitView;


    public StudentHealthBaseInfoFragment_ViewBinding(final StudentHealthBaseInfoFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent from source or
        // the view is not of the given class; the quoted text names the field in that error
        // message.
        target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", EditText.class);
        target.gridViewNation = Utils.findRequiredViewAsType(source, R.id.gridView_nation, "field 'gridViewNation'", NoScrollGridView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", EditText.class);
        target.gridViewFamily = Utils.findRequiredViewAsType(source, R.id.gridView_family, "field 'gridViewFamily'", NoScrollGridView.class);
        target.gvBrushTeeth = Utils.findRequiredViewAsType(source, R.id.gv_brush_teeth, "field 'gvBrushTeeth'", NoScrollGridView.class);

        // A view that is both a field and a click source is looked up once and then cast
        // separately, so one lookup serves both; the description names both uses for the error
        // message.
        View viewtvLeave = Utils.findRequiredView(source, R.id.tv_leave, "field 'tvLeave' and method 'onClick'");
        target.tvLeave = Utils.castView(viewtvLeave,R.id.tv_leave,"field 'tvLeave'",TextView.class);
        this.leaveView = viewtvLeave;
        // The debouncing listener drops a click that arrives while an earlier click from a bound
        // view is still pending, then passes the view to target.onClick.
        viewtvLeave.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.layLeaveNumber = Utils.findRequiredViewAsType(source, R.id.lay_leave_number, "field 'layLeaveNumber'", RelativeLayout.class);

        View viewtvLeaveNo = Utils.findRequiredView(source, R.id.tv_leave_no, "field 'tvLeaveNo' and method 'onClick'");
        target.tvLeaveNo = Utils.castView(viewtvLeaveNo,R.id.tv_leave_no,"field 'tvLeaveNo'",TextView.class);
        this.leaveNoView = viewtvLeaveNo;
        viewtvLeaveNo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        target.gvSuspensionForIllness = Utils.findRequiredViewAsType(source, R.id.gv_suspension_for_illness, "field 'gvSuspensionForIllness'", NoScrollGridView.class);
        target.tvLeaveDays = Utils.findRequiredViewAsType(source, R.id.tv_leave_days, "field 'tvLeaveDays'", EditText.class);
        // The residence group and the two sex buttons are bound as fields only; unlike rbYes and
        // rbNo they get no click listener here.
        target.rgResidence = Utils.findRequiredViewAsType(source, R.id.rg_residence, "field 'rgResidence'", RadioGroup.class);
        target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
        target.rbFeman = Utils.findRequiredViewAsType(source, R.id.rb_feman, "field 'rbFeman'", RadioButton.class);

        View viewrbYes = Utils.findRequiredView(source, R.id.rb_yes, "field 'rbYes' and method 'onClick'");
        target.rbYes = Utils.castView(viewrbYes,R.id.rb_yes,"field 'rbYes'",RadioButton.class);
        this.rbYesView = viewrbYes;
        viewrbYes.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View viewrbNo = Utils.findRequiredView(source, R.id.rb_no, "field 'rbNo' and method 'onClick'");
        target.rbNo = Utils.castView(viewrbNo,R.id.rb_no,"field 'rbNo'",RadioButton.class);
        this.rbNoView = viewrbNo;
        viewrbNo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        // The back and next views get a listener but no field on the target, so after binding they
        // are reachable only through backView and submitView.
        View viewBack = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        this.backView = viewBack;
        viewBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View viewSubmit = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
        this.submitView = viewSubmit;
        viewSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

    }

    @Override
    public void unbind() {
        // The target is copied to a local first, so its fields can still be cleared after
        // this.target is set to null.
        StudentHealthBaseInfoFragment target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvClass = null;
            target.tvCode = null;
            target.gridViewNation = null;
            target.tvNumber = null;
            target.gridViewFamily = null;
            target.gvBrushTeeth = null;
            target.tvLeave = null;
            target.layLeaveNumber = null;
            target.tvLeaveNo = null;
            target.gvSuspensionForIllness = null;
            target.tvLeaveDays = null;
            target.rgResidence = null;
            target.rbMan = null;
            target.rbFeman = null;
            target.rbYes = null;
            target.rbNo = null;

            // Each anonymous listener holds a reference to target, so clearing it lets the
            // fragment be released even if the views outlive it.
            this.leaveView.setOnClickListener((View.OnClickListener)null);
            this.leaveView = null;
            this.leaveNoView.setOnClickListener((View.OnClickListener)null);
            this.leaveNoView = null;
            this.rbYesView.setOnClickListener((View.OnClickListener)null);
            this.rbYesView = null;
            this.rbNoView.setOnClickListener((View.OnClickListener)null);
            this.rbNoView = null;
            this.backView.setOnClickListener((View.OnClickListener)null);
            this.backView = null;
            this.submitView.setOnClickListener((View.OnClickListener)null);
            this.submitView = null;
        }
    }
}
