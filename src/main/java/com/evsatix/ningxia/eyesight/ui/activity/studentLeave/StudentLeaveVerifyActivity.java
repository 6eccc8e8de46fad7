/*
 * Loads one pupil's saved leave request, shows it in an editable form, and either sends the edited
 * request back or deletes it. The pupil arrives as a sticky EventBus Students event, or from saved
 * state, and getStudent copies it into the shared holidayInfo model. loadLeaveInfo then fetches
 * the record named by the intent's "abId", replaces holidayInfo with the server copy, and
 * fillLeaveInfo pushes it into the views. The day grid, the +/- buttons, the date picker, the
 * radio buttons and SymptomEvent results each write straight into holidayInfo. On submit the text
 * fields are copied in and validateForm checks them before updateHoliday runs; a successful submit
 * or delete returns to StudentLeaveInfoActivity and closes this screen.
 */
package com.evsatix.ningxia.eyesight.ui.activity.studentLeave;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.lzy.okgo.model.Response;
import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.adapter.LeaveAdapter;
import com.evsatix.ningxia.eyesight.base.BaseActivity;
import com.evsatix.ningxia.eyesight.api.EyesightApi;
import com.evsatix.ningxia.eyesight.util.ResponseParser;
import com.evsatix.ningxia.eyesight.util.JsonHelper;
import com.evsatix.ningxia.eyesight.util.Logger;
import com.evsatix.ningxia.eyesight.util.DateUtils;
import com.evsatix.ningxia.eyesight.util.ToastUtil;
import com.evsatix.ningxia.eyesight.entity.HolidayInfo;
import com.evsatix.ningxia.eyesight.entity.ResponseResult;
import com.evsatix.ningxia.eyesight.entity.Students;
import com.evsatix.ningxia.eyesight.entity.Symptom;
import com.evsatix.ningxia.eyesight.entity.event.SymptomEvent;
import com.evsatix.ningxia.eyesight.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 填报信息
 */
