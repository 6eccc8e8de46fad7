/*
 * Lets the user pick a related student and a school year, then one of the term/round entries, and
 * opens the matching vision check result. onCreate selects the first school year. Clicks go
 * through onViewClicked: it loads students from the server and builds a picker, opens a year
 * picker built on first use, or sets term and round on the shared healthEntity and calls
 * queryResult. Pickers write the chosen values into healthEntity (stuNo, schoolYear). They also
 * store the chosen index in a view tag, so a rebuilt picker opens on the last choice. A query runs
 * only after a student's stuNo is set.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.evsatix.ningxia.eyesight.util.DateUtils;
import com.evsatix.ningxia.eyesight.util.ResponseParser;
import com.evsatix.ningxia.eyesight.util.PrefsUtil;
import com.evsatix.ningxia.eyesight.util.SchoolYearUtil;
import com.evsatix.ningxia.eyesight.util.ToastUtil;
import com.evsatix.ningxia.eyesight.entity.CheckResultDetailEntity;
import com.evsatix.ningxia.eyesight.entity.Options;
import com.evsatix.ningxia.eyesight.entity.ResponseList;
import com.evsatix.ningxia.eyesight.entity.ResponseResult;
import com.evsatix.ningxia.eyesight.entity.Students;
import com.evsatix.ningxia.eyesight.entity.VisionHealthStrEntity;
import com.evsatix.ningxia.eyesight.ui.fragment.dialog.EmptyStudentDialog;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class VisionCheckActivity extends BaseActivity {
    @BindView(R.id.tv_choose_student)
    TextView tvChooseStudent;
    @BindView(R.id.tv_study_year)
    TextView tvStudyYear;
    @BindView(R.id.tv_tip1)
    TextView tvTip1;
    @BindView(R.id.tv_tip2)
    TextView tvTip2;
    @BindView(R.id.tv_tip3)
    TextView tvTip3;
    @BindView(R.id.tv_tip4)
    TextView tvTip4;

    /**
     * School-year options from SchoolYearUtil, also handed to the year picker as its data, so a
     * picker index maps straight into this list.
     */
    private List<Options> schoolYears;
    /**
     * Query parameters shared by every click: schoolYear comes from selectStudyYear, stuNo from
     * onStudentSelected, and term and round from the tip clicks, so each query sends whatever
     * these last held.
     */
    VisionHealthStrEntity healthEntity =new VisionHealthStrEntity();
    /**
     * Built on the first year click and reused afterwards.
     */
    private OptionsPickerView yearPicker;
    /**
     * Rebuilt on each successful student load, so it always reflects the latest list.
     */
    private OptionsPickerView studentPicker;
    private String studentCode;
    /**
     * Last list returned by queryRelatedStudents; queryResult refuses to run while it is null or
     * empty.
     */
    private List<Students> students;
    private String schoolYearValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vision_check);
        ButterKnife.bind(this);

        rightText.setVisibility(View.GONE);
        titleText.setText("视力检查结果");


        schoolYears = SchoolYearUtil.getSchoolYearOptions();
        // getSchoolYearOptions must return at least one entry, because get(0) runs here before
        // selectStudyYear's own empty check.
        schoolYearValue = schoolYears.get(0).getValue();
        tvStudyYear.setText(schoolYears.get(0).getTitle());
        healthEntity.setSchoolYear(schoolYears.get(0).getValue());
        // Only the first-round entry of each term stays visible; tip2 and tip4 are hidden, though
        // selectStudyYear still updates their texts.
        tvTip2.setVisibility(View.GONE);
        tvTip4.setVisibility(View.GONE);
        // Fills the four entry texts for the first year; the lines above already set the same
        // title and value.
        selectStudyYear(0);
    }

    @OnClick({R.id.tv_choose_student, R.id.tv_tip1, R.id.tv_tip2, R.id.tv_tip3, R.id.tv_tip4,R.id.tv_study_year})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_choose_student:       //选择学生
                loadStudents();
                break;
            case R.id.tv_study_year:           //选择学年
                // Created only once; later clicks show the same picker, which keeps its own
                // selection.
                if (yearPicker == null) {
                    showYearPicker();
                }
                yearPicker.show();
                break;

            case R.id.tv_tip1:      //上学期第一轮 数据
                // Term and round are sent as strings "1" or "2"; for example tv_tip3 sends term
                // "2" and round "1".
                healthEntity.setSchoolTerm("1");
                healthEntity.setRounds("1");
                queryResult();
                break;
            case R.id.tv_tip2:      //上学期第二轮 数据
                healthEntity.setSchoolTerm("1");
                healthEntity.setRounds("2");
                queryResult();
                break;
            case R.id.tv_tip3:      //下学期第一轮 数据
                healthEntity.setSchoolTerm("2");
                healthEntity.setRounds("1");
                queryResult();
                break;
            case R.id.tv_tip4:      //下学期第二轮 数据
                healthEntity.setSchoolTerm("2");
                healthEntity.setRounds("2");
                queryResult();
                break;


        }
    }

    /**
     * Runs the check-result request for the current healthEntity after three guards, each of which
     * stops with a toast. Success opens CheckResultDetailActivity.
     */
    private void queryResult() {
        // The text stays empty until onStudentSelected sets a name.
        if (TextUtils.isEmpty(tvChooseStudent.getText())) {
            ToastUtil.showToast(this, "请先选择学生");
            return;
        }
        if (students == null || students.size() == 0) {
            ToastUtil.showToast(this, "请先关联学生");
            return;
        }

        // stuNo is set only in onStudentSelected, so this catches a student list that loaded
        // without a pick.
        if (TextUtils.isEmpty(healthEntity.getStuNo())) {
            ToastUtil.showToast(this, "请先关联学生");
            return;
        }
        initLoadingDialog();
        showLoading();
        // customer_id is read from preferences, with an empty string when it is unset.
        EyesightApi.getVisionCheckResult(PrefsUtil.getString(this, "customer_id", ""),  healthEntity, this, new EyesightApi.ErrorHandlingCallback(this) {
            @Override
            public void onError(Response<String> response) {
                // The base callback handles the error first; the loading indicator is then hidden.
                super.onError(response);
                hideLoading();
            }

            @Override
            public void onSuccess(Response<String> response) {
                ResponseParser<CheckResultDetailEntity> parser= new ResponseParser<CheckResultDetailEntity>(CheckResultDetailEntity.class,response.body());
                ResponseResult<CheckResultDetailEntity> info = parser.parseResult();

                // Three outcomes: code 0 with a result opens the detail screen; code 0 with no
                // result shows a no-data toast; a null parse or nonzero code shows the empty-round
                // toast. The loading indicator is hidden in each.
                if (info != null && info.getCode() == 0) {
                    if (info.getResult() == null) {
                        ToastUtil.showToast(VisionCheckActivity.this, "暂无数据");
                        hideLoading();
                        return;
                    }
                    Intent intent = new Intent(VisionCheckActivity.this,CheckResultDetailActivity.class);
                    // 将数据附加到 Bundle 中
                    Bundle bundle = new Bundle();
                    // putSerializable requires CheckResultDetailEntity to be Serializable.
                    bundle.putSerializable("entity", info.getResult());
                    // 将 Bundle 附加到 Intent 中
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(VisionCheckActivity.this, "本轮视力检查结果为空");
                }
                hideLoading();
            }
        });

    }

    /**
     * index indexes schoolYears and must be below its size. An empty list leaves everything unchanged.
     */
    private void selectStudyYear(int index) {
        if(schoolYears==null||schoolYears.size()==0){
            return;
        }

        // index is the picker position. For example, index 1 with title T sets the first entry to
        // "T上学期第一轮视力检查", the other three likewise, and the query year to that entry's value.
        tvStudyYear.setText(schoolYears.get(index).getTitle());
        schoolYearValue = schoolYears.get(index).getValue();


        tvTip1.setText(String.format("%s上学期第一轮视力检查", schoolYears.get(index).getTitle()));
        tvTip2.setText(String.format("%s上学期第二轮视力检查", schoolYears.get(index).getTitle()));
        tvTip3.setText(String.format("%s下学期第一轮视力检查", schoolYears.get(index).getTitle()));
        tvTip4.setText(String.format("%s下学期第二轮视力检查", schoolYears.get(index).getTitle()));
        healthEntity.setSchoolYear(schoolYears.get(index).getValue());
    }


    /**
     * Builds a fresh picker from students, one Options per student with the name as title and the
     * student code as value. It opens on the index kept in tvChooseStudent's tag, or 0 before any
     * pick.
     */
    private void showStudentPicker() {
        if (students == null || students.size() == 0) {
            ToastUtil.showToast(this, "学生信息加载失败");
            return;
        }
        List<Options> lists = new ArrayList<>();
        for (Students s : students) {
            lists.add(new Options(s.getStudentName(), s.getStudentCode()));
        }
        // The listener captures lists, so the returned index refers to this build's list.
        studentPicker = new OptionsPickerBuilder(VisionCheckActivity.this, (options1, option2, options3, v) -> {
            // 返回的分别是三个级别的选中位置
            onStudentSelected(lists, options1, option2, options3, v);

        }).
                setTitleText("请选择学生")
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setSelectOptions(tvChooseStudent.getTag() != null ? (int) tvChooseStudent.getTag() : 0)
                .setContentTextSize(18).setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                .build();

        // 设置数据
        studentPicker.setPicker(lists);
    }

    /**
     * Opens on the index kept in tvStudyYear's tag, or 0; onYearSelected sets that tag.
     */
    private void showYearPicker() {
        yearPicker = new OptionsPickerBuilder(VisionCheckActivity.this, (options1, option2, options3, v) -> {
            // 返回的分别是三个级别的选中位置
            onYearSelected(options1, option2, options3, v);
        }).setTitleText("请选择时间")
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setSelectOptions(tvStudyYear.getTag() != null ? (int) tvStudyYear.getTag() : 0)
                .setContentTextSize(18).setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                .build();

        // 设置数据
        yearPicker.setPicker(schoolYears);
    }

    /**
     * studentOptions is the Options list from showStudentPicker and options1 is an index into it. Queries use
     * the stuNo set below.
     */
    private void onStudentSelected(List<Options> studentOptions, int options1, int option2, int options3, View v) {
        // Stored so the next rebuilt student picker starts on this student.
        tvChooseStudent.setTag(options1);
        tvChooseStudent.setText(studentOptions.get(options1).getTitle());
        studentCode = studentOptions.get(options1).getValue();
        healthEntity.setStuNo(studentOptions.get(options1).getValue());


    }

    /**
     * The picker has a single level, so only options1 is used.
     */
    private void onYearSelected(int options1, int option2, int options3, View v) {
        tvStudyYear.setTag(options1);
        selectStudyYear(options1);
    }

    /**
     * Fetches related students on every click. An empty list shows EmptyStudentDialog; otherwise a
     * new picker is built and shown.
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
                ResponseParser<Students> parser= new ResponseParser<Students>(Students.class,response.body());
                ResponseList<Students> rs = parser.parseList();

                if (rs != null && rs.getCode() == 0) {
                    // Replaces the earlier list even when the new one is empty, after which
                    // queryResult refuses to query.
                    students = rs.getResult();
                    if (students == null || students.size() == 0) {
                        new EmptyStudentDialog().show(getSupportFragmentManager(), "");
                    } else {
                        showStudentPicker();
                        // The list is non-empty here, so showStudentPicker has just assigned
                        // studentPicker.
                        studentPicker.show();
                    }
                } else {
                    ToastUtil.showToast(VisionCheckActivity.this, "学生消息请求失败");
                }
                hideLoading();
            }

        });
    }

}
