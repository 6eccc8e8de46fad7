/*
 * Lets the user pick one of their related students, fills the shared Factors with that student's
 * details, and decides how the survey continues. The student list comes from the server into a
 * lazily built picker. Choosing a student loads the student's details into Factors and the city,
 * area, test point and school labels. Next asks the server for an existing report for that
 * student. With none, it posts ChangeStudentEvent and reports step 1 to the host. With one, it
 * asks for confirmation, then loads the report, posts it sticky with mode "3", restarts
 * SightCheckFactorActivity and finishes the current activity.
 */
package com.evsatix.ningxia.eyesight.ui.fragment.sightEffectFactor;

import android.content.Context;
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
import com.evsatix.ningxia.eyesight.callback.IntCallback;
import com.evsatix.ningxia.eyesight.entity.event.ChangeStudentEvent;
import com.evsatix.ningxia.eyesight.entity.Factors;
import com.evsatix.ningxia.eyesight.entity.Options;
import com.evsatix.ningxia.eyesight.entity.ResponseList;
import com.evsatix.ningxia.eyesight.entity.ResponseResult;
import com.evsatix.ningxia.eyesight.entity.SelectStudent;
import com.evsatix.ningxia.eyesight.entity.Students;
import com.evsatix.ningxia.eyesight.ui.activity.SightCheckFactorActivity;
import com.evsatix.ningxia.eyesight.ui.fragment.dialog.ConfirmDialog;
import com.evsatix.ningxia.eyesight.ui.fragment.dialog.InfoDialog;
import com.evsatix.ningxia.eyesight.util.ResponseParser;
import com.evsatix.ningxia.eyesight.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视力影响因素调查
 */

public class FactorFragment extends BaseFragment implements ConfirmDialog.ConfirmListener {

    /**
     * The text of tvChooseStudent is what Next checks to decide whether a student was picked, so
     * it must only be set together with selectedStudentId.
     */
    @BindView(R.id.tv_choose_student)
    TextView tvChooseStudent;
    @BindView(R.id.tv_choose_city)
    TextView tvChooseCity;
    @BindView(R.id.tv_choose_area)
    TextView tvChooseArea;
    @BindView(R.id.tv_choose_test_point)
    TextView tvChooseTestPoint;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    /**
     * Built in initViews with this fragment as listener; its confirm button leads to onConfirm and
     * so to loadHistoryRecord.
     */
    private ConfirmDialog confirmDialog;
    /**
     * Null until the first successful load, then replaced by each later load.
     */
    private List<Students> students;
    /**
     * Null means the picker must be built from the current students before it is shown.
     */
    private OptionsPickerView<Options> optionsPicker;
    /**
     * The host activity. onResult(1) moves it on from this step.
     */
    private IntCallback stepCallback;
    /**
     * Normally the same object as the host activity's factors, so the values written in
     * loadStudentDetail are visible to later steps.
     */
    private Factors factors;
    /**
     * Set by the picker and passed to checkStudentInfo on Next.
     */
    private String selectedStudentId;
    /**
     * Report id from the last lookup. Non-empty means the student already has a report, and
     * onConfirm opens that report.
     */
    private String recordId;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement IntCallback and be a SightCheckFactorActivity; otherwise these
        // casts throw ClassCastException.
        stepCallback = (IntCallback) context;
        factors = ((SightCheckFactorActivity) context).factors;
        // When the activity has no Factors yet, a new one is kept only in this fragment; the
        // activity's field stays null.
        if (factors == null) {
            factors = new Factors();
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroy; the isRegistered guard there skips unregistering
        // when registration never happened.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        confirmDialog = new ConfirmDialog();
        confirmDialog.setListener(this);
    }

    @Override
    protected void initData() {
        loadStudents();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sight_check_factor;
    }

