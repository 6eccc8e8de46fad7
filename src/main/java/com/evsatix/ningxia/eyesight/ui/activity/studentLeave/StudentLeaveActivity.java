/*
 * Drives a form for filing, editing and deleting a pupil's absence leave. A sticky Students event,
 * or the saved state, seeds a HolidayInfo record, which the date picker, day grid, radio buttons,
 * symptom and illness pickers and text fields fill in as the user works; when an abId extra is
 * given, the stored leave is fetched and shown for editing instead. Photos live in one list that
 * mixes server images and local picks from the EasyPhotos album, and the grid adapter shares that
 * list. Sending validates the record, then either checks for an existing leave before adding a new
 * one or updates the edited one; success and deletion both return to StudentLeaveInfoActivity.
 */
package com.evsatix.ningxia.eyesight.ui.activity.studentLeave;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.result.Result;
import com.lzy.okgo.model.Response;
import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.adapter.LeaveAdapter;
import com.evsatix.ningxia.eyesight.adapter.PhotoGridAdapter;
import com.evsatix.ningxia.eyesight.base.BaseActivity;
import com.evsatix.ningxia.eyesight.api.EyesightApi;
import com.evsatix.ningxia.eyesight.util.ImageUtil;
import com.evsatix.ningxia.eyesight.util.JsonHelper;
import com.evsatix.ningxia.eyesight.util.Logger;
import com.evsatix.ningxia.eyesight.util.DateUtils;
import com.evsatix.ningxia.eyesight.util.ToastUtil;
import com.evsatix.ningxia.eyesight.util.PathUtil;
import com.evsatix.ningxia.eyesight.util.ResponseParser;
import com.evsatix.ningxia.eyesight.entity.ExtendHoliday;
import com.evsatix.ningxia.eyesight.entity.HolidayInfo;
import com.evsatix.ningxia.eyesight.entity.NewPhoto;
import com.evsatix.ningxia.eyesight.entity.ResponseResult;
import com.evsatix.ningxia.eyesight.entity.Students;
import com.evsatix.ningxia.eyesight.entity.Symptom;
import com.evsatix.ningxia.eyesight.entity.event.SymptomEvent;
import com.evsatix.ningxia.eyesight.ui.activity.ApplyActivity;
import com.evsatix.ningxia.eyesight.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives grid clicks through PhotoGridAdapter.OnPhotoActionListener, so onPhotoGridClick handles
 * both the add cell and each photo's delete icon; the view fields below are bound by ButterKnife
 * in onCreate and are null before that call.
 */
