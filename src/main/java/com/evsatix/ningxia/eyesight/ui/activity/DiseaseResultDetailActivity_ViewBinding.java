/*
 * Connects the activity's view fields to the inflated layout and releases them again. The
 * constructor looks up each id inside source, checks its type and stores it in the matching field
 * of target; Utils.findRequiredViewAsType throws when a required view is missing or has another
 * type. unbind clears the stored target first, then sets every one of those fields back to null.
 * The binding therefore works once per bind, and a second unbind fails.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;

public class DiseaseResultDetailActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is what marks the bindings as cleared.
     */
    private DiseaseResultDetailActivity target;

    /**
     * Covers each of the 32 fields the activity annotates with BindView; the quoted field names
     * appear only in the exception raised when a lookup fails.
     */
    public DiseaseResultDetailActivity_ViewBinding(DiseaseResultDetailActivity target, View source) {
        // Kept so unbind can later clear the same activity's fields.
        this.target = target;

        // Each id must exist in the layout given to setContentView, or binding fails before
        // onCreate continues.
        target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tvCheckDate = Utils.findRequiredViewAsType(source, R.id.tv_check_date, "field 'tvCheckDate'", TextView.class);
        target.tvStature = Utils.findRequiredViewAsType(source, R.id.tv_stature, "field 'tvStature'", TextView.class);
        target.tvStatureResult = Utils.findRequiredViewAsType(source, R.id.tv_stature_result, "field 'tvStatureResult'", TextView.class);
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
        target.tvBmi = Utils.findRequiredViewAsType(source, R.id.tv_bmi, "field 'tvBmi'", TextView.class);
        target.tvWeightResult = Utils.findRequiredViewAsType(source, R.id.tv_weight_result, "field 'tvWeightResult'", TextView.class);
        target.tvRBareDegree = Utils.findRequiredViewAsType(source, R.id.tv_r_bare_degree, "field 'tvRBareDegree'", TextView.class);
        target.tvLBareDegree = Utils.findRequiredViewAsType(source, R.id.tv_l_bare_degree, "field 'tvLBareDegree'", TextView.class);
        target.tvRCorrectionDegree = Utils.findRequiredViewAsType(source, R.id.tv_r_correction_degree, "field 'tvRCorrectionDegree'", TextView.class);
        target.tvLCorrectionDegree = Utils.findRequiredViewAsType(source, R.id.tv_l_correction_degree, "field 'tvLCorrectionDegree'", TextView.class);
        target.tvRSphere = Utils.findRequiredViewAsType(source, R.id.tv_r_sphere, "field 'tvRSphere'", TextView.class);
        target.tvRLenticular = Utils.findRequiredViewAsType(source, R.id.tv_r_lenticular, "field 'tvRLenticular'", TextView.class);
        target.tvRAxial = Utils.findRequiredViewAsType(source, R.id.tv_r_axial, "field 'tvRAxial'", TextView.class);
        target.tvLSphere = Utils.findRequiredViewAsType(source, R.id.tv_l_sphere, "field 'tvLSphere'", TextView.class);
        target.tvLLenticular = Utils.findRequiredViewAsType(source, R.id.tv_l_lenticular, "field 'tvLLenticular'", TextView.class);
        target.tvLAxial = Utils.findRequiredViewAsType(source, R.id.tv_l_axial, "field 'tvLAxial'", TextView.class);
        target.tvRSE = Utils.findRequiredViewAsType(source, R.id.tv_r_se, "field 'tvRSE'", TextView.class);
        target.tvLSE = Utils.findRequiredViewAsType(source, R.id.tv_l_se, "field 'tvLSE'", TextView.class);
        target.tvRVisionResult = Utils.findRequiredViewAsType(source, R.id.tv_r_vision_result, "field 'tvRVisionResult'", TextView.class);
        target.tvLVisionResult = Utils.findRequiredViewAsType(source, R.id.tv_l_vision_result, "field 'tvLVisionResult'", TextView.class);
        target.tvCariesNum = Utils.findRequiredViewAsType(source, R.id.tv_caries_num, "field 'tvCariesNum'", TextView.class);
        target.tvCariesOther = Utils.findRequiredViewAsType(source, R.id.tv_caries_other, "field 'tvCariesOther'", TextView.class);
        target.tvSpineStatus = Utils.findRequiredViewAsType(source, R.id.tv_spine_status, "field 'tvSpineStatus'", TextView.class);
        target.tvLateralBendLevel = Utils.findRequiredViewAsType(source, R.id.tv_lateral_bend_level, "field 'tvLateralBendLevel'", TextView.class);
        target.tvSystolic = Utils.findRequiredViewAsType(source, R.id.tv_systolic, "field 'tvSystolic'", TextView.class);
        target.tvDiastolic = Utils.findRequiredViewAsType(source, R.id.tv_diastolic, "field 'tvDiastolic'", TextView.class);
        target.tvBloodpressureresult = Utils.findRequiredViewAsType(source, R.id.tv_bloodpressureresult, "field 'tvBloodpressureresult'", TextView.class);
        target.tvSuggestion = Utils.findRequiredViewAsType(source, R.id.tv_suggestion, "field 'tvSuggestion'", TextView.class);
        // The only view bound as a LinearLayout; onCreate toggles its visibility by examType.
        target.layoutDisease = Utils.findRequiredViewAsType(source, R.id.layout_disease, "field 'layoutDisease'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Read into a local so the field can be cleared before the views are released.
        DiseaseResultDetailActivity target = this.target;
        // A second call finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so unbind on the same binding cannot run twice.
        this.target = null;

        // Each reference is dropped so the activity no longer holds its views after unbinding.
        target.tvStudentName = null;
        target.tvSex = null;
        target.tvAge = null;
        target.tvCheckDate = null;
        target.tvStature = null;
        target.tvStatureResult = null;
        target.tvWeight = null;
        target.tvBmi = null;
        target.tvWeightResult = null;
        target.tvRBareDegree = null;
        target.tvLBareDegree = null;
        target.tvRCorrectionDegree = null;
        target.tvLCorrectionDegree = null;
        target.tvRSphere = null;
        target.tvRLenticular = null;
        target.tvRAxial = null;
        target.tvLSphere = null;
        target.tvLLenticular = null;
        target.tvLAxial = null;
        target.tvRSE = null;
        target.tvLSE = null;
        target.tvRVisionResult = null;
        target.tvLVisionResult = null;
        target.tvCariesNum = null;
        target.tvCariesOther = null;
        target.tvSpineStatus = null;
        target.tvLateralBendLevel = null;
        target.tvSystolic = null;
        target.tvDiastolic = null;
        target.tvBloodpressureresult = null;
        target.tvSuggestion = null;
        target.layoutDisease = null;
    }
}
