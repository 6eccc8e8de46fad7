/*
 * Assigns each TextView field of CheckResultDetailActivity from a required lookup by id under a
 * source view, and clears them again in unbind. No listeners are set here, so unbinding only nulls
 * the fields and the stored target. unbind may run once per binding; a second call throws.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;

public class CheckResultDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; once it is null, the binding counts as cleared.
     */
    private CheckResultDetailActivity target;

    /**
     * Every lookup is required: a missing id, or a view that is not a TextView, throws with the
     * quoted field description. Each annotated field of the activity must therefore have a
     * matching view in the inflated layout.
     */
    public CheckResultDetailActivity_ViewBinding(CheckResultDetailActivity target, View source) {
        this.target = target;

        // Field names and ids match the activity's @BindView annotations one to one. A view added
        // there needs a matching line here and in unbind.
        target.studentName = Utils.findRequiredViewAsType(source, R.id.student_name, "field 'studentName'", TextView.class);
        target.checkDate = Utils.findRequiredViewAsType(source, R.id.check_date, "field 'checkDate'", TextView.class);
        target.glassesType = Utils.findRequiredViewAsType(source, R.id.glasses_type, "field 'glassesType'", TextView.class);
        target.rGlassesDegree = Utils.findRequiredViewAsType(source, R.id.r_glasses_degree, "field 'rGlassesDegree'", TextView.class);
        target.lGlassesDegree = Utils.findRequiredViewAsType(source, R.id.l_glasses_degree, "field 'lGlassesDegree'", TextView.class);
        target.rBareDegree = Utils.findRequiredViewAsType(source, R.id.r_bare_degree, "field 'rBareDegree'", TextView.class);
        target.lBareDegree = Utils.findRequiredViewAsType(source, R.id.l_bare_degree, "field 'lBareDegree'", TextView.class);
        target.rWearDegree = Utils.findRequiredViewAsType(source, R.id.r_wear_degree, "field 'rWearDegree'", TextView.class);
        target.lWearDegree = Utils.findRequiredViewAsType(source, R.id.l_wear_degree, "field 'lWearDegree'", TextView.class);
        target.dsignDistant = Utils.findRequiredViewAsType(source, R.id.dsign_distant, "field 'dsignDistant'", TextView.class);
        target.ifCycloplegia = Utils.findRequiredViewAsType(source, R.id.if_cycloplegia, "field 'ifCycloplegia'", TextView.class);
        target.rSphere = Utils.findRequiredViewAsType(source, R.id.r_sphere, "field 'rSphere'", TextView.class);
        target.lSphere = Utils.findRequiredViewAsType(source, R.id.l_sphere, "field 'lSphere'", TextView.class);
        target.rLenticular = Utils.findRequiredViewAsType(source, R.id.r_lenticular, "field 'rLenticular'", TextView.class);
        target.lLenticular = Utils.findRequiredViewAsType(source, R.id.l_lenticular, "field 'lLenticular'", TextView.class);
        target.rAxial = Utils.findRequiredViewAsType(source, R.id.r_axial, "field 'rAxial'", TextView.class);
        target.lAxial = Utils.findRequiredViewAsType(source, R.id.l_axial, "field 'lAxial'", TextView.class);
        target.dsignOptometry = Utils.findRequiredViewAsType(source, R.id.dsign_optometry, "field 'dsignOptometry'", TextView.class);
        target.otherCondition = Utils.findRequiredViewAsType(source, R.id.other_condition, "field 'otherCondition'", TextView.class);
        target.conclusion = Utils.findRequiredViewAsType(source, R.id.conclusion, "field 'conclusion'", TextView.class);
        target.powerRightEye = Utils.findRequiredViewAsType(source, R.id.power_right_eye, "field 'powerRightEye'", TextView.class);
        target.powerLeftEye = Utils.findRequiredViewAsType(source, R.id.power_left_eye, "field 'powerLeftEye'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies the target and then nulls it before clearing anything, so a repeated call fails
        // at once on the null check.
        CheckResultDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Releasing each view reference lets the activity drop the view tree after unbinding; from
        // here on these fields read null.
        target.studentName = null;
        target.checkDate = null;
        target.glassesType = null;
        target.rGlassesDegree = null;
        target.lGlassesDegree = null;
        target.rBareDegree = null;
        target.lBareDegree = null;
        target.rWearDegree = null;
        target.lWearDegree = null;
        target.dsignDistant = null;
        target.ifCycloplegia = null;
        target.rSphere = null;
        target.lSphere = null;
        target.rLenticular = null;
        target.lLenticular = null;
        target.rAxial = null;
        target.lAxial = null;
        target.dsignOptometry = null;
        target.otherCondition = null;
        target.conclusion = null;
        target.powerRightEye = null;
        target.powerLeftEye = null;
    }
}