@SuppressLint("NonConstantResourceId")
public class StudentLeaveVerifyActivity extends BaseActivity {

    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    @BindView(R.id.student_name)
    TextView studentName;
    @BindView(R.id.tv_time)
    TextView tvTime;//请假起始日期
    @BindView(R.id.tv_reduce)
    TextView tvReduce;
    @BindView(R.id.tv_days)
    TextView tvDays;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.gv_days)
    NoScrollGridView gvDays;
    @BindView(R.id.rb_disease)
    RadioButton rbDisease;//疾病
    @BindView(R.id.rb_things)
    RadioButton rbThings;//事假
    @BindView(R.id.layout_things)
    ConstraintLayout layoutThings;
    @BindView(R.id.leave_reason)
    EditText leaveReason;
    @BindView(R.id.rg_reason)
    RadioGroup rgReason;
    @BindView(R.id.layout_disease)
    ConstraintLayout layoutDisease;
    @BindView(R.id.tv_symptom)
    TextView tvSymptom;
    @BindView(R.id.lineBodt)
    View lineBodt;
    @BindView(R.id.tvbodt)
    TextView tvbodt;
    @BindView(R.id.edBodt)
    EditText edBodt;
    @BindView(R.id.tv_disease)
    TextView tvDisease;
    @BindView(R.id.rg_doctor)
    RadioGroup rgDoctor;
    @BindView(R.id.rb_out)
    RadioButton rbOut;
    @BindView(R.id.rb_home)
    RadioButton rbHome;//居家休息
    @BindView(R.id.rb_hospital)
    RadioButton rbHospital;
    @BindView(R.id.tv_10)
    TextView hospitalLabel;
    @BindView(R.id.et_hospital)
    EditText etHospital;
    @BindView(R.id.tv_comment)
    TextView tvCommit;
    @BindView(R.id.tv_newCommet)
    TextView tvNewCommet;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.auditState)
    TextView auditState;//审核状态
    @BindView(R.id.auditNotPassReason)
    TextView auditNotPassReason;//审核不通过原因

    /**
     * Day grid with seven presets: position 0 is half a day and positions 1 to 6 are that many
     * days. Position -1 clears the highlight.
     */
    private LeaveAdapter leaveAdapter;
    /**
     * Current leave length in steps of 0.5, mirrored into holidayInfo as String.valueOf(float).
     * For example 2f becomes "2.0", which is the form fillLeaveInfo's switch matches.
     */
    private float absenceDays=0.0f;
    /**
     * Record id from the intent extra "abId", passed as-is to getHolidayInfo.
     */
    String leaveId;
    /**
     * This and the next three fields are filled only in the disease branch of fillLeaveInfo, from
     * the loaded record.
     */
    String symptomCode;
    String otherSymptom;
    String illnessCode;
    String otherIllness;

    /**
     * Last SymptomEvent received for diseases (type 1) and for symptoms (other types). Reposting
     * it when the picker reopens lets the picker show the earlier choices.
     */
    private SymptomEvent diseaseEvent,symptomEvent;
    /**
     * Form model that every handler writes into. loadLeaveInfo replaces the whole object with the
     * server copy, so fields set earlier by getStudent stay only if the response carries them.
     */
    HolidayInfo holidayInfo=new HolidayInfo();
    /**
     * The pupil of the sticky event, kept in the saved state so a recreated screen has it too.
     */
    private Students student;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_leave_verify);
        ButterKnife.bind(this);
        // Registering delivers the sticky Students event straight away, so getStudent has filled
        // studentId before loadLeaveInfo reads it below; keep this call ahead of loadLeaveInfo. A
        // recreated screen hands getStudent the pupil from its saved state instead.
        EventBus.getDefault().register(this);
        // Restores the pupil after recreation; getStudent then removes a sticky event that is no
        // longer posted, which has no further effect.
        if (savedInstanceState != null && savedInstanceState.getSerializable("student") != null) {
            getStudent((Students) savedInstanceState.getSerializable("student"));
        }
        titleText.setText("数据填报");
        rightText.setVisibility(View.GONE);
        leaveId=getIntent().getStringExtra("abId");
        // Label index matches the day count, except index 0, which stands for half a day;
        // onDayItemClick relies on this mapping.
        List<String> days = new ArrayList<>();
        days.add("半天");
        days.add("1天");
        days.add("2天");
        days.add("3天");
        days.add("4天");
        days.add("5天");
        days.add("6天");
        leaveAdapter = new LeaveAdapter(this, days);
        gvDays.setAdapter(leaveAdapter);
        gvDays.setOnItemClickListener((parent, view, position, id) -> onDayItemClick(parent,view,position,id));
        // Shows the loading dialog; the views are filled only when the response returns with code
        // 0.
        loadLeaveInfo();
    }

    /**
     * initLoadingDialog comes before showLoading, and each callback path ends with hideLoading, so
     * the dialog closes on error and on a rejected result alike.
     */
    private void submitLeave() {
        initLoadingDialog();
        showLoading();
        Logger.log(JsonHelper.toJson(holidayInfo));
        // The proof list is sent as one comma-joined string, for example ["a","b"] becomes "a,b";
        // a null list is sent as null rather than an empty string.
        EyesightApi.updateHoliday(holidayInfo,null,holidayInfo.getProves()==null?null:TextUtils.join(",",holidayInfo.getProves()),this,new EyesightApi.ErrorHandlingCallback(this) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
            }

            @Override
            public void onSuccess(Response<String> response) {
                ResponseResult<String> a = new ResponseParser<>(String.class,response.body()).parseResult();
                // Code 0 means accepted. Any other code only shows the server message, and the
                // screen stays open so the user can correct the form and resend.
                if(a.getCode()==0){
                    ToastUtil.showToast(StudentLeaveVerifyActivity.this,"提交申请成功");
                    // CLEAR_TOP with SINGLE_TOP closes the activities above an existing
                    // StudentLeaveInfoActivity and hands it this intent instead of creating a
                    // second copy; finish then drops this screen as well.
                    startActivity(new Intent(StudentLeaveVerifyActivity.this,StudentLeaveInfoActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    finish();
                }else{
                    ToastUtil.showToast(StudentLeaveVerifyActivity.this,a.getMessage());
                }
                hideLoading();
            }
        });
    }
    /**
     * 删除请假
     */
    private void deleteLeave() {
        initLoadingDialog();
        showLoading();
        Logger.log(JsonHelper.toJson(holidayInfo));
        // Uses the abId and studentId of the loaded record in holidayInfo, not leaveId from the
        // intent.
        EyesightApi.deleteHoliday(holidayInfo.getAbId(),holidayInfo.getStudentId(),this,new EyesightApi.ErrorHandlingCallback(this) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
            }

            @Override
            public void onSuccess(Response<String> response) {
                ResponseResult<String> a = new ResponseParser<>(String.class,response.body()).parseResult();
                if(a.getCode()==0){
                    ToastUtil.showToast(StudentLeaveVerifyActivity.this,"删除成功");
                    startActivity(new Intent(StudentLeaveVerifyActivity.this,StudentLeaveInfoActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    finish();
                }else{
                    ToastUtil.showToast(StudentLeaveVerifyActivity.this,a.getMessage());
                }
                hideLoading();
            }
        });
    }
    private void showStartDate(Date date, View v) {
        tvTime.setText(DateUtils.formatDate(date));
        // The view and the model get the same formatted text; validateForm checks only the model
        // value.
        holidayInfo.setAbsenceStart(DateUtils.formatDate(date));
    }
    /**
     * Example: tapping position 3 gives absenceDays 3.0f, so the view shows "3.0天" and the model
     * holds "3.0"; position 0 gives 0.5f.
     */
    private void onDayItemClick(AdapterView<?> parent, View view, int position, long id) {
        leaveAdapter.setSelectedPosition(position);
        if (position == 0) {
            absenceDays = 0.5f;
        } else {
            absenceDays = position;
        }
        tvDays.setText(String.format("%s天", absenceDays));
        holidayInfo.setAbsenceDayNum(String.valueOf(absenceDays));
    }
    private void loadLeaveInfo() {
        initLoadingDialog();
        showLoading();
        Logger.log(JsonHelper.toJson(holidayInfo));
        // studentId here is whatever getStudent set before this call, or HolidayInfo's default if
        // no pupil event was delivered.
        EyesightApi.getHolidayInfo(leaveId,holidayInfo.getStudentId(),this,new EyesightApi.ErrorHandlingCallback(this) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
            }

            @Override
            public void onSuccess(Response<String> response) {
               ResponseResult<HolidayInfo> responseResult = new ResponseParser<>(HolidayInfo.class, response.body())
                        .parseResult();
                if (responseResult.getCode() == 0) {
                    // Replaces the model outright, so later handlers edit the server copy.
                    holidayInfo=responseResult.getResult();
                    fillLeaveInfo();
                }else{
                    ToastUtil.showToast(StudentLeaveVerifyActivity.this,responseResult.getMessage());
                }
                hideLoading();
            }
        });
    }
    private void fillLeaveInfo() {
        Logger.log("getHolidayInfo=" + JsonHelper.toJson(holidayInfo));
        auditNotPassReason.setText(holidayInfo.getAuditNotPassReason());
        // Shows the llCommit row and hides the single tv_comment button for an existing record.
        llCommit.setVisibility(View.VISIBLE);
        tvCommit.setVisibility(View.GONE);
        tvDays.setText(String.format("%s天", holidayInfo.getAbsenceDayNum()));
        studentName.setVisibility(View.VISIBLE);
        studentName.setText(holidayInfo.getStname());
        // A start value longer than 10 characters is cut to its first 10 for display. The model
        // keeps the full text.
        if (!TextUtils.isEmpty(holidayInfo.getAbsenceStart()) && holidayInfo.getAbsenceStart().length() > 10) {
            tvTime.setText(holidayInfo.getAbsenceStart().substring(0,10));
        } else {
            tvTime.setText(holidayInfo.getAbsenceStart());
        }
        // Re-derives absenceDays from the loaded text, so the +/- buttons step from the saved
        // count rather than from 0.
        absenceDays = Float.parseFloat(holidayInfo.getAbsenceDayNum());
        tvDays.setText(String.format("%s天", holidayInfo.getAbsenceDayNum()));
        // Only the exact String.valueOf(float) forms "0.5" to "6.0" highlight a preset; values
        // such as "1.5" or "7.0" fall to default and leave the grid unselected.
        switch (holidayInfo.getAbsenceDayNum()) {
            case "0.5":
                leaveAdapter.setSelectedPosition(0);//半天
                break;
            case "1.0":
                leaveAdapter.setSelectedPosition(1);//1天
                break;
            case "2.0":
                leaveAdapter.setSelectedPosition(2);//2天
                break;
            case "3.0":
                leaveAdapter.setSelectedPosition(3);//3天
                break;
            case "4.0":
                leaveAdapter.setSelectedPosition(4);//4天
                break;
            case "5.0":
                leaveAdapter.setSelectedPosition(5);//5天
                break;
            case "6.0":
                leaveAdapter.setSelectedPosition(6);//6天
                break;
            default:
                break;
        }
        // A record without a reason type stops here, leaving the reason, cure and temperature
        // views at their layout defaults.
        if (holidayInfo.getAbsenceReasonType() == null) {
            return;
        }
        // "1" is illness leave; any other value is treated as personal leave. setChecked also
        // fires OnCheckedChangeListener, which writes the same type back into holidayInfo.
        if (holidayInfo.getAbsenceReasonType().equals("1")) {
            //疾病
            rbDisease.setChecked(true);
            rbThings.setChecked(false);
            layoutDisease.setVisibility(View.VISIBLE);
            layoutThings.setVisibility(View.GONE);
            tvSymptom.setText(holidayInfo.getSymptom());
            tvDisease.setText(holidayInfo.getIllness());
            // The display names are shown first, then the model's symptom and illness fields are
            // overwritten with their codes, so a resubmit sends codes, the same form
            // getSymptomAlread stores.
            holidayInfo.setSymptom(holidayInfo.getSymptomCode());
            holidayInfo.setIllness(holidayInfo.getIllnessCode());
            symptomCode=holidayInfo.getSymptomCode();
            otherSymptom=holidayInfo.getOtherSymptom();
            illnessCode=holidayInfo.getIllnessCode();
            otherIllness=holidayInfo.getOtherIllness();
        } else {
            //事假
            rbThings.setChecked(true);
            rbDisease.setChecked(false);
            layoutDisease.setVisibility(View.GONE);
            layoutThings.setVisibility(View.VISIBLE);
            leaveReason.setText(holidayInfo.getAbsencePersonalLeaveReason());

        }
        // Without a cure type the temperature section below is skipped too.
        if(holidayInfo.getAbsenceCureType()==null){
            return;
        }
        if (holidayInfo.getAbsenceCureType().equals("1")) {
            //居家休息
            hospitalLabel.setVisibility(View.GONE);
            etHospital.setText("");
            etHospital.setVisibility(View.GONE);
            // Checking rbHome fires the listener, which also clears the hospital field and sets
            // cure type "1".
            rbHome.setChecked(true);
        } else if (holidayInfo.getAbsenceCureType().equals("2")) {
            hospitalLabel.setVisibility(View.VISIBLE);
            etHospital.setVisibility(View.VISIBLE);
            rbOut.setChecked(true);
            etHospital.setText(holidayInfo.getHospital());
        } else if (holidayInfo.getAbsenceCureType().equals("3")) {
            hospitalLabel.setVisibility(View.VISIBLE);
            etHospital.setVisibility(View.VISIBLE);
            rbHospital.setChecked(true);
            etHospital.setText(holidayInfo.getHospital());
        }

        // Whether the temperature row shows depends on the displayed symptom names containing 发热,
        // the same test getSymptomAlread and validateForm use.
        if(holidayInfo.getSymptom()==null){
            return;
        }
        if (tvSymptom.getText().toString().contains("发热")) {
            tvbodt.setVisibility(View.VISIBLE);
            edBodt.setVisibility(View.VISIBLE);
            lineBodt.setVisibility(View.VISIBLE);
            edBodt.setText(holidayInfo.getBodyTemperature());
        } else {
            tvbodt.setVisibility(View.GONE);
            edBodt.setVisibility(View.GONE);
            lineBodt.setVisibility(View.GONE);
        }
    }

    @OnCheckedChanged({R.id.rb_disease, R.id.rb_things, R.id.rb_home, R.id.rb_out, R.id.rb_hospital})
    public void OnCheckedChangeListener(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.rb_disease:
                //疾病
                if (isChecked) {
                    layoutDisease.setVisibility(View.VISIBLE);
                    layoutThings.setVisibility(View.GONE);
                    holidayInfo.setAbsenceReasonType("1");
                }
                break;
            case R.id.rb_things:
                //事假
                if (isChecked) {
                    layoutDisease.setVisibility(View.GONE);
                    layoutThings.setVisibility(View.VISIBLE);
                    holidayInfo.setAbsenceReasonType("2");
                }
                break;
            case R.id.rb_home:
                //居家休息
                if (isChecked) {
                    hospitalLabel.setVisibility(View.GONE);
                    etHospital.setText("");
                    // Hiding the hospital field also empties it; because submit copies etHospital
                    // into the model, a home-rest request is sent with an empty hospital.
                    etHospital.setVisibility(View.GONE);
                    holidayInfo.setAbsenceCureType("1");
                }
                break;
            case R.id.rb_out:
                if (isChecked) {
                    hospitalLabel.setVisibility(View.VISIBLE);
                    etHospital.setVisibility(View.VISIBLE);
                    holidayInfo.setAbsenceCureType("2");
                }
                break;
            case R.id.rb_hospital:
                if (isChecked) {
                    hospitalLabel.setVisibility(View.VISIBLE);
                    etHospital.setVisibility(View.VISIBLE);
                    holidayInfo.setAbsenceCureType("3");
                }
                break;
        }
    }


    /**
     * Sticky delivery on the main thread lets this run during register in onCreate even though the
     * event was posted before this screen existed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getStudent(Students students) {
        student = students;
        holidayInfo.setStudentId(students.getStudentId());
        holidayInfo.setNation(students.getStNation());
        holidayInfo.setStname(students.getStudentName());
        holidayInfo.setStcode(students.getStudentCode());
        holidayInfo.setStidcard(students.getStIdCard());
        holidayInfo.setBirthDate(students.getStBirth());
        holidayInfo.setStsex(students.getStudentSex());
        holidayInfo.setSid(students.getSid());
        // Removing the sticky event stops later screens from receiving this pupil again.
        EventBus.getDefault().removeStickyEvent(students);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSymptomAlread(SymptomEvent symptomEvent) {
        // Events not marked for refresh are ignored, so they neither replace the stored event nor
        // touch the form.
        if (!symptomEvent.isRefresh()) {
            return;
        }
        Logger.log("isAlreadSelected=01");
        if (symptomEvent.getType() == 1) {
            diseaseEvent = symptomEvent;
        } else {
            this.symptomEvent = symptomEvent;
        }
        // An empty selection only clears the text view; the model keeps its previous codes until a
        // non-empty selection arrives.
        if (symptomEvent.getData() == null || symptomEvent.getData().size() == 0) {
            Logger.log("isAlreadSelected=02");
            //判断是症状还是疾病，给对应的赋空
            if (symptomEvent.getType() == 1) {
                tvDisease.setText("");
            } else {
                tvSymptom.setText("");
            }
        } else {
            StringBuilder str = new StringBuilder();
            StringBuilder code = new StringBuilder();
            String other = "";
            // Each chosen item adds its name, or its own free text when it is the 其他 item, plus
            // its code, each followed by a comma. Example: chosen items A (code 01) and 其他 with
            // text x (code 99) give "A,x," and "01,99,".
            for (Symptom bean : symptomEvent.getData()) {
                if (bean.isChoose()) {
                    if (bean.getName().equals("其他")) {
                        str.append(bean.getOther());
                        other = bean.getOther();
                        Logger.log("isAlreadSelected=" + bean.getOther());
                    } else {
                        str.append(bean.getName());
                        other = "";
                    }
                    str.append(",");
                    code.append(bean.getCode());
                    code.append(",");
                }
            }
            if (symptomEvent.getType() == 1) {
                // substring drops the trailing comma, turning "A,x," into "A,x".
                tvDisease.setText(str.substring(0, str.length() - 1));
                holidayInfo.setIllness(code.substring(0, code.length() - 1));
                holidayInfo.setOtherIllness(other);
            } else {
                tvSymptom.setText(str.substring(0, str.length() - 1));
                holidayInfo.setSymptom(code.substring(0, code.length() - 1));
                holidayInfo.setOtherSymptom(other);
                if (tvSymptom.getText().toString().contains("发热")) {//发热
                    tvbodt.setVisibility(View.VISIBLE);
                    edBodt.setVisibility(View.VISIBLE);
                    lineBodt.setVisibility(View.VISIBLE);
                    // Copies whatever temperature is typed at this moment; submit copies edBodt
                    // into the model again anyway.
                    holidayInfo.setBodyTemperature(edBodt.getText().toString());
                } else {
                    tvbodt.setVisibility(View.GONE);
                    edBodt.setVisibility(View.GONE);
                    lineBodt.setVisibility(View.GONE);
                    holidayInfo.setBodyTemperature("");
                }
            }
        }
    }

    /**
     * 验证表单
     */
    public boolean validateForm() {
        // Checks run in a fixed order, and the first missing or bad field shows its message and
        // returns false, so only one message appears per attempt.
        if (TextUtils.isEmpty(holidayInfo.getAbsenceStart())) {
            ToastUtil.showToast(this, "请选择缺课起始日期");
            return false;
        }
        if (TextUtils.isEmpty(holidayInfo.getAbsenceDayNum())) {
            ToastUtil.showToast(this, "请选择缺课天数");
            return false;
        }
        if (TextUtils.isEmpty(holidayInfo.getAbsenceReasonType())) {
            ToastUtil.showToast(this, "请选择请假原因");
            return false;
        }
        if (holidayInfo.getAbsenceReasonType().equals("1")) {
            if (TextUtils.isEmpty(holidayInfo.getSymptom())) {
                ToastUtil.showToast(this, "请选择症状");
                return false;
            }
            // The fever check reads the displayed symptom names, not the stored codes.
            if (tvSymptom.getText().toString().contains("发热")) {
                if (TextUtils.isEmpty(holidayInfo.getBodyTemperature())) {
                    ToastUtil.showToast(this, "请填写发热体温");
                    return false;
                } else {
                    try {
                        double bodt = Double.parseDouble(holidayInfo.getBodyTemperature());
                        // Accepts 37.3 to 44 inclusive; for example "36.8" and "45" are rejected,
                        // while "38.5" passes.
                        if (bodt < 37.3 || bodt > 44) {
                            ToastUtil.showToast(this, "发热体温必须为37.3度以上");
                            return false;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        ToastUtil.showToast(this, "发热体温填写格式错误");
                        return false;
                    }
                }
            }
            if (TextUtils.isEmpty(holidayInfo.getIllness())) {
                ToastUtil.showToast(this, "请选择诊断疾病");
                return false;
            }
            if (TextUtils.isEmpty(holidayInfo.getAbsenceCureType())) {
                ToastUtil.showToast(this, "请选择就医情况");
                return false;
            }
            // Cure types 2 and 3 show the hospital field, so they are also the types that require
            // it.
            if (holidayInfo.getAbsenceCureType().equals("2") || holidayInfo.getAbsenceCureType().equals("3")) {
                if (TextUtils.isEmpty(holidayInfo.getHospital())) {
                    ToastUtil.showToast(this, "请输入就诊医院");
                    return false;
                }
            }

        }
        // Personal leave needs only its reason text; a reason type other than "1" or "2" passes
        // with no further checks.
        if (holidayInfo.getAbsenceReasonType().equals("2")) {
            if (TextUtils.isEmpty(holidayInfo.getAbsencePersonalLeaveReason())) {
                ToastUtil.showToast(this, "请填写事假原因");
                return false;
            }
        }

        return true;
    }

    @OnClick({R.id.tv_time, R.id.tv_reduce, R.id.tv_add, R.id.tv_symptom, R.id.tv_disease, R.id.tv_comment,R.id.tv_newCommet, R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                // The picker opens at the current start date if one is set, otherwise at today.
                Calendar selectedDate = Calendar.getInstance();
                if (!TextUtils.isEmpty(holidayInfo.getAbsenceStart())) {
                    selectedDate.setTime(DateUtils.parseDate(holidayInfo.getAbsenceStart()));
                }

                // The type flags enable year, month and day only. Selectable dates run from today
                // to DateUtils.getEndCalendar().
                new TimePickerBuilder(this, (date, v) -> showStartDate(date, v))
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setTitleText("请假日期选择").setSubmitColor(Color.BLACK).setCancelColor(Color.BLACK).setDate(selectedDate)
                        .setRangDate(Calendar.getInstance(), DateUtils.getEndCalendar()).setContentTextSize(18)
                        .setDecorView(this.getWindow().getDecorView().findViewById(android.R.id.content)).build().show();
                break;
            case R.id.tv_reduce:
                // The lower bound is 0.5: from 1.0 a tap gives 0.5, and from 0.5 nothing changes.
                if(absenceDays>0.5f) {
                    absenceDays = absenceDays-0.5f;
                    // The grid highlight is cleared because the stepped count may no longer match
                    // a preset.
                    leaveAdapter.setSelectedPosition(-1);
                    tvDays.setText(String.format("%s天", absenceDays));
                    holidayInfo.setAbsenceDayNum(String.valueOf(absenceDays));
                }
                break;
            case R.id.tv_add:
                // Steps stop once the count reaches 180: 179.5 becomes 180.0, and 180.0 stays.
                if(absenceDays<180) {
                    absenceDays = absenceDays+0.5f;
                    leaveAdapter.setSelectedPosition(-1);
                    tvDays.setText(String.format("%s天", absenceDays));
                    holidayInfo.setAbsenceDayNum(String.valueOf(absenceDays));
                }
                break;
            case R.id.tv_symptom:
                // A type-2 event with an empty list is created on first use, then posted sticky so
                // SymptomActivity can read the current symptom choices when it starts.
                if (symptomEvent == null) {
                    symptomEvent = new SymptomEvent(2, new ArrayList<>());
                }
                EventBus.getDefault().postSticky(symptomEvent);
                startActivity(new Intent(StudentLeaveVerifyActivity.this, SymptomActivity.class));
                break;
            case R.id.tv_disease:
                // Same as above for diagnoses, using type 1.
                if (diseaseEvent == null) {
                    diseaseEvent = new SymptomEvent(1, new ArrayList<>());
                }
                EventBus.getDefault().postSticky(diseaseEvent);
                startActivity(new Intent(StudentLeaveVerifyActivity.this, SymptomActivity.class));
                break;
            // Both submit buttons share one path.
            case R.id.tv_newCommet:
            case R.id.tv_comment:
                // The edit texts are not tracked as they change, so their text is copied into the
                // model before validation reads it.
                holidayInfo.setAbsencePersonalLeaveReason(leaveReason.getText().toString());
                holidayInfo.setHospital(etHospital.getText().toString());
                holidayInfo.setBodyTemperature(edBodt.getText().toString());
                if (!validateForm()) {
                    return;
                }
                Logger.log("tvCommit="+JsonHelper.toJson(holidayInfo));
                submitLeave();
                break;


          case R.id.tv_delete:
              // Deletes straight away using the loaded record's ids.
              deleteLeave();
              break;


        }
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // student is null if no pupil event arrived; onCreate's null check then skips the restore.
        outState.putSerializable("student", student);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check avoids unregistering twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
