/*
 * Lets the user pick a school year and one of their related students, then fetch one term and
 * round of vision check results and open them in a detail screen. initData loads the year list and
 * seeds the shared query entity with the first year. The year picker and the student picker write
 * each choice both to a label and to that entity. Tapping a tip label stamps a term and round onto
 * the entity and calls submitQuery, which checks that a student is set before sending the entity
 * with the stored customer id.
 */
package com.evsatix.ningxia.eyesight.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lzy.okgo.model.Response;
import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.api.EyesightApi;
import com.evsatix.ningxia.eyesight.base.BaseFragment;
import com.evsatix.ningxia.eyesight.entity.CheckResultDetailEntity;
import com.evsatix.ningxia.eyesight.entity.Options;
import com.evsatix.ningxia.eyesight.entity.ResponseList;
import com.evsatix.ningxia.eyesight.entity.ResponseResult;
import com.evsatix.ningxia.eyesight.entity.Students;
import com.evsatix.ningxia.eyesight.entity.VisionHealthStrEntity;
import com.evsatix.ningxia.eyesight.ui.activity.CheckResultDetailActivity;
import com.evsatix.ningxia.eyesight.ui.fragment.dialog.EmptyStudentDialog;
import com.evsatix.ningxia.eyesight.util.DateUtils;
import com.evsatix.ningxia.eyesight.util.ResponseParser;
import com.evsatix.ningxia.eyesight.util.PrefsUtil;
import com.evsatix.ningxia.eyesight.util.SchoolYearUtil;
import com.evsatix.ningxia.eyesight.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CheckResultFragment extends BaseFragment {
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
     * Built on the first tap of the year label and reused after that, so its option list stays the
     * one loaded in initData.
     */
    private OptionsPickerView studyYearPicker;
    //学年选择
    private List<Options> studyYearOptions;
    //学生选择
    private OptionsPickerView studentPicker;
    /**
     * Null until loadStudents succeeds, and replaced on every successful load, even by a null or
     * empty list.
     */
    private List<Students> students;
    /**
     * schoolYear holds the chosen year's value and studentCode the chosen student's code; the
     * request itself reads the same values from entity.
     */
    private String schoolYear, studentCode;
    /**
     * Shared query state: the year comes from initData or the year picker, the student number from
     * the student picker, and the term and round from the last tip label tapped; values persist
     * between queries.
     */
    VisionHealthStrEntity entity = new VisionHealthStrEntity();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_check_result;
    }

    @Override
    protected void initData() {
        // Index 0 is taken as the default year, so the list must not be empty or get(0) throws.
        studyYearOptions = SchoolYearUtil.getSchoolYearOptions();
        schoolYear = studyYearOptions.get(0).getValue();
        tvStudyYear.setText(studyYearOptions.get(0).getTitle());
        // Seeding entity here lets a query run even if the year picker is never opened.
        entity.setSchoolYear(studyYearOptions.get(0).getValue());
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // Only the first-round label of each term stays visible, and a view set to GONE takes no
        // taps.
        tvTip2.setVisibility(View.GONE);
        tvTip4.setVisibility(View.GONE);
    }

    @OnClick({R.id.tv_choose_student, R.id.tv_tip1, R.id.tv_tip2, R.id.tv_tip3, R.id.tv_tip4, R.id.tv_study_year})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Term and round go out as strings: tip1 is term 1 round 1, tip2 term 1 round 2, tip3
            // term 2 round 1, tip4 term 2 round 2.
            case R.id.tv_tip1:
                entity.setSchoolTerm("1");
                entity.setRounds("1");
                // Term and round are written before submitQuery's checks, so a rejected tap still
                // leaves them on entity.
                submitQuery();
                break;
            case R.id.tv_tip2:
                entity.setSchoolTerm("1");
                entity.setRounds("2");
                submitQuery();
                break;
            case R.id.tv_tip3:
                entity.setSchoolTerm("2");
                entity.setRounds("1");
                submitQuery();
                break;
            case R.id.tv_tip4:
                entity.setSchoolTerm("2");
                entity.setRounds("2");
                submitQuery();
                break;
            case R.id.tv_choose_student:
                // Each tap fetches the student list again instead of reusing the list already
                // held.
                loadStudents();
                break;
            case R.id.tv_study_year:
                // showStudyYearPicker only builds the picker; show() is called here on the first
                // tap and on every later one.
                if (studyYearPicker == null) {
                    showStudyYearPicker();
                }
                studyYearPicker.show();
                break;
        }
    }

    /**
     * @function 提交查询
     */
    private void submitQuery() {
        // onStudentSelected is the only shown code that sets this label's text, so this check
        // catches a query before any pick.
        if (TextUtils.isEmpty(tvChooseStudent.getText())) {
            ToastUtil.showToast(activity, "请先选择学生");
            return;
        }
        // A pick can be followed by a reload that returns no students, which empties the list
        // while the old name stays in the label.
        if (students == null || students.size() == 0) {
            ToastUtil.showToast(activity, "请先关联学生");
            return;
        }
        if (TextUtils.isEmpty(entity.getStuNo())) {
            ToastUtil.showToast(activity, "请先关联学生");
            return;
        }
        initLoadingDialog();
        showLoading();

        // The customer id is read from preferences under "customer_id", falling back to an empty
        // string.
        EyesightApi.getVisionCheckResult(PrefsUtil.getString(getContext(), "customer_id", ""), entity, getContext(), new EyesightApi.ErrorHandlingCallback(getContext()) {
            @Override
            public void onError(Response<String> response) {
                // The base callback handles the error itself; this override only adds hiding the
                // loading view.
                super.onError(response);
                hideLoading();
            }

            @Override
            public void onSuccess(Response<String> response) {
                ResponseParser<CheckResultDetailEntity> parser = new ResponseParser<>(CheckResultDetailEntity.class, response.body());
                ResponseResult<CheckResultDetailEntity> result = parser.parseResult();
                // A null parse or a non-zero code ends in the empty-result toast; a zero code with
                // a null result gets the no-data toast instead.
                if (result != null && result.getCode() == 0) {
                    if (result.getResult() == null) {
                        ToastUtil.showToast(activity, "暂无数据");
                        // Needed before the early return, which skips the hideLoading at the end.
                        hideLoading();
                        return;
                    }
                    Intent intent = new Intent(getContext(), CheckResultDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The result is sent under the key "entity" as a Serializable extra.
                    bundle.putSerializable("entity", result.getResult());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(activity, "本轮视力检查结果为空");
                }
                // Runs after the detail screen opens and after the non-zero-code toast alike.
                hideLoading();
            }
        });

    }

    /**
     * @function 展示学年选择器
     */
    private void showStudyYearPicker() {
        // Repeats the caller's null check, so a second call never rebuilds the picker.
        if (studyYearPicker == null) {
            // The preselected row is the index kept in the year label's tag, or 0 when no tag is
            // set yet; the picker is hosted in the activity's content view.
            studyYearPicker = new OptionsPickerBuilder(getContext(), this::onStudyYearSelected)
                    .setTitleText("请选择时间")//标题
                    .setSubmitColor(0xFF000000)
                    .setCancelColor(0xFF000000)
                    .setSelectOptions(tvStudyYear.getTag() != null ? (int) tvStudyYear.getTag() : 0)
                    .setContentTextSize(18)
                    .setDecorView(activity.getWindow().getDecorView().findViewById(android.R.id.content))
                    .build();
            // Only one column is supplied, so the callback's second and third indices go unused.
            studyYearPicker.setPicker(studyYearOptions);
        }
    }

    /**
     * @function 展示学生选择器
     */
    private void showStudentPicker() {
        // loadStudents already handles the empty case before calling here; this check repeats it
        // locally.
        if (students == null || students.size() == 0) {
            ToastUtil.showToast(activity, "学生信息加载失败");
            return;
        }
        // Each student becomes an Options with the name as title and the code as value, in list
        // order, so a picker index maps straight back into data.
        List<Options> data = new ArrayList<>();
        for (Students student : students) {
            data.add(new Options(student.getStudentName(), student.getStudentCode()));
        }
        // Rebuilt on every load so it shows the latest list; the lambda captures data so the
        // callback reads the same list the picker shows, and the tag reopens the last chosen
        // index, e.g. tag 2 starts on the third student.
        studentPicker = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> onStudentSelected(data, options1, option2, options3, v))
                .setTitleText("请选择学生")//标题
                .setSubmitColor(0xFF000000)
                .setCancelColor(0xFF000000)
                .setSelectOptions(tvChooseStudent.getTag() != null ? (int) tvChooseStudent.getTag() : 0)
                .setContentTextSize(18)
                .setDecorView(activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        studentPicker.setPicker(data);
    }

    /**
     * @function 选中学生
     */
    private void onStudentSelected(List<Options> data, int options1, int option2, int options3, View v) {
        // The tag stores the index so the next rebuild of the picker preselects it.
        tvChooseStudent.setTag(options1);
        tvChooseStudent.setText(data.get(options1).getTitle());

        studentCode = data.get(options1).getValue();
        // stuNo is the field submitQuery checks and sends.
        entity.setStuNo(data.get(options1).getValue());
    }

    /**
     * @function 选中学年
     */
    private void onStudyYearSelected(int options1, int option2, int options3, View v) {
        // The tag is read only when the year picker is built, and that happens just once.
        tvStudyYear.setTag(options1);
        selectStudyYear(options1);
    }

    /**
     * Copies the chosen year into the label, schoolYear and entity, and relabels the two visible
     * tips as that year's first-term and second-term first-round checks.
     */
    private void selectStudyYear(int index) {
        // Only an empty list is guarded; index is not range-checked and comes from the picker's
        // own rows.
        if (studyYearOptions == null || studyYearOptions.size() == 0) {
            return;
        }
        tvStudyYear.setText(studyYearOptions.get(index).getTitle());
        schoolYear = studyYearOptions.get(index).getValue();
        tvTip1.setText(studyYearOptions.get(index).getTitle() + "上学期第一轮视力检查");
        tvTip3.setText(studyYearOptions.get(index).getTitle() + "下学期第一轮视力检查");
        entity.setSchoolYear(studyYearOptions.get(index).getValue());
    }

    /**
     * @function 加载学生
     */
    private void loadStudents() {
        showLoading();
        // The activity serves as context for the request and for its error handling.
        EyesightApi.queryRelatedStudents(activity, new EyesightApi.ErrorHandlingCallback(activity) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
            }

            @Override
            public void onSuccess(Response<String> response) {
                ResponseParser<Students> parser = new ResponseParser<>(Students.class, response.body());
                // Code 0 means success; a null parse or any other code shows the request-failed
                // toast below.
                ResponseList<Students> info = parser.parseList();
                if (info != null && info.getCode() == 0) {
                    students = info.getResult();
                    if (students == null || students.size() == 0) {
                        // No students shows the empty-student dialog instead of a picker.
                        EmptyStudentDialog studentDialog = new EmptyStudentDialog();
                        studentDialog.show(getFragmentManager(), "");
                    } else {
                        // showStudentPicker only builds the picker, so show() follows it here.
                        showStudentPicker();
                        studentPicker.show();
                    }
                } else {
                    ToastUtil.showToast(activity, "学生消息请求失败");
                }
                // Runs on every success path, including the dialog and failure-toast cases.
                hideLoading();
            }
        });
    }
}
