/*
 * Shows one student's examination result: reads the "type", "birthday" and "diseaseId" intent
 * extras, requests the detail record and fills about thirty labels from it. onCreate sets the
 * title, the age and whether layoutDisease is shown, then shows the loading indicator and sends
 * one of two detail requests chosen by examType. On a response with code 0 the parsed record is
 * stored in examResult and fillResultViews turns its coded values into display labels. Both
 * callbacks hide the loading indicator whether the request succeeds, fails or returns another
 * code.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.base.BaseActivity;
import com.evsatix.ningxia.eyesight.api.EyesightApi;
import com.evsatix.ningxia.eyesight.util.ResponseParser;
import com.evsatix.ningxia.eyesight.util.Logger;
import com.evsatix.ningxia.eyesight.util.ToastUtil;
import com.evsatix.ningxia.eyesight.entity.ExamJudgmentResult;
import com.evsatix.ningxia.eyesight.entity.ResponseResult;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 学生疾病检查档案的判读结果详情
 */
@SuppressLint("NonConstantResourceId")
public class DiseaseResultDetailActivity extends BaseActivity {
    /**
     * Every view below is filled by fillResultViews only after a request succeeds, and is usable
     * only after ButterKnife.bind in onCreate.
     */
    @BindView(R.id.tv_student_name)
    TextView tvStudentName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_check_date)
    TextView tvCheckDate;
    @BindView(R.id.tv_stature)
    TextView tvStature;
    @BindView(R.id.tv_stature_result)
    TextView tvStatureResult;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_bmi)
    TextView tvBmi;
    @BindView(R.id.tv_weight_result)
    TextView tvWeightResult;
    @BindView(R.id.tv_r_bare_degree)
    TextView tvRBareDegree;
    @BindView(R.id.tv_l_bare_degree)
    TextView tvLBareDegree;
    @BindView(R.id.tv_r_correction_degree)
    TextView tvRCorrectionDegree;
    @BindView(R.id.tv_l_correction_degree)
    TextView tvLCorrectionDegree;
    @BindView(R.id.tv_r_sphere)
    TextView tvRSphere;
    @BindView(R.id.tv_r_lenticular)
    TextView tvRLenticular;
    @BindView(R.id.tv_r_axial)
    TextView tvRAxial;
    @BindView(R.id.tv_l_sphere)
    TextView tvLSphere;
    @BindView(R.id.tv_l_lenticular)
    TextView tvLLenticular;
    @BindView(R.id.tv_l_axial)
    TextView tvLAxial;
    @BindView(R.id.tv_r_se)
    TextView tvRSE;
    @BindView(R.id.tv_l_se)
    TextView tvLSE;
    @BindView(R.id.tv_r_vision_result)
    TextView tvRVisionResult;
    @BindView(R.id.tv_l_vision_result)
    TextView tvLVisionResult;
    @BindView(R.id.tv_caries_num)
    TextView tvCariesNum;
    @BindView(R.id.tv_caries_other)
    TextView tvCariesOther;
    @BindView(R.id.tv_spine_status)
    TextView tvSpineStatus;
    @BindView(R.id.tv_lateral_bend_level)
    TextView tvLateralBendLevel;
    @BindView(R.id.tv_systolic)//收缩压
    TextView tvSystolic;
    @BindView(R.id.tv_diastolic)//舒张压
    TextView tvDiastolic;
    @BindView(R.id.tv_bloodpressureresult)//血压结果
    TextView tvBloodpressureresult;
    @BindView(R.id.tv_suggestion)
    TextView tvSuggestion;
    /**
     * Visible only when examType is 2; onCreate hides it for every other type.
     */
    @BindView(R.id.layout_disease)
    LinearLayout layoutDisease;
    /**
     * Taken from the "type" extra with 2 as the default; it picks the title, the visibility of
     * layoutDisease and which detail request is sent.
     */
    private int examType;
    /**
     * Null until a request returns code 0; fillResultViews reads it without a null check, so it
     * must run only after this is assigned.
     */
    private ExamJudgmentResult examResult;

    /**
     * 根据出生日期计算年龄
     */
    public static int calculateAge(String birthday) {
        // Counts whole years from a "yyyy-MM-dd" birthday to the current date; text that cannot be
        // parsed makes it return 0.
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = dateFormat.parse(birthday);

            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(date);

            Calendar calendar2 = Calendar.getInstance();
            // Raw year difference, corrected below if this year's birthday has not come yet.
            int year = calendar2.get(Calendar.YEAR) - calendar1.get(Calendar.YEAR);
            int month = calendar2.get(Calendar.MONTH) - calendar1.get(Calendar.MONTH);
            int day = calendar2.get(Calendar.DAY_OF_MONTH);
            int day1 = calendar1.get(Calendar.DAY_OF_MONTH);

            // Born on the 15th of the current month with today the 10th gives month 0 and day -
            // day1 = -5, so year drops by one; a negative month means the birth month is still
            // ahead.
            if (month < 0 || (month == 0 && (day - day1) < 0)) {
                year--;
            }
            return year;
        } catch (ParseException e) {
            e.getMessage();
        }
        // Reached only after a ParseException; onCreate shows an age of 0 as an empty label.
        return 0;
    }

    /**
     * Appends one label for each digit 1 to 5 found anywhere in spinestatus, each followed by a
     * comma. "3,1" gives "正常,脊柱侧弯,", so labels follow digit order, not input order, and a repeated
     * digit adds its label once. The caller checks that spinestatus is not empty and strips the
     * last comma.
     */
    private StringBuilder buildSpineStatus() {
        StringBuilder builder = new StringBuilder();
        if (examResult.getSpinestatus().contains("1")) {
            builder.append("正常");
            builder.append(",");
        }
        if (examResult.getSpinestatus().contains("2")) {
            builder.append("姿态不良");
            builder.append(",");
        }
        if (examResult.getSpinestatus().contains("3")) {
            builder.append("脊柱侧弯");
            builder.append(",");
        }
        if (examResult.getSpinestatus().contains("4")) {
            builder.append("脊柱前凸异常");
            builder.append(",");
        }
        if (examResult.getSpinestatus().contains("5")) {
            builder.append("脊柱后凸异常");
            builder.append(",");
        }
        return builder;
    }

    /**
     * Maps examResult onto the labels. Text fields that are empty or the literal "null" show
     * blank. Otherwise a unit is appended to measured values, and the coded results become fixed
     * Chinese labels.
     */
    private void fillResultViews() {
        tvStudentName.setText(examResult.getStname());
        // Any stsex other than "1", null included, shows 女.
        tvSex.setText("1".equals(examResult.getStsex()) ? "男" : "女");
        tvCheckDate.setText(examResult.getDate());
        // The literal text "null" is treated like an empty value, so no label reads "nullcm".
        tvStature.setText((TextUtils.isEmpty(examResult.getStature()) || "null".equals(examResult.getStature())) ? "" : (examResult.getStature() + "cm"));
        // Codes other than "1" and "2", null included, show 正常.
        if ("1".equals(examResult.getStatureresult())) {
            tvStatureResult.setText("偏矮");
        } else if ("2".equals(examResult.getStatureresult())) {
            tvStatureResult.setText("超高");
        } else {
            tvStatureResult.setText("正常");
        }
        tvWeight.setText((TextUtils.isEmpty(examResult.getWeight()) || "null".equals(examResult.getWeight())) ? "" : (examResult.getWeight() + "kg"));
        tvBmi.setText((TextUtils.isEmpty(examResult.getBmi()) || "null".equals(examResult.getBmi())) ? "" : (examResult.getBmi() + "kg/m²"));
        // Codes other than "1", "2" and "3" show 正常.
        if ("1".equals(examResult.getWeightresult())) {
            tvWeightResult.setText("超重");
        } else if ("2".equals(examResult.getWeightresult())) {
            tvWeightResult.setText("肥胖");
        } else if ("3".equals(examResult.getWeightresult())) {
            tvWeightResult.setText("消瘦");
        } else {
            tvWeightResult.setText("正常");
        }
        // Eye measurements are shown as received, with no unit added.
        tvRBareDegree.setText(TextUtils.isEmpty(examResult.getRbaredegree()) ? "" : examResult.getRbaredegree());
        tvLBareDegree.setText(TextUtils.isEmpty(examResult.getLbaredegree()) ? "" : examResult.getLbaredegree());
        tvRCorrectionDegree.setText(TextUtils.isEmpty(examResult.getRcorrectiondegree()) ? "" : examResult.getRcorrectiondegree());
        tvLCorrectionDegree.setText(TextUtils.isEmpty(examResult.getLcorrectiondegree()) ? "" : examResult.getLcorrectiondegree());
        tvRSphere.setText(TextUtils.isEmpty(examResult.getRsphere()) ? "" : examResult.getRsphere());
        tvRLenticular.setText(TextUtils.isEmpty(examResult.getRlenticular()) ? "" : examResult.getRlenticular());
        tvRAxial.setText(TextUtils.isEmpty(examResult.getRaxial()) ? "" : examResult.getRaxial());
        tvLSphere.setText(TextUtils.isEmpty(examResult.getLsphere()) ? "" : examResult.getLsphere());
        tvLLenticular.setText(TextUtils.isEmpty(examResult.getLlenticular()) ? "" : examResult.getLlenticular());
        tvLAxial.setText(TextUtils.isEmpty(examResult.getLaxial()) ? "" : examResult.getLaxial());
        // A value of "-1.25" becomes -125, then 125, shown as "125°"; the sign is dropped and the
        // fraction below 0.01 truncated. A parse failure clears both labels, even one already set.
        try {
            if (!TextUtils.isEmpty(examResult.getRse())) {
                int rse = (int) Math.abs(Float.parseFloat(examResult.getRse()) * 100f);
                tvRSE.setText(String.format("%s°", rse));
            }
            if (!TextUtils.isEmpty(examResult.getLse())) {
                int lse = (int) Math.abs(Float.parseFloat(examResult.getLse()) * 100f);
                tvLSE.setText(String.format("%s°", lse));
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
            tvRSE.setText("");
            tvLSE.setText("");
        }
        try {
            // An empty value shows 正常 for both eyes.
            if (!TextUtils.isEmpty(examResult.getVisionresult())) {
                String lresult, rresult;
                // 格式: 左眼结果-右眼结果
                String[] vision = examResult.getVisionresult().split("-");
                switch (vision[0]) {
                    case "1":
                        lresult = "近视前期";
                        break;
                    case "2":
                        lresult = "低度近视";
                        break;
                    case "3":
                        lresult = "高度近视";
                        break;
                    default:
                        lresult = "正常";
                        break;
                }
                switch (vision[1]) {
                    case "1":
                        rresult = "近视前期";
                        break;
                    case "2":
                        rresult = "低度近视";
                        break;
                    case "3":
                        rresult = "高度近视";
                        break;
                    default:
                        rresult = "正常";
                        break;
                }
                tvLVisionResult.setText(lresult);
                tvRVisionResult.setText(rresult);
            } else {
                tvLVisionResult.setText("正常");
                tvRVisionResult.setText("正常");
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
            tvLVisionResult.setText("正常");
            tvRVisionResult.setText("正常");
        }
        tvCariesNum.setText(TextUtils.isEmpty(examResult.getCariesnum()) ? "" : examResult.getCariesnum());
        tvCariesOther.setText(TextUtils.isEmpty(examResult.getCariesother()) ? "" : examResult.getCariesother());
        // When spinestatus is empty, tvSpineStatus is not touched and keeps its layout text.
        if (!TextUtils.isEmpty(examResult.getSpinestatus())) {
            StringBuilder builder = buildSpineStatus();
            // Drops the trailing comma; a value containing none of the digits 1 to 5 leaves the
            // builder empty and shows blank.
            tvSpineStatus.setText(builder.length() == 0 ? "" : builder.subSequence(0, builder.length() - 1).toString());
        }
        tvLateralBendLevel.setText(TextUtils.isEmpty(examResult.getLateralbendlevel()) ? "" : examResult.getLateralbendlevel());
        tvSystolic.setText((TextUtils.isEmpty(examResult.getSystolic()) || "null".equals(examResult.getSystolic())) ? "" : (examResult.getSystolic() + "mmHg"));
        tvDiastolic.setText((TextUtils.isEmpty(examResult.getDiastolic()) || "null".equals(examResult.getDiastolic())) ? "" : (examResult.getDiastolic() + "mmHg"));
        // Codes other than "0" and "1" leave the label blank.
        if ("0".equals(examResult.getBloodpressureresult())) {
            tvBloodpressureresult.setText("正常");
        } else if ("1".equals(examResult.getBloodpressureresult())) {
            tvBloodpressureresult.setText("血压偏高");
        } else {
            tvBloodpressureresult.setText("");
        }
        tvSuggestion.setText(TextUtils.isEmpty(examResult.getSuggestion()) ? "" : examResult.getSuggestion());
        // Each nonblank line of the suggestion gets its own color and size span, so the advice
        // lines stand out.
        if (!TextUtils.isEmpty(examResult.getSuggestion())) {
            String suggestion = examResult.getSuggestion();
            SpannableString spannableString = new SpannableString(suggestion);
            // On Android the separator is "\n"; text that uses other line breaks stays one line
            // and is styled whole.
            String[] split = suggestion.split(System.lineSeparator());
            // Each line is searched for after the one before it, so a repeated text styles its own line.
            int from = 0;
            for (String s : split) {
                // 空行不能设置零长度的span
                if (s.isEmpty() || s.startsWith(" ")) {
                    // Lines beginning with a space are also left unstyled, and skipping a line
                    // does not move from forward.
                    continue;
                }
                // For "A\nB\nA" the first A is found at 0 and from becomes 1, B at 2 and from 3,
                // and the last A at 4 rather than again at 0.
                int start = suggestion.indexOf(s, from);
                from = start + s.length();
                // Text inserted at either edge does not take the span.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#f5522f")), start, start + s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Each styled line is drawn at 1.3 times the base text size.
                spannableString.setSpan(new RelativeSizeSpan(1.3f), start, start + s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvSuggestion.setText(spannableString);
        } else {
            tvSuggestion.setText("");
        }
    }

    /**
     * Called from onCreate before initData.
     */
    private void initViews() {
        initLoadingDialog();
    }

    /**
     * The indicator shown here is hidden in every branch of both request callbacks.
     */
    private void initData() {
        showLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examination_result);
        ButterKnife.bind(this);
        examType = getIntent().getIntExtra("type", 2);
        // Type 2 is the physical examination result; any other value shows the multi-disease
        // title.
        titleText.setText(examType == 2 ? "体检结果与建议" : "多病共防结果");
        rightText.setVisibility(View.GONE);
        // Age is computed from the birthday extra, not from the fetched record, so it is shown
        // before the request returns.
        int age = calculateAge(getIntent().getStringExtra("birthday"));
        tvAge.setText(age == 0 ? "" : (age + "岁"));
        layoutDisease.setVisibility(examType == 2 ? View.VISIBLE : View.GONE);
        initViews();
        initData();
        // Type 2 asks for the judgment detail, and any other type asks for the disease detail.
        // Both responses are parsed into ExamJudgmentResult and filled the same way.
        if (examType == 2) {
            EyesightApi.getJudgmentDetail(getIntent().getStringExtra("diseaseId"), this, new EyesightApi.ErrorHandlingCallback(this) {
                @Override
                public void onError(Response<String> response) {
                    // The base callback handles the failure first; then only the loading indicator
                    // needs hiding, and no view is filled.
                    super.onError(response);
                    hideLoading();//隐藏进度
                }

                @Override
                public void onSuccess(Response<String> response) {
                    Logger.debug("okgo", response.body());
                    // Code 0 is taken as success; any other code shows the server message and
                    // leaves every label as laid out.
                    ResponseResult<ExamJudgmentResult> haiMianResult = new ResponseParser<>(ExamJudgmentResult.class, response.body()).parseResult();
                    if (haiMianResult.getCode() == 0) {
                        examResult = haiMianResult.getResult();
                        fillResultViews();
                    } else {
                        ToastUtil.showToast(DiseaseResultDetailActivity.this, haiMianResult.getMessage());
                    }
                    // Runs for both codes, so the indicator never stays up after a response.
                    hideLoading();//隐藏进度
                }
            });
        } else {
            // Same handling as the type 2 branch, against the disease-detail endpoint.
            EyesightApi.getDiseaseDetail(getIntent().getStringExtra("diseaseId"), this, new EyesightApi.ErrorHandlingCallback(this) {
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    hideLoading();//隐藏进度
                }

                @Override
                public void onSuccess(Response<String> response) {
                    Logger.debug("okgo", response.body());
                    ResponseResult<ExamJudgmentResult> haiMianResult = new ResponseParser<>(ExamJudgmentResult.class, response.body()).parseResult();
                    if (haiMianResult.getCode() == 0) {
                        examResult = haiMianResult.getResult();
                        fillResultViews();
                    } else {
                        ToastUtil.showToast(DiseaseResultDetailActivity.this, haiMianResult.getMessage());
                    }
                    hideLoading();//隐藏进度
                }
            });
        }
    }
}
