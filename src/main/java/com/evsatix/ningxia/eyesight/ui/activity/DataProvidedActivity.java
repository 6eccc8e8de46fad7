/*
 * Fetches the students related to the current account and lets the user pick one for a data
 * report. loadStudents fills students on create and again on each AddStudentEvent. Each successful
 * load sets studentPicker back to null, so the next tap on the student field rebuilds the wheel
 * from the new list. Picking a row stores selectedStudent and fills the nation, sex, ID card and
 * birthday fields; the checkbox redraws the ID card using its checked state. Next posts
 * selectedStudent as a sticky EventBus event, then opens StudentDamageActivity when the "type"
 * extra is 0 and StudentLeaveActivity for any other value.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lzy.okgo.model.Response;
import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.base.BaseActivity;
import com.evsatix.ningxia.eyesight.api.EyesightApi;
import com.evsatix.ningxia.eyesight.util.IdCardFormatter;
import com.evsatix.ningxia.eyesight.util.ResponseParser;
import com.evsatix.ningxia.eyesight.util.ToastUtil;
import com.evsatix.ningxia.eyesight.entity.Options;
import com.evsatix.ningxia.eyesight.entity.ResponseList;
import com.evsatix.ningxia.eyesight.entity.Students;
import com.evsatix.ningxia.eyesight.entity.event.AddStudentEvent;
import com.evsatix.ningxia.eyesight.ui.activity.studentLeave.StudentLeaveActivity;
import com.evsatix.ningxia.eyesight.ui.fragment.dialog.EmptyStudentDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class DataProvidedActivity extends BaseActivity {


    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_choose_student)
    TextView tvChooseStudent;
    @BindView(R.id.tv_national)
    TextView tvNational;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_idCard)
    TextView tvIdCard;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.checkbox_password)
    CheckBox checkboxPassword;

    /**
     * Null until the first successful load, then replaced whole by each later load. Its order
     * matches the picker rows, so a picker index is also an index into this list.
     */
    private List<Students> students;
    /**
     * Read once from the "type" extra in onCreate, defaulting to 0; it picks both the heading text
     * and the activity that Next opens.
     */
    private int selectedType;
    /**
     * Null until a row is confirmed, and a later reload does not clear it; Next refuses to go on
     * and the ID card toggle does nothing while it is null.
     */
    private Students selectedStudent;
    /**
     * Built lazily by showStudentPicker and set back to null by each successful load, so it never
     * outlives the list its rows came from.
     */
    private OptionsPickerView<Options> studentPicker;


    /**
     * Shows a toast when no students are loaded. Otherwise builds the picker only on first use
     * after each load; later calls leave an existing picker as it is.
     */
    private void showStudentPicker() {
        if (students == null || students.size() == 0) {
            ToastUtil.showToast(this, "学生信息加载失败");
            return;
        }
        // Rows are added in the same order as students, so options1 from the picker indexes both
        // data and students.
        List<Options> data = new ArrayList<>();
        for (Students s : students) {
            data.add(new Options(s.getStudentName(), s.getStudentId()));
        }
        if (studentPicker == null) {
            // The listener captures this data list, so the rows stay those of the build until the
            // picker is discarded. setSelectOptions preselects the index last stored in the tag of
            // tvChooseStudent, or row 0 before any pick, and is read only at build time.
            studentPicker = new OptionsPickerBuilder(this, (options1, options2, options3, view) -> onStudentPicked(data, options1, options2, options3, view))
                    .setTitleText("请选择学生")
                    .setSubmitColor(Color.BLACK)
                    .setCancelColor(Color.BLACK)
                    .setSelectOptions(tvChooseStudent.getTag() != null ? (int) tvChooseStudent.getTag() : 0)
                    .setContentTextSize(18)
                    .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                    .build();
            studentPicker.setPicker(data);
        }
    }

    /**
     * Runs when a picker row is confirmed; only options1 is used because the picker has a single
     * level. Example: confirming the third row gives options1 = 2, which is stored as the tag,
     * shown via data.get(2) and used to take students.get(2).
     */
    private void onStudentPicked(
            List<Options> data,
            int options1, int options2, int options3, View view) {
        // 返回的分别是三个级别的选中位置
        tvChooseStudent.setTag(options1);
        tvChooseStudent.setText(data.get(options1).getTitle());
        selectedStudent = students.get(options1);

        tvNational.setText(selectedStudent.getStNation());
        // Sex code "1" shows 男; every other value shows 女.
        tvSex.setText(selectedStudent.getStudentSex().equals("1") ? "男" : "女");
        tvIdCard.setText(IdCardFormatter.formatIdCard(selectedStudent.getStIdCard(), false));
        // Unchecking fires onIdCardToggled with false, giving the same formatting as the line
        // above, so the checkbox and text start in step for the newly picked student.
        checkboxPassword.setChecked(false);
        tvBirthday.setText(selectedStudent.getStBirth());
    }

    /**
     * Redraws the selected student's ID card with the checkbox state as the formatting flag;
     * before any pick there is nothing to redraw, so the toggle has no effect.
     */
    private void onIdCardToggled(CompoundButton buttonView, boolean isChecked) {
        if (selectedStudent == null) {
            return;
        }
        tvIdCard.setText(IdCardFormatter.formatIdCard(selectedStudent.getStIdCard(), isChecked));
    }

    /**
     * Shows the loading indicator and queries the server; both callbacks hide it again when they
     * finish.
     */
    private void loadStudents() {
        showLoading();
        EyesightApi.queryRelatedStudents(this, new EyesightApi.ErrorHandlingCallback(this) {

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
            }

            @Override
            public void onSuccess(Response<String> response) {

                ResponseList<Students> result = new ResponseParser<>(Students.class, response.body()).parseList();

                // Only code 0 replaces the list; any other code keeps the earlier list and picker
                // and shows a toast.
                if (result.getCode() == 0) {

                    students = result.getResult();
                    // the picker is built anew from the loaded list when next opened
                    studentPicker = null;

                    // A code-0 reply with a null or empty list still replaces students and opens
                    // EmptyStudentDialog; later taps on the student field then show the
                    // load-failed toast.
                    if (students == null || students.size() == 0) {
                        new EmptyStudentDialog().show(getSupportFragmentManager(), "");
                    }
                } else {
                    ToastUtil.showToast(DataProvidedActivity.this, "学生消息请求失败");
                }
                hideLoading();
            }
        });
    }

    /**
     * Delivered on the main thread because loadStudents touches views; each AddStudentEvent
     * triggers a full reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStudents(AddStudentEvent event) {
        loadStudents();
    }


    @OnClick({R.id.tv_choose_student, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_choose_student:
                // Repeats the guard in showStudentPicker because that method returns without
                // building a picker, and show() below would then run on null.
                if (students == null || students.size() == 0) {
                    ToastUtil.showToast(this, "学生信息加载失败");
                    return;
                }
                // An existing picker is reused as is, keeping its rows and current selection.
                if (studentPicker == null) {
                    showStudentPicker();
                }
                studentPicker.show();
                break;

            case R.id.tv_next:
                if (selectedStudent == null) {
                    ToastUtil.showToast(DataProvidedActivity.this, "请选择学生");
                    return;
                }
                // Posted as sticky, so the activity started next can still receive the student
                // after it registers.
                EventBus.getDefault().postSticky(selectedStudent);
                if (selectedType == 0) {
                    Intent accidentInjurMsgIntent = new Intent(this, StudentDamageActivity.class);
                    startActivity(accidentInjurMsgIntent);
                } else {
                    Intent studentLeaveIntent = new Intent(this, StudentLeaveActivity.class);
                    startActivity(studentLeaveIntent);
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_provided);
        ButterKnife.bind(this);
        // Paired with the isRegistered check in onDestroy, so AddStudentEvent reaches this
        // activity only while it exists.
        EventBus.getDefault().register(this);
        titleText.setText("数据填报");
        rightText.setVisibility(View.GONE);
        selectedType = getIntent().getIntExtra("type", 0);
        if (selectedType == 0) {
            tvContent.setText("学生意外伤害");
        } else {
            tvContent.setText("学生因病请假");
        }
        // The listener is in place before any student is loaded, so early toggles are stopped by
        // the null guard in onIdCardToggled.
        checkboxPassword.setOnCheckedChangeListener((buttonView, isChecked) -> onIdCardToggled(buttonView, isChecked));
        loadStudents();
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
