/*
 * Lets the user pick a student from a list fetched from the server and shows that student's
 * region, school, area and monitor point. On submit it either opens the student's existing report
 * or moves the host to its next step. The picker's listener loads the picked student's details
 * into selectedStudent. Submit then asks the server for an existing report: if one exists it shows
 * ConfirmDialog, and onConfirm opens that report in SightCheckStuHealthyActivity. Otherwise it
 * copies the details into the host's shared Healths object and calls the host's IntCallback with
 * 1. onAttach must run first to obtain the host and its Healths, and a Students event on EventBus
 * reloads the list.
 */
package com.evsatix.ningxia.eyesight.ui.fragment.studentHealthStatus;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.evsatix.ningxia.eyesight.entity.Healths;
import com.evsatix.ningxia.eyesight.entity.Options;
import com.evsatix.ningxia.eyesight.entity.ResponseList;
import com.evsatix.ningxia.eyesight.entity.ResponseResult;
import com.evsatix.ningxia.eyesight.entity.SelectStudent;
import com.evsatix.ningxia.eyesight.entity.Students;
import com.evsatix.ningxia.eyesight.ui.activity.SightCheckStuHealthyActivity;
import com.evsatix.ningxia.eyesight.ui.fragment.dialog.ConfirmDialog;
import com.evsatix.ningxia.eyesight.ui.fragment.dialog.InfoDialog;
import com.evsatix.ningxia.eyesight.util.KeyboardUtil;
import com.evsatix.ningxia.eyesight.util.ResponseParser;
import com.evsatix.ningxia.eyesight.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudentHealthFragment extends BaseFragment implements ConfirmDialog.ConfirmListener {


    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_choose_city)
    TextView tvChooseCity;
    @BindView(R.id.tv_choose_area)
    TextView tvChooseArea;
    @BindView(R.id.tv_choose_county)
    TextView tvChooseCounty;
    @BindView(R.id.tv_choose_testPoint)
    TextView tvChooseTestPoint;
    @BindView(R.id.et_school_name)
    TextView etSchoolName;
    @BindView(R.id.tv_choose_student)
    TextView tvChooseStudent;

    /**
     * Built on first open from the current students list and set back to null whenever the list
     * reloads, so the next open rebuilds it.
     */
    private OptionsPickerView<Options> studentPicker;
    private ConfirmDialog dialog;
    /**
     * The host activity, cast in onAttach; resetHealthData calls it with 1 to advance the host.
     */
    private IntCallback stepListener;
    private List<Students> students;
    /**
     * Null from the moment a student is picked until the details call succeeds, and it stays null
     * if that call fails or returns no result; submit refuses to go on while it is null.
     */
    private SelectStudent selectedStudent;
    /**
     * Starts as the host activity's own Healths instance, so changes here are seen by the host;
     * resetHealthData may replace it with a fresh instance.
     */
    private Healths healths;
    /**
     * selectedIndex is the picker position last chosen, and lastIndex is the position whose data
     * was last passed on; both stay -1 until the first pick and the first advance.
     */
    private int selectedIndex = -1;
    private int lastIndex = -1;
    /**
     * Id of an existing report returned by checkExistingRecord, read by onConfirm when the user
     * accepts the dialog.
     */
    private String recordId;
    private String selectedStudentId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_student_health;
    }

    @Override
    protected void initData() {
        loadStudents();
    }

    /**
     * The isRegistered check means the bus is not touched when onActivityCreated() never registered this fragment.
     */
    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    protected void initViews(View root, Bundle savedInstanceState) {
        // One dialog is reused for every submit; registering this fragment as its listener is what
        // routes the user's confirmation to onConfirm.
        dialog = new ConfirmDialog();
        dialog.setListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStudents(Students state) {
        loadStudents();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This pairs with the unregister in onDestroy().
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.back, R.id.tv_choose_student, R.id.tv_choose_city, R.id.tv_choose_area, R.id.tv_choose_county, R.id.tv_choose_testPoint, R.id.sbumit})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.back:
                activity.finish();
                break;
            case R.id.tv_choose_student:
                // The keyboard is closed before the picker opens so it does not cover the wheel.
                KeyboardUtil.hideKeyboardViews(activity, etSchoolName);
                if (students == null || students.size() == 0) {
                    ToastUtil.showToast(activity, "学生信息加载失败");
                    return;
                }
                // The picker is built once and reused. showStudentPicker only skips building when
                // the list is empty, and that case has already returned above, so studentPicker is
                // set when show() is called.
                if (studentPicker == null)
                    showStudentPicker();
                studentPicker.show();
                break;
            case R.id.sbumit:

                // The student label is only filled by the picker listener, so empty text means no
                // student has been picked yet.
                if (TextUtils.isEmpty(tvChooseStudent.getText().toString())) {
                    ToastUtil.showToast(getContext(), "请选择学生");
                    return;
                }

                // The picked student's details must have loaded; a failed load leaves none.
                if (selectedStudent == null) {
                    ToastUtil.showToast(activity, "该学生信息请求失败");
                    return;
                }
                // The picker option's value, stored when the student was picked, is used rather
                // than a field of selectedStudent.
                String studentId = selectedStudentId;

                // Memeriksa apakah ada data untuk siswa yang dipilih
                checkExistingRecord(studentId);
                break;
        }
    }

    // Grade codes whose last two digits exceed 6 use version "2"
    private String getVersionType(String gradeCode) {
        if (TextUtils.isEmpty(gradeCode)) return "1";

        try {
            // Takes the last two characters: for example "0107" gives 7, which returns "2", and
            // "0105" gives 5, which returns "1". A one-character code makes substring throw, and a
            // non-numeric tail makes valueOf throw; both are caught and return "1".
            String gradeStr = gradeCode.substring(gradeCode.length() - 2);
            int grade = Integer.valueOf(gradeStr);
            return grade > 6 ? "2" : "1";
        } catch (Exception e) {

            e.printStackTrace();
            return "1";
        }
    }

    /**
     * Memeriksa apakah ada data untuk siswa yang dipilih
     */
    private void checkExistingRecord(String recordId) {
        // The student id goes out with the fixed second argument "2"; the callback decides between
        // the existing-report path and the advance path.
        EyesightApi.getReportByStudentIdAndSchoolYear(recordId, "2", activity,
                new EyesightApi.ErrorHandlingCallback(activity) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ResponseResult<String> result = new ResponseParser<String>(String.class,
                                response.body()).parseResult();

                        // Code 0 means the query itself worked; a non-empty result is the id of a
                        // report already on file, and an empty or null result means none, so the
                        // form data is prepared and the host advances.
                        if (result.getCode() == 0) {
                            StudentHealthFragment.this.recordId = result.getResult();
                            // Jika ada data, tampilkan dialog konfirmasi, jika tidak reset data
                            if (!TextUtils.isEmpty(StudentHealthFragment.this.recordId)) {
                                dialog.show(StudentHealthFragment.this.getParentFragmentManager(), "");
                            } else {
                                resetHealthData();
                            }
                        } else {
                            ToastUtil.showToast(activity, "查询学生信息失败");
                        }
                    }
                });
    }

    private void resetHealthData() {
        // On the first advance (lastIndex -1), or when the same position is picked again, the
        // existing Healths is refilled in place and keeps any other data already entered. For a
        // different student, for example position 5 after 2, a new Healths is filled and posted so
        // subscribers drop the old student's data.
        if (lastIndex == -1 || selectedIndex == lastIndex) {
            fillHealthsFromStudent();
        } else {
            healths = new Healths();
            fillHealthsFromStudent();
            EventBus.getDefault().post(healths);
        }
        // Recorded only after the data is handed on, so the next comparison is against the student
        // actually passed forward.
        lastIndex = selectedIndex;
        stepListener.onResult(1);
    }

    @Override
    public void onConfirm() {
        // recordId was set by the last successful checkExistingRecord call, which is the only path
        // that shows the dialog.
        viewHistory(recordId);
    }

    private void viewHistory(String reportId) {
        EyesightApi.updateReportView(reportId, "2", activity,
                new EyesightApi.ErrorHandlingCallback(activity) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ResponseResult<Healths> result = new ResponseParser<Healths>(Healths.class,
                                response.body()).parseResult();

                        if (result.getCode() == 0) {
                            Healths data = result.getResult();

                            // The report is marked with mode "3" and posted sticky, so the
                            // activity started next can receive it even though it subscribes after
                            // the post; this fragment's activity is then finished.
                            data.setMode("3");
                            EventBus.getDefault().postSticky(data);
                            StudentHealthFragment.this.startActivity(new Intent(activity, SightCheckStuHealthyActivity.class));
                            activity.finish();
                        } else {
                            ToastUtil.showToast(activity, "历史记录查询失败");
                        }
                    }
                });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both casts require the host to be a SightCheckStuHealthyActivity that implements
        // IntCallback; any other host throws ClassCastException here.
        stepListener = (IntCallback) context;
        SightCheckStuHealthyActivity btivity = (SightCheckStuHealthyActivity) context;
        // Shares the host's instance rather than a copy, so fillHealthsFromStudent writes straight
        // into the host's data.
        healths = btivity.healths;
    }

    private void showStudentPicker() {
        if (students == null || students.size() == 0) {
            ToastUtil.showToast(activity, "学生信息加载失败");
            return;
        }
        // Options are built in the same order as students, so a picker position indexes both lists
        // and gives the matching name and id.
        List<Options> options = new ArrayList<>();
        for (Students student : students) {
            Options o = new Options(student.getStudentName(), student.getStudentId());
            options.add(o);
        }
        if (studentPicker == null) {
            // On confirmation the listener remembers the position in the label's tag, clears the
            // test point and area both on screen and in healths, and nulls selectedStudent so
            // submit waits for the new details.
            OptionsPickerBuilder pvOptions = new OptionsPickerBuilder(activity, (pos, pos2, pos3, v) -> {
                tvChooseStudent.setTag(pos);
                tvChooseStudent.setText(options.get(pos).getTitle());
                selectedIndex = pos;
                tvChooseTestPoint.setText("");
                tvChooseTestPoint.setHint("请选择监测点");
                healths.setMonitorId("");
                healths.setMonitorName("");

                tvChooseArea.setText("");
                tvChooseArea.setHint("请选择片区");
                healths.setPlaceType("");

                selectedStudentId = options.get(pos).getValue();
                selectedStudent = null;

                loadSelectedStudent(options.get(pos).getValue());

            });
            pvOptions.setTitleText("请选择学生");
            pvOptions.setSubmitColor(Color.BLACK);
            pvOptions.setCancelColor(Color.BLACK);
            // The tag survives list reloads, so a rebuilt picker opens on the last chosen
            // position; before any pick it opens on 0.
            pvOptions.setSelectOptions(tvChooseStudent.getTag() != null ? (int) tvChooseStudent.getTag() : 0);
            pvOptions.setContentTextSize(18);
            pvOptions.setDecorView(activity.getWindow().getDecorView().findViewById(android.R.id.content));
            studentPicker = pvOptions.build();
            studentPicker.setPicker(options);
        }
    }
    private void loadSelectedStudent(String studentId) {
        EyesightApi.getReportsByStudentId(studentId, activity,
                new EyesightApi.ErrorHandlingCallback(activity) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ResponseResult<SelectStudent> result = new ResponseParser<SelectStudent>(SelectStudent.class,
                                response.body()).parseResult();
                        if (result.getCode() == 0) {
                            // A null result returns early, leaving selectedStudent null so submit
                            // still reports the failure.
                            selectedStudent = result.getResult();
                            if(selectedStudent == null){
                                return;
                            }

                            tvChooseCity.setText(selectedStudent.getCityName());
                            tvChooseCounty.setText(selectedStudent.getCountyName());
                            etSchoolName.setText(selectedStudent.getSname());

                            // Place types "1", "2" and "3" each map to a fixed area label; any
                            // other value leaves the area empty as the picker listener cleared it.
                            if(!isEmptyText(selectedStudent.getPlaceType())) {
                                switch (selectedStudent.getPlaceType()) {
                                    case "1":
                                        tvChooseArea.setText("好片");
                                        break;
                                    case "2":
                                        tvChooseArea.setText("中片");
                                        break;
                                    case "3":
                                        tvChooseArea.setText("差片");
                                        break;
                                    default:

                                        break;
                                }
                            }
                            if(!isEmptyText(selectedStudent.getMonitorId())){
                                // Monitor id "1" picks one label and any other non-empty id picks
                                // the other.
                                tvChooseTestPoint.setText(selectedStudent.getMonitorId().equals("1") ? "城区" : "郊区");
                            }

                        } else {
                            ToastUtil.showToast(activity, "该学生信息请求失败");
                        }
                    }
                });
    }


    /**
     * Callers reach this only after submit checked that selectedStudent is not null, so every
     * getter here has a student to read from.
     */
    private void fillHealthsFromStudent() {
        healths.setStudentName(selectedStudent.getStudentName());
        healths.setStudentId(selectedStudent.getStudentId());
        healths.setStudentNo(selectedStudent.getStudentNo());
        // The source is always set to "1" for records started from this screen.
        healths.setSource("1");

        healths.setProvinceCode(selectedStudent.getProvinceCode());
        healths.setProvinceName(selectedStudent.getProvinceName());
        healths.setCityCode(selectedStudent.getCityCode());
        healths.setCityName(selectedStudent.getCityName());
        healths.setCountyCode(selectedStudent.getCountyCode());
        healths.setCountyName(selectedStudent.getCountyName());

        healths.setSid(selectedStudent.getSid());
        healths.setSname(selectedStudent.getSname());
        healths.setGname(selectedStudent.getGname());
        healths.setSname(selectedStudent.getSname());
        healths.setGcode(selectedStudent.getGcode());
        healths.setSex(selectedStudent.getSex());
        // Derived from the grade code by getVersionType rather than copied, so an unreadable code
        // falls back to "1".
        healths.setVersionType(getVersionType(selectedStudent.getGcode()));

        healths.setPlaceType(selectedStudent.getPlaceType());
        healths.setMonitorId(selectedStudent.getMonitorId());
        // Unlike the screen, which leaves the test point blank for an empty id, this writes the
        // non-"1" label for any id other than "1", including null.
        healths.setMonitorName("1".equals(selectedStudent.getMonitorId()) ? "城区" : "郊区");

    }

    private void loadStudents() {
        // The loading indicator is hidden on both the error and success paths, so it cannot stay
        // on screen after the call ends.
        showLoading();
        EyesightApi.queryRelatedStudents(activity, new EyesightApi.ErrorHandlingCallback(activity) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        ResponseList<Students> result = new ResponseParser<Students>(Students.class,
                                response.body()).parseList();
                        if (result.getCode() == 0) {
                            StudentHealthFragment.this.students = result.getResult();
                            // the picker is built anew from the loaded list when next opened
                            studentPicker = null;
                            // A successful call with no students shows InfoDialog instead of a
                            // toast; the picker then refuses to open until a reload brings
                            // students.
                            if (students == null || students.size() == 0)
                                new InfoDialog().show(StudentHealthFragment.this.getParentFragmentManager(), "");
                        } else {
                            ToastUtil.showToast(activity, "学生消息请求失败");
                        }
                        hideLoading();
                    }
                }
        );
    }


}