    /**
     * The loading indicator is hidden on both paths. A reload does not clear the current
     * selection, so the chosen student text and selectedStudentId stay as they were.
     */
    private void loadStudents() {
        showLoading();
        EyesightApi.queryRelatedStudents(activity, new EyesightApi.ErrorHandlingCallback(activity) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
            }

            @Override
            public void onSuccess(Response<String> response) {
                ResponseList<Students> result = new ResponseParser<>(Students.class,response.body()).parseList();
                if (result.getCode() == 0) {
                    students = result.getResult();
                    // the picker is built anew from the loaded list when next opened
                    optionsPicker = null;
                    // With no students the picker stays null, and tapping the student field then
                    // shows the load-failed toast.
                    if (students==null||students.size() == 0) {
                        new InfoDialog().show(FactorFragment.this.getParentFragmentManager(), "");
                    }
                } else {
                    ToastUtil.showToast(activity, "学生消息请求失败");
                }
                hideLoading();
            }
        });
    }


    /**
     * Any Students object posted on the bus triggers a full reload on the main thread; the posted
     * payload itself is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStudents(Students message) {
        loadStudents();
    }

    @OnClick({R.id.tb_back, R.id.tv_choose_student, R.id.tv_choose_city, R.id.tv_choose_area, R.id.tv_choose_test_point, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_back:
                activity.finish();
                break;
            case R.id.tv_choose_student:
                if (students != null&&students.size()!=0) {
                    // The picker is built once for each loaded list of students.
                    if (optionsPicker == null) {
                        showStudentPicker();
                    }
                    // Students is non-empty here, so showStudentPicker has built the picker and it
                    // is not null.
                    optionsPicker.show();
                } else {
                    ToastUtil.showToast(activity, "学生信息加载失败");
                }
                break;

            case R.id.tv_next:
                // The check uses the displayed name, not selectedStudentId; both are set together
                // in the picker callback.
                if (TextUtils.isEmpty(tvChooseStudent.getText().toString())) {
                    ToastUtil.showToast(getContext(), "请选择学生");
                } else {
                    checkStudentInfo(selectedStudentId);
                }
                break;
        }
    }

    /**
     * Looks up the report for the student with the fixed argument "1". Only onSuccess is
     * overridden, so failures go to ErrorHandlingCallback's default handling and no loading
     * indicator is shown.
     */
    private void checkStudentInfo(String studentId) {
        EyesightApi.getReportByStudentIdAndSchoolYear(studentId, "1", activity, new EyesightApi.ErrorHandlingCallback(activity) {
            @Override
            public void onSuccess(Response<String> response) {
                ResponseResult<String> result = new ResponseParser<>(String.class,response.body()).parseResult();
                if (result.getCode() == 0) {
                    recordId = result.getResult();
                    // An empty result means no report exists. ChangeStudentEvent makes
                    // FactorStudentInfoFragment rebuild its form from factors before the host is
                    // told to move to step 1.
                    if (TextUtils.isEmpty(recordId)) {
                        EventBus.getDefault().post(new ChangeStudentEvent());
                        stepCallback.onResult(1);
                    } else {
                        confirmDialog.show(FactorFragment.this.getParentFragmentManager(), "");
                    }
                } else {
                    ToastUtil.showToast(activity, "查询学生信息失败");
                }
            }
        });
    }


    /**
     * Copies the selected student's record into the shared factors and shows its city, county and
     * school. This runs as soon as a student is picked, before Next.
     */
    private void loadStudentDetail(String studentId) {
        EyesightApi.getReportsByStudentId(studentId, activity, new EyesightApi.ErrorHandlingCallback(activity) {
            @Override
            public void onSuccess(Response<String> response) {
                ResponseResult<SelectStudent> result = new ResponseParser<>(SelectStudent.class,response.body()).parseResult();
                if (result.getCode() == 0) {
                    SelectStudent student = result.getResult();
                    factors.setStudentId(student.getStudentId());
                    factors.setStudentName(student.getStudentName());
                    factors.setStudentNo(student.getStudentNo());
                    factors.setCityCode(student.getCityCode());
                    factors.setCityName(student.getCityName());
                    factors.setCountyCode(student.getCountyCode());
                    factors.setCountyName(student.getCountyName());
                    factors.setSid(student.getSid());
                    factors.setSname(student.getSname());
                    factors.setGname(student.getGname());
                    factors.setGcode(student.getGcode());
                    factors.setSex(student.getSex());
                    tvChooseCity.setText(student.getCityName());
                    tvChooseArea.setText(student.getCountyName());
                    tvSchoolName.setText(student.getSname());
                    // A monitor id of "1" or "2" sets the label and both monitor fields. Any other
                    // value leaves the label and factors' monitor fields as the previous student
                    // left them.
                    if ("1".equals(student.getMonitorId())) {
                        tvChooseTestPoint.setText("城区");
                        factors.setMonitorId("1");
                        factors.setMonitorName("城区");
                    } else if ("2".equals(student.getMonitorId())) {
                        tvChooseTestPoint.setText("郊区");
                        factors.setMonitorId("2");
                        factors.setMonitorName("郊区");
                    }
                } else {
                    ToastUtil.showToast(activity, "该学生信息请求失败");
                }
            }
        });
    }

    /**
     * The Factors received here is a local that hides the field; the shared factors is not
     * changed.
     */
    private void loadHistoryRecord(String recordId) {
        EyesightApi.updateReportView(recordId, "1", activity, new EyesightApi.ErrorHandlingCallback(activity) {
            @Override
            public void onSuccess(Response<String> response) {
                ResponseResult<Factors> result = new ResponseParser<>(Factors.class,response.body()).parseResult();
                if (result.getCode() == 0) {
                    Factors factors = result.getResult();
                    factors.setMode("3");
                    // Posted sticky before the new activity starts, so a subscriber that registers
                    // later in that activity still receives it.
                    EventBus.getDefault().postSticky(factors);
                    FactorFragment.this.startActivity(new Intent(activity, SightCheckFactorActivity.class));
                    // Finishing the current activity leaves only the new one showing the loaded
                    // report.
                    activity.finish();
                } else {
                    ToastUtil.showToast(activity, "历史记录查询失败");
                }
            }
        });
    }

    /**
     * 创建学生选择器
     */
    private void showStudentPicker() {
        // Builds a one-column picker from the student list. The option title is the name and the
        // value is the id. An empty or missing list shows a toast instead.
        if (students != null && students.size() != 0) {
            // Final so the selection lambda can read the options by index.
            final List<Options> options = new ArrayList<>();
            for (Students student : students) {
                options.add(new Options(student.getStudentName(),student.getStudentId()));
            }
            if (optionsPicker == null) {
                OptionsPickerBuilder builder = new
                        OptionsPickerBuilder(activity, (index, option2, option3, v) -> {
                    // The tag stores the chosen position, and the next picker built after a reload
                    // starts on it. For example, choosing index 2 makes the rebuilt picker open on
                    // the third entry of the new list.
                    tvChooseStudent.setTag(index);
                    tvChooseStudent.setText(options.get(index).getTitle());
                    selectedStudentId = options.get(index).getValue();
                    // Picking a student loads that student's details at once, so the form fills in
                    // before Next is pressed.
                    loadStudentDetail(selectedStudentId);
                });
                builder.setTitleText("请选择学生");
                // ARGB values: fully opaque black for both buttons.
                builder.setSubmitColor(0xff000000);
                builder.setCancelColor(0xff000000);
                builder.setSelectOptions(tvChooseStudent.getTag() != null ? (int) tvChooseStudent.getTag() : 0);
                builder.setContentTextSize(18);
                // Attaches the picker to the activity's content view rather than to this
                // fragment's view.
                builder.setDecorView(activity.getWindow().getDecorView().findViewById(android.R.id.content));
                optionsPicker = builder.build();
                optionsPicker.setPicker(options);
            }
            // Return so the toast below only shows on empty input.
            return;
        }
        ToastUtil.showToast(activity, "学生信息加载失败");
    }

    @Override
    public void onConfirm() {
        loadHistoryRecord(recordId);
    }
}