@SuppressLint("NonConstantResourceId")
public class StudentLeaveActivity extends BaseActivity implements PhotoGridAdapter.OnPhotoActionListener {

    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_disease)
    TextView tvDisease;
    @BindView(R.id.tv_symptom)
    TextView tvSymptom;
    @BindView(R.id.tv_back_not)
    TextView tvBackNot;

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_days)
    TextView tvDays;

    @BindView(R.id.student_name)
    TextView studentName;

    @BindView(R.id.iv)
    ImageView photoIcon;
    @BindView(R.id.iv2)
    ImageView photoIcon2;

    @BindView(R.id.tv5)
    TextView startDateLabel;
    @BindView(R.id.tv6)
    TextView daysLabel;
    @BindView(R.id.tv7)
    TextView reasonLabel;
    @BindView(R.id.tv8)
    TextView symptomLabel;
    @BindView(R.id.tv9)
    TextView diseaseLabel;

    @BindView(R.id.tv10)
    TextView hospitalLabel;
    @BindView(R.id.et_hospital)
    EditText etHospital;

    @BindView(R.id.gv)
    NoScrollGridView photoGrid;

    @BindView(R.id.rg_doctor)
    RadioGroup rgDoctor;

    @BindView(R.id.line2)
    View line2;

    @BindView(R.id.rb_disease)
    RadioButton rbDisease;
    @BindView(R.id.rb_things)
    RadioButton rbThings;
    @BindView(R.id.rg_reason)
    RadioGroup rgReason;
    @BindView(R.id.rb_home)
    RadioButton rbHome;
    @BindView(R.id.rb_out)
    RadioButton rbOut;
    @BindView(R.id.rb_hospital)
    RadioButton rbHospital;

    @BindView(R.id.gv_days)
    NoScrollGridView gvDays;
    @BindView(R.id.layout_disease)
    ConstraintLayout layoutDisease;
    @BindView(R.id.layout_things)
    ConstraintLayout layoutThings;
    @BindView(R.id.leave_reason)
    EditText leaveReason;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.auditNotPassReason)
    TextView auditNotPassReason;
    @BindView(R.id.audit_state)
    TextView auditState;

    @BindView(R.id.tv11)
    TextView doctorLabel;
    /**
     * The body temperature label, field and divider are shown together only while the symptom text
     * contains the fever entry "发热".
     */
    @BindView(R.id.tvbodt)
    TextView bodyTempLabel;
    @BindView(R.id.ed_bodt)
    EditText edBodt;
    @BindView(R.id.line_bodt)
    View lineBodt;

    /**
     * Days of absence in half-day steps. It starts at 0 and is set by the day grid (0.5 or a whole
     * count), by the plus and minus buttons (0.5 to 180) or by a loaded record, and it is mirrored
     * into holidayInfo as a string such as "1.5".
     */
    private float absenceDays = 0.0f;
    private LeaveAdapter dayAdapter;
    /**
     * Last symptom selection (type 2) and illness selection (type 1); each is posted again as a
     * sticky event when its picker is reopened, so the picker starts from the current choice.
     */
    private SymptomEvent symptomEvent;
    private SymptomEvent illnessEvent;
    /**
     * The record being filled in and sent. getStudent and a successful loadHolidayInfo each
     * replace it wholesale, so values set before either call are lost; handlers read it directly,
     * so one of those must have run first.
     */
    private HolidayInfo holidayInfo;
    /**
     * The pupil of the sticky event, kept in the saved state so a recreated screen has it too.
     */
    private Students student;
    private PhotoGridAdapter photoAdapter;
    /**
     * The same list instance is handed to photoAdapter in initViews; it holds server images
     * (isNetImg) and local album picks side by side.
     */
    private ArrayList<NewPhoto> photos;
    /**
     * abId is empty for a new leave and non-empty when an existing one is being edited, and it
     * decides whether loadHolidayInfo runs.
     */
    private String abId,studentId; //假条ID
    /**
     * Photo limit for the grid and the album; countNetPhotos also caps its result at this value.
     */
    private final int maxPhotos = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_student_leave);
        ButterKnife.bind(this);
        // Registration has to come before the holidayInfo read below: the sticky Students event is
        // delivered to getStudent during register(), so holidayInfo may already be filled by then. A
        // recreated screen hands getStudent the pupil from its saved state instead.
        EventBus.getDefault().register(this);
        if (savedInstanceState != null && savedInstanceState.getSerializable("student") != null) {
            getStudent((Students) savedInstanceState.getSerializable("student"));
        }
        titleText.setText("数据填报");
        rightText.setVisibility(View.GONE);

        // Missing extras become "", so the equals check below never meets null.
        abId = TextUtils.isEmpty(getIntent().getStringExtra("abId")) ? "":getIntent().getStringExtra("abId");
        studentId = TextUtils.isEmpty(getIntent().getStringExtra("studentId")) ? "":getIntent().getStringExtra("studentId");
        // Set only when a Students event or a saved pupil reached getStudent; in edit mode the
        // name is shown again from the loaded record.
        if (holidayInfo!=null) {
            studentName.setText(holidayInfo.getStname());
        }
        // Must run before loadHolidayInfo, because that call's success handler fills photos and
        // photoAdapter, and both are created here.
        initViews();

        if (!abId.equals("")) {
            loadHolidayInfo();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Requires Students to be Serializable; onCreate reads it back under the same "student"
        // key and replays it through getStudent.
        outState.putSerializable("student", student);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregister is only called while still registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    /**
     * 获取缺课对象
     * @param students
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getStudent(Students students){
        student = students;
        // Builds a fresh HolidayInfo from the pupil and drops any record already held; only the
        // identity fields are copied, and the leave fields start empty.
        holidayInfo = new HolidayInfo();
        holidayInfo.setStudentId(students.getStudentId());
        holidayInfo.setNation(students.getStNation());
        holidayInfo.setStname(students.getStudentName());
        holidayInfo.setStcode(students.getStudentCode());
        holidayInfo.setStidcard(students.getStIdCard());
        holidayInfo.setBirthDate(students.getStBirth());
        holidayInfo.setStsex(students.getStudentSex());
        holidayInfo.setSid(students.getSid());

        // Takes the sticky Students event out once read; this stays registered so getSymptom
        // still receives SymptomActivity's choice.
        EventBus.getDefault().removeStickyEvent(students);
    }

    /**
     * 获取症状部分
     * @param symptomEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSymptom(SymptomEvent symptomEvent){
        // Because this activity stays registered, the events it posts itself in onClick reach this
        // method too; any event, its own or another's, is processed only if its refresh flag is
        // set.
        if(!symptomEvent.isRefresh()){
            return;
        }

        // Type 1 is the illness selection and any other type the symptom selection; the event is
        // kept so reopening the picker starts from it.
        if(symptomEvent.getType() == 1){
            illnessEvent = symptomEvent;
        }else {
            this.symptomEvent = symptomEvent;
        }

        // An empty selection clears only the text view; the codes already stored in holidayInfo
        // are left as they were.
        if(symptomEvent.getData()==null || symptomEvent.getData().size()==0){
            if(symptomEvent.getType()==1){
                tvDisease.setText("");
            }else {
                tvSymptom.setText("");
            }
            return;
        }

        // Builds a display list and a parallel code list, each ending in a comma that is cut off
        // below. Example: chosen "A" (code a1) and "其他" with text "x" (code c2) give "A,x" and
        // "a1,c2", with otherCause "x".
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder stringBuilderCode = new StringBuilder();
        String otherCause="";
        for (Symptom item:symptomEvent.getData()){
            if(item.isChoose()){
                // otherCause is overwritten for each chosen item, so it keeps the free text only
                // when "其他" is the last chosen item in the list.
                if(item.getName().equals("其他")){
                    stringBuilder.append(item.getOther());
                    otherCause = item.getOther();
                }else {
                    stringBuilder.append(item.getName());
                    otherCause = "";
                }
                stringBuilder.append(",");
                stringBuilderCode.append(item.getCode());
                stringBuilderCode.append(",");
            }
        }
        // Names go to the view, while codes and the free text go to holidayInfo; validateForm
        // later checks the stored codes.
        if(symptomEvent.getType()==1){
            tvDisease.setText(stringBuilder.substring(0,stringBuilder.length()-1));
            holidayInfo.setIllness(stringBuilderCode.substring(0,stringBuilderCode.length()-1));
            holidayInfo.setOtherIllness(otherCause);
        }else {
            tvSymptom.setText(stringBuilder.substring(0,stringBuilder.length()-1));
            holidayInfo.setSymptom(stringBuilderCode.substring(0,stringBuilderCode.length()-1));
            holidayInfo.setOtherSymptom(otherCause);
            // The fever check reads the displayed names. On a match the temperature row appears
            // and its current text is copied in; otherwise the row hides and the stored
            // temperature is cleared.
            if(tvSymptom.getText().toString().contains("发热")) {
                bodyTempLabel.setVisibility(View.VISIBLE);
                edBodt.setVisibility(View.VISIBLE);
                lineBodt.setVisibility(View.VISIBLE);
                holidayInfo.setBodyTemperature(edBodt.getText().toString());
            }else {
                bodyTempLabel.setVisibility(View.GONE);
                edBodt.setVisibility(View.GONE);
                lineBodt.setVisibility(View.GONE);
                holidayInfo.setBodyTemperature("");
            }
        }
    }

    /**
     * Stores the date as text in both the view and holidayInfo, then checks for an existing leave
     * on that day without submitting, so a clash is reported as soon as the date is chosen.
     */
    private void onAbsenceDatePicked(Date date, View v) {

        this.tvTime.setText(DateUtils.formatDate(date));
        this.holidayInfo.setAbsenceStart(DateUtils.formatDate(date));
        checkExistingLeave(false);
    }

    /**
     * rb_disease writes reason type "1" and rb_things writes "2"; rb_home, rb_out and rb_hospital
     * write cure types "1", "2" and "3". The isChecked tests ignore the unchecked callback fired
     * for the button a group deselects.
     */
    @OnCheckedChanged({R.id.rb_disease, R.id.rb_things, R.id.rb_home, R.id.rb_out, R.id.rb_hospital})
    public void OnCheckedChangeListener(CompoundButton button, boolean isChecked) {

        switch (button.getId()) {
            case R.id.rb_disease:
                if (isChecked) {
                    layoutDisease.setVisibility(View.VISIBLE);
                    layoutThings.setVisibility(View.GONE);
                    holidayInfo.setAbsenceReasonType("1");
                }
                break;

            case R.id.rb_things:
                if (isChecked) {
                    layoutDisease.setVisibility(View.GONE);
                    layoutThings.setVisibility(View.VISIBLE);
                    holidayInfo.setAbsenceReasonType("2");
                }
                break;

            // Clears and hides the hospital field, so an old hospital name is not copied into
            // holidayInfo by validateForm later.
            case R.id.rb_home:
                if (isChecked) {
                    hospitalLabel.setVisibility(View.GONE);
                    etHospital.setText("");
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
     * Fetches the stored leave by abId and studentId. On code 0 it replaces holidayInfo, turns the
     * server proof paths into photo entries and then lets showHolidayInfo fill the views.
     */
    private void loadHolidayInfo() {
        initLoadingDialog();
        showLoading();
        EyesightApi.getHolidayInfo(abId, studentId, this, new EyesightApi.ErrorHandlingCallback(this) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
            }

            @Override
            public void onSuccess(Response<String> response) {
                ResponseParser<HolidayInfo> parser = new ResponseParser<>(HolidayInfo.class, response.body());
                ResponseResult<HolidayInfo> result = parser.parseResult();
                if (result.getCode() == 0) {
                    holidayInfo = result.getResult();
                    // photos is cleared only when the server returns proofs; otherwise the list
                    // keeps what it had.
                    if(holidayInfo.getProves()!=null && holidayInfo.getProves().length>0){
                        photos.clear();
                        for(String netImgPath:holidayInfo.getProves()) {
                            photos.add(new NewPhoto(netImgPath));
                        }
                    }
                    Logger.log(JsonHelper.toJson(photos));
                    photoAdapter.setPhotos(photos);
                    showHolidayInfo();

                } else {
                    ToastUtil.showToast(StudentLeaveActivity.this, result.getMessage());
                }
                hideLoading();
            }
        });
    }

    /**
     * 展示数据
     */
    private void showHolidayInfo() {

        // Covers a successful response that carried no record.
        if (holidayInfo == null) {

            ToastUtil.showToast(this, "请假信息获取失败！");
            return;
        }

        Logger.log("修改时因病缺课信息" + JsonHelper.toJson(holidayInfo));
        auditNotPassReason.setText(holidayInfo.getAuditNotPassReason());
        // Edit mode: llCommit is shown and the single tvCommit button is hidden.
        llCommit.setVisibility(View.VISIBLE);
        tvCommit.setVisibility(View.GONE);

        studentName.setText(holidayInfo.getStname());

        // Keeps the first ten characters when the stored start is longer, so any trailing part
        // after the date is dropped.
        if(!TextUtils.isEmpty(holidayInfo.getAbsenceStart()) && holidayInfo.getAbsenceStart().length()>10){
            tvTime.setText(holidayInfo.getAbsenceStart().substring(0,10));
        }else {
            tvTime.setText(holidayInfo.getAbsenceStart());
        }

        // The day count comes back as text. The switch below matches the strings String.valueOf
        // gives for the grid's floats: position 2 stores "2.0", so a loaded "2.0" reselects the
        // third cell, while "1.5" selects none.
        absenceDays = Float.parseFloat(holidayInfo.getAbsenceDayNum());
        tvDays.setText(String.format("%s天", holidayInfo.getAbsenceDayNum()));
        // 缺课天数选中
        switch (holidayInfo.getAbsenceDayNum()) {
            case "0.5":
                dayAdapter.setSelectedPosition(0);
                break;
            case "1.0":
                dayAdapter.setSelectedPosition(1);
                break;
            case "2.0":
                dayAdapter.setSelectedPosition(2);
                break;
            case "3.0":
                dayAdapter.setSelectedPosition(3);
                break;
            case "4.0":
                dayAdapter.setSelectedPosition(4);
                break;
            case "5.0":
                dayAdapter.setSelectedPosition(5);
                break;
            case "6.0":
                dayAdapter.setSelectedPosition(6);
                break;

        }
        // Without a reason type, the radio groups and detail sections are left as they are.
        if(holidayInfo.getAbsenceReasonType()==null) {
            return;
        }
        if ("2".equals(holidayInfo.getAbsenceReasonType())) {
            rbThings.setChecked(true);
            rbDisease.setChecked(false);
            layoutDisease.setVisibility(View.GONE);
            layoutThings.setVisibility(View.VISIBLE);
            leaveReason.setText(holidayInfo.getAbsencePersonalLeaveReason());
        } else {
            rbDisease.setChecked(true);
            rbThings.setChecked(false);
            layoutDisease.setVisibility(View.VISIBLE);
            layoutThings.setVisibility(View.GONE);
            // Shows the names the server returned, then swaps holidayInfo's symptom and illness
            // for their code lists, so a later update sends codes just as getSymptom would have
            // stored them.
            tvSymptom.setText(holidayInfo.getSymptom());
            tvDisease.setText(holidayInfo.getIllness());

            // One Symptom per comma-separated code rebuilds the picker events, so opening
            // SymptomActivity starts from the saved choice and the saved free text.
            List<Symptom> data = new ArrayList<>();
            for(String symptomCode:holidayInfo.getSymptomCode().split(",")) {
                data.add(new Symptom(symptomCode));
            }
            holidayInfo.setSymptom(holidayInfo.getSymptomCode());
            symptomEvent = new SymptomEvent(2,data);
            symptomEvent.setOtherSymptom(holidayInfo.getOtherSymptom());

            data = new ArrayList<>();
            for(String illness:holidayInfo.getIllnessCode().split(",")) {
                data.add(new Symptom(illness));
            }
            holidayInfo.setIllness(holidayInfo.getIllnessCode());
            illnessEvent = new SymptomEvent(1,data);
            illnessEvent.setOtherIllness(holidayInfo.getOtherIllness());

            // 是否就医选中
            switch (holidayInfo.getAbsenceCureType()) {
                // A cure type other than "1", "2" or "3" leaves the cure radios unset and the
                // hospital field as it was.
                case "1":
                    hospitalLabel.setVisibility(View.GONE);
                    etHospital.setText("");
                    etHospital.setVisibility(View.GONE);
                    rbHome.setChecked(true);
                    break;
                case "2":
                    hospitalLabel.setVisibility(View.VISIBLE);
                    etHospital.setVisibility(View.VISIBLE);
                    rbOut.setChecked(true);
                    etHospital.setText(holidayInfo.getHospital());
                    break;
                case "3":
                    hospitalLabel.setVisibility(View.VISIBLE);
                    etHospital.setVisibility(View.VISIBLE);
                    rbHospital.setChecked(true);
                    etHospital.setText(holidayInfo.getHospital());
                    break;
            }
            // Same fever rule as in getSymptom, applied to the server's symptom names, and it
            // restores the saved temperature.
            if(tvSymptom.getText().toString().contains("发热")) {
                bodyTempLabel.setVisibility(View.VISIBLE);
                edBodt.setVisibility(View.VISIBLE);
                lineBodt.setVisibility(View.VISIBLE);
                edBodt.setText(holidayInfo.getBodyTemperature());
            }else {
                bodyTempLabel.setVisibility(View.GONE);
                edBodt.setVisibility(View.GONE);
                lineBodt.setVisibility(View.GONE);
            }

        }

    }

    /*
     * 提交请假信息
     */
    private void submitLeaveWithPhotos() {

        // Update path: server images already uploaded are sent back as a comma-joined path list,
        // while local picks are compressed and sent as files.
        initLoadingDialog();
        showLoading();
        Logger.log(JsonHelper.toJson(holidayInfo));

        // Example: two server images p1 and p2 give "p1,p2"; with none, the argument passed is
        // null rather than an empty string.
        StringBuilder netImgBuilder = new StringBuilder();
        for(NewPhoto photo:photos){
            if(photo.isNetImg()){
                netImgBuilder.append(photo.getNetImgPath());
                netImgBuilder.append(",");
            }
        }

        ArrayList<Photo> localPhoto = getLocalPhotos(photos);
        String[] prove = new String[localPhoto.size()];
        for (int j = 0; j < localPhoto.size(); j++) {
            // Compression runs once per local photo, synchronously, before the request is made.
            prove[j] = ImageUtil.compressImage(localPhoto.get(j).path, this);
            Logger.log("图片大小：" + localPhoto.get(j).size);
        }
        Logger.log(JsonHelper.toJson(prove));
        EyesightApi.updateHoliday(holidayInfo, prove, netImgBuilder.length()==0?null:netImgBuilder.substring(0,netImgBuilder.length()-1), this, new EyesightApi.ErrorHandlingCallback(this) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
            }

            @Override
            public void onSuccess(Response<String> response) {
                ResponseParser<String> parser = new ResponseParser<>(String.class, response.body());
                ResponseResult<String> result = parser.parseResult();
                if (result.getCode() == 0) {
                    ToastUtil.showToast(StudentLeaveActivity.this, "提交申请成功");
                    // CLEAR_TOP with SINGLE_TOP brings an existing StudentLeaveInfoActivity in the
                    // task to the front instead of stacking a new one, and finish closes this
                    // form.
                    StudentLeaveActivity.this.startActivity(new Intent(StudentLeaveActivity.this, StudentLeaveInfoActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    finish();
                } else {
                    ToastUtil.showToast(StudentLeaveActivity.this, result.getMessage());
                }
                hideLoading();
            }
        });
    }

    /**
     * 提交请假信息
     */
    private void submitNewLeave() {

        // Only reached through checkExistingLeave(true), which has already called initLoadingDialog, so
        // only showLoading is called here. A new leave sends only local photos, compressed first.
        showLoading();
        Logger.log(JsonHelper.toJson(holidayInfo));

        // The local list shadows the field; only album picks are sent, and server images are left
        // out of a new leave.
        ArrayList<Photo> photos = getLocalPhotos(this.photos);
        String[] paths = new String[photos.size()];
        for (int i = 0; i < photos.size(); i++) {
            Logger.log("原图片路径：" + photos.get(i).path);
            Logger.log("原图片大小：" + photos.get(i).size);
            // Each path is replaced by the path of its compressed copy, and that copy is what gets
            // uploaded.
            paths[i] = ImageUtil.compressImage(photos.get(i).path, this);
            Logger.log("现图片路径：" + paths[i]);
        }
        EyesightApi.addHoliday(holidayInfo, paths, this, new EyesightApi.ErrorHandlingCallback(this) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);

                hideLoading();
            }

            @Override
            public void onSuccess(Response<String> response) {
                ResponseParser<String> parser = new ResponseParser<>(String.class, response.body());
                ResponseResult<String> result = parser.parseResult();
                // Same success route as the update: a toast, then back to
                // StudentLeaveInfoActivity.
                if (result.getCode() == 0) {
                    ToastUtil.showToast(StudentLeaveActivity.this, "提交申请成功");
                    StudentLeaveActivity.this.startActivity(new Intent(StudentLeaveActivity.this, StudentLeaveInfoActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    finish();

                } else {
                    ToastUtil.showToast(StudentLeaveActivity.this, result.getMessage());
                }

                hideLoading();
            }
        });

    }


    /**
     * Deletes by the record's own abId and studentId, which come from the loaded leave. It runs no
     * form validation and asks for no confirmation.
     */
    private void deleteLeave() {

        initLoadingDialog();
        showLoading();

        Logger.log(JsonHelper.toJson(holidayInfo));
        EyesightApi.deleteHoliday(holidayInfo.getAbId(), holidayInfo.getStudentId(), this, new EyesightApi.ErrorHandlingCallback(this) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
            }

            @Override
            public void onSuccess(Response<String> response) {
                ResponseParser<String> parser = new ResponseParser<>(String.class, response.body());
                ResponseResult<String> result = parser.parseResult();
                if (result.getCode() == 0) {
                    ToastUtil.showToast(StudentLeaveActivity.this, "删除成功");
                    StudentLeaveActivity.this.startActivity(new Intent(StudentLeaveActivity.this, StudentLeaveInfoActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    finish();
                } else {
                    ToastUtil.showToast(StudentLeaveActivity.this, result.getMessage());
                }
                hideLoading();
            }
        });
    }

    /**
     * Counts server images, capped at maxPhotos, so maxPhotos minus the result is never negative:
     * one server image leaves two album slots, and four would leave none.
     */
    private int countNetPhotos(List<NewPhoto> photos){
        if(photos==null || photos.size()==0){
            return 0;
        }
        int count = 0;
        for(NewPhoto photo:photos){
            if(photo.isNetImg()){
                count++;
            }
        }
        return count > maxPhotos ? maxPhotos:count;
    }

    /**
     * Wraps album picks one by one; null or empty input yields a new empty list.
     */
    private List<NewPhoto> toNewPhotos(List<Photo> photos){
        if(photos==null || photos.size()==0){
            return new ArrayList<>();
        }
        List<NewPhoto> newPhotos = new ArrayList<>();
        for(Photo photo : photos) {
            newPhotos.add(new NewPhoto(photo));
        }

        return newPhotos;
    }

    /**
     * The counterpart of countNetPhotos: it returns the wrapped album Photo of each non-server
     * entry, in list order, and is used both to preselect the album and to choose the files to
     * upload.
     */
    private ArrayList<Photo> getLocalPhotos(List<NewPhoto> newPhotos){
        if(newPhotos==null || newPhotos.size()==0){
            return new ArrayList<>();
        }
        ArrayList<Photo> photos = new ArrayList<>();
        for(NewPhoto newPhoto:newPhotos) {
            if (!newPhoto.isNetImg()) {
                photos.add(newPhoto.getPhoto());
            }
        }
        return photos;
    }

    private void initViews() {
        // Seven fixed choices. A cell's position doubles as its day count, except position 0,
        // which means half a day (see onDayItemSelected).
        List<String> daysList = new ArrayList<>();
        daysList.add("半天");
        daysList.add("1天");
        daysList.add("2天");
        daysList.add("3天");
        daysList.add("4天");
        daysList.add("5天");
        daysList.add("6天");
        dayAdapter = new LeaveAdapter(this, daysList);
        gvDays.setAdapter(dayAdapter);
        gvDays.setOnItemClickListener((adapterView, view, position, l) -> onDayItemSelected(adapterView, view, position, l));

        EasyPhotos.preLoad(this);
        // The same list object goes to the adapter, so later edits to photos are followed by
        // setPhotos or notifyDataSetChanged to refresh the grid.
        photos = new ArrayList<>();
        photoAdapter = new PhotoGridAdapter(this, photos, maxPhotos, R.dimen.photo_size_leave);
        photoGrid.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener(this);
    }

    /**
     * Asks the server whether the pupil already has a leave for the date shown in tvTime. If one
     * exists, the loading dialog closes and a non-cancelable dialog offers to continue it;
     * otherwise, when submitNewLeave is true, the new leave is sent while the loading dialog stays
     * up.
     */
    private void checkExistingLeave(boolean submitNewLeave) {
        initLoadingDialog();
        showLoading();

        EyesightApi.checkExtendHoliday(tvTime.getText().toString(), holidayInfo.getStudentId(), this, new EyesightApi.ErrorHandlingCallback(this) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
            }

            @Override
            public void onSuccess(Response<String> response) {
                ResponseParser<ExtendHoliday> parser = new ResponseParser<>(ExtendHoliday.class, response.body());
                ResponseResult<ExtendHoliday> result = parser.parseResult();
                if (result.getCode() == 0) {
                    // Any abId other than null or "-1" counts as an existing leave.
                    if (result.getResult().getAbId() != null && !result.getResult().getAbId().equals("-1")) {
                        hideLoading();
                        new AlertDialog.Builder(StudentLeaveActivity.this)
                                .setMessage("该学生已存在请假，可进行续假!")
                                .setPositiveButton("去续假", (dialog, which) -> continueLeave(result, dialog, which))
                                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                                .setCancelable(false)
                                .show();
                    } else {
                        if (submitNewLeave) {
                            submitNewLeave();
                        } else {
                            hideLoading();
                        }
                    }
                } else {
                    ToastUtil.showToast(StudentLeaveActivity.this, result.getMessage());
                    hideLoading();
                }
            }

            // Opens ApplyActivity with the existing leave's abId and this pupil's id; this screen
            // is not finished.
            private void continueLeave(ResponseResult<ExtendHoliday> result, DialogInterface dialog, int which) {
                StudentLeaveActivity.this.startActivity(new Intent(StudentLeaveActivity.this, ApplyActivity.class).putExtra("abId", result.getResult().getAbId()).putExtra("studentId",holidayInfo.getStudentId()));
            }
        });
    }

    /**
     * Position i becomes the day count, with 0 mapped to 0.5: position 0 stores "0.5" and position
     * 4 stores "4.0", which String.format shows as "4.0天".
     */
    private void onDayItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        dayAdapter.setSelectedPosition(i);
        if (i == 0) {
            absenceDays = 0.5f;
        } else {
            absenceDays = i;
        }
        tvDays.setText(String.format("%s天", absenceDays));
        holidayInfo.setAbsenceDayNum(String.valueOf(absenceDays));
    }

    @Override
    public void onPhotoGridClick(View view, int pos) {
        switch (view.getId()){
            case R.id.img_photo:
                // A position of -1 opens the album. It allows as many picks as slots not taken by
                // server images and starts with the current local picks selected, so its result is
                // the full new set of local photos.
                if(pos==-1) {
                    EasyPhotos.createAlbum(this, true, false, PathUtil.getImageEngine())
                            .setFileProviderAuthority("com.evsatix.ningxia.eyesight.fileprovider")
                            .setCount(maxPhotos - countNetPhotos(photos))
                            .setGif(false)
                            .setSelectedPhotos(getLocalPhotos(photos))
                            .start(new SelectCallback() {
                                @Override
                                public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {// 返回是否选中原图

                                    // Local entries are dropped and replaced by the album result,
                                    // while server images stay ahead of them in the list.
                                    for (Iterator<NewPhoto> iterator = photos.iterator(); iterator.hasNext();) {
                                        NewPhoto photo = iterator.next();
                                        if (!photo.isNetImg()) {
                                            iterator.remove();
                                        }
                                    }

                                    photos.addAll(toNewPhotos(resultPhotos));
                                    Logger.log("selImageList" +  photos.toString());
                                    photoAdapter.setPhotos(photos);
                                    photoAdapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onCancel() {
                                    //取消

                                }
                            });

                }
                break;
            case R.id.img_delete:
                // Removes whichever entry sits at pos, server or local; a removed server image is
                // then left out of the path list in submitLeaveWithPhotos.
                photos.remove(pos);
                photoAdapter.setPhotos(photos);
                break;
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("onActivityResult");
        // For request code 13, the picks are read from EasyPhotos' static Result.photos and
        // replace the local entries just as the album callback does.
        if(requestCode==13) {
            ArrayList<Photo> resultPhotos = Result.photos;
            Logger.log(resultPhotos.toString());
            for (Iterator<NewPhoto> iterator = photos.iterator(); iterator.hasNext();) {
                NewPhoto photo = iterator.next();
                if (!photo.isNetImg()) {
                    iterator.remove();
                }
            }
            photos.addAll(toNewPhotos(resultPhotos));
            photoAdapter.setPhotos(photos);
        }
    }

    /**
     * 校验
     * @return
     */
    public boolean validateForm(){
        // Copies the three free-text fields into holidayInfo first, so the checks and the later
        // request see the latest typed values. It returns true as soon as one check fails, after a
        // toast; false means the form can be sent.
        holidayInfo.setAbsencePersonalLeaveReason(leaveReason.getText().toString());
        holidayInfo.setHospital(etHospital.getText().toString());
        holidayInfo.setBodyTemperature(edBodt.getText().toString());
        if (TextUtils.isEmpty(holidayInfo.getAbsenceStart())) {
            ToastUtil.showToast(this, "请选择缺课起始日期");
            return true;
        } else if (TextUtils.isEmpty(holidayInfo.getAbsenceDayNum())) {
            ToastUtil.showToast(this, "请选择缺课天数");
            return true;
        } else if (TextUtils.isEmpty(holidayInfo.getAbsenceReasonType())) {
            ToastUtil.showToast(this, "请选择请假原因");
            return true;
        } else if (holidayInfo.getAbsenceReasonType().equals("1")) {
            if (TextUtils.isEmpty(holidayInfo.getSymptom())) {
                ToastUtil.showToast(this, "请选择症状");
                return true;
            } else if(tvSymptom.getText().toString().contains("发热")) {
                if (TextUtils.isEmpty(holidayInfo.getBodyTemperature())) {
                    ToastUtil.showToast(this, "请填写发热体温");
                    return true;
                } else {
                    try {
                        double bodt = Double.parseDouble(holidayInfo.getBodyTemperature());
                        if (bodt < 37.3 || bodt > 44.0) {
                            ToastUtil.showToast(this, "发热体温必须为37.3度以上");
                            return true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.showToast(this, "发热体温填写格式错误");
                        return true;
                    }
                }
            }
            if (TextUtils.isEmpty(holidayInfo.getIllness())) {
                ToastUtil.showToast(this, "请选择诊断疾病");
                return true;
            } else if(holidayInfo.getIllness().contains("diseases") && photos.size()==0) {
                ToastUtil.showToast(this, "传染病请选择诊断证明");
                return true;
            } else if (TextUtils.isEmpty(holidayInfo.getAbsenceCureType())) {
                ToastUtil.showToast(this, "请选择就医情况");
                return true;
            } else if (holidayInfo.getAbsenceCureType().equals("2") || holidayInfo.getAbsenceCureType().equals("3")) {
                if (TextUtils.isEmpty(holidayInfo.getHospital())) {
                    ToastUtil.showToast(this, "请输入就诊医院");
                    return true;
                }
            }
        }
        // For a personal leave (type "2"), the reason text is the only check beyond the common
        // date, day and type checks.
        if (holidayInfo.getAbsenceReasonType().equals("2")) {
            if (TextUtils.isEmpty(holidayInfo.getAbsencePersonalLeaveReason())) {
                ToastUtil.showToast(this, "请填写事假原因");
                return true;
            }
        }
        return false;
    }
    @OnClick({R.id.tv_time, R.id.ll_reduce, R.id.ll_add, R.id.tv_symptom, R.id.tv_disease, R.id.tv_commit, R.id.tv_modify, R.id.tv_delete})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_time:

                // The picker starts at the stored start date if there is one, otherwise today. It
                // offers year, month and day only, from today up to DateUtils.getEndCalendar().
                Calendar selectedDate = Calendar.getInstance();
                if(!TextUtils.isEmpty(holidayInfo.getAbsenceStart())) {
                    selectedDate.setTime(DateUtils.parseDate(holidayInfo.getAbsenceStart()));
                }

                new TimePickerBuilder(this, (date, v) -> onAbsenceDatePicked(date, v))
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setTitleText("请假日期选择")
                        .setSubmitColor(Color.BLACK)
                        .setCancelColor(Color.BLACK)
                        .setDate(selectedDate)
                        .setRangDate(Calendar.getInstance(), DateUtils.getEndCalendar())
                        .setContentTextSize(18)
                        .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                        .build()
                        .show();
                break;
            case R.id.ll_add:
                // Plus and minus move in half days within 0.5 to 180: 1.0 plus gives 1.5, shown as
                // "1.5天". From the initial 0, plus gives 0.5 and minus does nothing. Position -1
                // clears the grid highlight, since the count may no longer match a cell.
                if(absenceDays >=180){
                    return;
                }
                absenceDays = absenceDays+0.5f;
                // 缺课天数选中
                dayAdapter.setSelectedPosition(-1);
                tvDays.setText(String.format("%s天", absenceDays));
                holidayInfo.setAbsenceDayNum(String.valueOf(absenceDays));
                break;
            case R.id.ll_reduce:
                if(absenceDays <=0.5f){
                    return;
                }
                absenceDays = absenceDays-0.5f;
                // 缺课天数选中
                dayAdapter.setSelectedPosition(-1);
                tvDays.setText(String.format("%s天", absenceDays));
                holidayInfo.setAbsenceDayNum(String.valueOf(absenceDays));

                break;

            case R.id.tv_disease:
                // Creates an empty event of the right type on first use, posts it as sticky and
                // opens SymptomActivity; getSymptom handles any selection event that arrives with
                // the refresh flag set.
                if(illnessEvent == null) {
                    illnessEvent = new SymptomEvent(1, new ArrayList<>());
                }
                EventBus.getDefault().postSticky(illnessEvent);
                startActivity(new Intent(this, SymptomActivity.class));
                break;
            case R.id.tv_symptom:
                if(symptomEvent == null) {
                    symptomEvent = new SymptomEvent(2, new ArrayList<>());
                }
                EventBus.getDefault().postSticky(symptomEvent);
                startActivity(new Intent(this, SymptomActivity.class));
                break;
            case R.id.tv_commit:
                // New leave: after validateForm passes, checkExistingLeave(true) sends it through
                // submitNewLeave only when no leave already exists for the date.
                if(validateForm()){
                    break;
                }
                checkExistingLeave(true);
                break;
            case R.id.tv_modify:
                // Edit: after validateForm passes, the update is sent directly, without the
                // existing-leave check.
                if(validateForm()){
                    break;
                }
                submitLeaveWithPhotos();
                break;
            case R.id.tv_delete:
                deleteLeave();
                break;
        }
    }
}
