/*
 * Shows one vision check result. onCreate inflates the layout, binds the annotated TextViews, sets
 * the title and hides the right-hand text. It then reads a serializable "entity" extra, logs it
 * and copies its fields into the views. bindData needs the binding step to have run first, because
 * the annotated fields are null before it.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.base.BaseActivity;
import com.evsatix.ningxia.eyesight.util.Logger;
import com.evsatix.ningxia.eyesight.util.DateUtils;
import com.evsatix.ningxia.eyesight.entity.CheckResultDetailEntity;

/**
 * Suppresses the lint warning about R.id values used in annotations, since those values are not
 * compile-time constants in library modules.
 */
@SuppressLint("NonConstantResourceId")
public class CheckResultDetailActivity extends BaseActivity {

	private CheckResultDetailEntity entity;

	/**
	 * Annotated fields are package-visible because the matching binding class assigns them
	 * directly.
	 */
	@BindView(R.id.student_name)
	TextView studentName;
	@BindView(R.id.check_date)
	TextView checkDate;
	@BindView(R.id.glasses_type)
	TextView glassesType;
	@BindView(R.id.r_glasses_degree)
	TextView rGlassesDegree;
	@BindView(R.id.l_glasses_degree)
	TextView lGlassesDegree;
	@BindView(R.id.r_bare_degree)
	TextView rBareDegree;
	@BindView(R.id.l_bare_degree)
	TextView lBareDegree;
	@BindView(R.id.r_wear_degree)
	TextView rWearDegree;
	@BindView(R.id.l_wear_degree)
	TextView lWearDegree;
	@BindView(R.id.dsign_distant)
	TextView dsignDistant;
	@BindView(R.id.if_cycloplegia)
	TextView ifCycloplegia;
	@BindView(R.id.r_sphere)
	TextView rSphere;
	@BindView(R.id.l_sphere)
	TextView lSphere;
	@BindView(R.id.r_lenticular)
	TextView rLenticular;
	@BindView(R.id.l_lenticular)
	TextView lLenticular;
	@BindView(R.id.r_axial)
	TextView rAxial;
	@BindView(R.id.l_axial)
	TextView lAxial;
	@BindView(R.id.dsign_optometry)
	TextView dsignOptometry;
	@BindView(R.id.other_condition)
	TextView otherCondition;
	@BindView(R.id.conclusion)
	TextView conclusion;
	@BindView(R.id.power_right_eye)
	TextView powerRightEye;
	@BindView(R.id.power_left_eye)
	TextView powerLeftEye;

	private void bindData() {
		// A null entity returns at once, and every view keeps its layout text. Otherwise each
		// field is copied as given, with two exceptions: the check date goes through
		// DateUtils.dateOnly, and for the cycloplegia flag only "1" shows 是, while anything else,
		// null included, shows 否.
		if (entity == null) {
			return;
		}
		studentName.setText(entity.getStudentName());
		checkDate.setText(DateUtils.dateOnly(entity.getCheckDate()));
		glassesType.setText(entity.getGlassesType());
		rGlassesDegree.setText(entity.getrGlassesDegree());
		lGlassesDegree.setText(entity.getlGlassesDegree());
		rBareDegree.setText(entity.getrBareDegree());
		lBareDegree.setText(entity.getlBareDegree());
		rWearDegree.setText(entity.getrWearDegree());
		lWearDegree.setText(entity.getlWearDegree());
		dsignDistant.setText(entity.getDsignDistant());
		ifCycloplegia.setText("1".equals(entity.getIfCycloplegia()) ? "是" : "否");
		rSphere.setText(entity.getrSphere());
		lSphere.setText(entity.getlSphere());
		rLenticular.setText(entity.getrLenticular());
		lLenticular.setText(entity.getlLenticular());
		rAxial.setText(entity.getrAxial());
		lAxial.setText(entity.getlAxial());
		powerRightEye.setText(entity.getPowerRightEye());
		powerLeftEye.setText(entity.getPowerLeftEye());
		dsignOptometry.setText(entity.getDsignOptometry());
		otherCondition.setText(entity.getOtherCondition());
		conclusion.setText(entity.getConclusion());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_check_result_detail);
		ButterKnife.bind(this);
		titleText.setText("视力检查结果");
		rightText.setVisibility(View.GONE);

		if (getIntent() != null) {
			// A missing extra, or one stored under another key, leaves entity null, and bindData
			// then fills nothing. A value of another Serializable class makes this cast throw
			// ClassCastException.
			entity = (CheckResultDetailEntity) getIntent().getSerializableExtra("entity");
		}
		Logger.log(String.valueOf(entity));
		bindData();
	}
}
