/*
 * Shows one student's report entries of the kind picked by the "type" extra: type 1 lists medical
 * examinations, type 2 common-disease results, and any other value prevention results. The student
 * comes from a sticky event delivered during register, or from saved state after recreation. Its
 * student code drives the single request made in onCreate. Each request callback appends the rows
 * to the list the adapter was built over, gives every row the student and notifies the adapter.
 * Tapping a row opens the examination detail for type 1 or the disease result detail otherwise.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.adapter.ReportSecondAdapter;
import com.evsatix.ningxia.eyesight.base.BaseActivity;
import com.evsatix.ningxia.eyesight.api.EyesightApi;
import com.evsatix.ningxia.eyesight.util.ResponseParser;
import com.evsatix.ningxia.eyesight.util.ToastUtil;
import com.evsatix.ningxia.eyesight.entity.ExamJudgmentResult;
import com.evsatix.ningxia.eyesight.entity.MedicalList;
import com.evsatix.ningxia.eyesight.entity.ResponseList;
import com.evsatix.ningxia.eyesight.entity.Students;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MedicalReportSecondActivity extends BaseActivity {
    private ReportSecondAdapter adapter;

    @BindView(R.id.lv)
    @SuppressLint("NonConstantResourceId")
    ListView lv;
    /**
     * Used for every type except 1, while medicalList is used only for type 1; the other one stays
     * null, so code must branch on type before touching either.
     */
    private List<ExamJudgmentResult> judgmentResults;
    private List<MedicalList> medicalList;
    /**
     * Given to every fetched row and read on clicks for the birthday extra; it is the only state
     * saved across recreation.
     */
    private Students student;
    private int type;

    /**
     * MAIN thread mode keeps the student assignment on the UI thread, where onCreate and the click
     * handler read it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getStudent(Students students) {
        this.student = students;
        // The event is consumed once, so a later screen does not receive this student again. The
        // student is kept in the saved state for a recreated screen.
        EventBus.getDefault().removeStickyEvent(students);
    }

    private void onReportItemClick(AdapterView<?> parent, View view, int position, long id) {
        // For type 1, position indexes medicalList and the health id is sent as a String; for any
        // other type, it indexes judgmentResults, and the detail screen also receives the
        // student's birthday and the type.
        if (this.type == 1) {
            startActivity(new Intent(this, MedicalReportThirdActivity.class).putExtra("healthId", String.valueOf(this.medicalList.get(position).getHealthId())));
        } else {
            startActivity(new Intent(this, DiseaseResultDetailActivity.class).putExtra("diseaseId", String.valueOf(this.judgmentResults.get(position).getId())).putExtra("birthday", this.student.getStBirth()).putExtra("type", this.type));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview);
        // This must come before the init*List calls below. They read student.getStudentCode(), and
        // student is set only when the sticky event is delivered here, or from the saved state.
        EventBus.getDefault().register(this);
        if (savedInstanceState != null) {
            this.student = (Students) savedInstanceState.getSerializable("student");
        }
        ButterKnife.bind(this);
        this.rightText.setVisibility(View.GONE);
        this.type = getIntent().getIntExtra("type", 1);
        // Same title mapping as the student list screen: 1 and 2 have their own titles, and any
        // other value uses the third.
        this.titleText.setText(this.type == 1 ? "体检报告" : this.type == 2 ? "体检结果与建议" : "多病共防结果");
        // Each branch builds the adapter over its list before starting the request, so the
        // callback only has to fill that list and notify the adapter.
        if (this.type == 1) {
            this.medicalList = new ArrayList<>();
            this.adapter = new ReportSecondAdapter(this, this.medicalList);
            initList();
        } else if (this.type == 2) {
            this.judgmentResults = new ArrayList<>();
            this.adapter = new ReportSecondAdapter(this, this.judgmentResults, this.type);
            initCommonDiseaseList();
        } else {
            this.judgmentResults = new ArrayList<>();
            this.adapter = new ReportSecondAdapter(this, this.judgmentResults, this.type);
            initPreventionList();
        }
        this.lv.setAdapter(this.adapter);
        this.lv.setOnItemClickListener(
                (parent, view, position, id) -> {
                    onReportItemClick(parent, view, position, id);
                });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the student is saved, not the fetched rows, so a recreated screen requests them
        // again from onCreate.
        outState.putSerializable("student", this.student);
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Fetches prevention results for the student's code; onError lets the base callback handle the
     * failure and then closes the loading dialog.
     */
    private void initPreventionList() {
        initLoadingDialog();
        showLoading();
        EyesightApi.getPreventionResults(
                this.student.getStudentCode(),
                this,
                new EyesightApi.ErrorHandlingCallback(this) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MedicalReportSecondActivity.this.hideLoading();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        ResponseList<ExamJudgmentResult> responseList =
                                new ResponseParser<>(ExamJudgmentResult.class, response.body()).parseList();
                        // Code 0 with a null or empty result shows a notice and leaves the list
                        // empty, and a non-zero code shows the server message; every path ends by
                        // hiding the loading dialog.
                        if (responseList.getCode() == 0) {
                            if (responseList.getResult() == null || responseList.getResult().isEmpty()) {
                                ToastUtil.showToast(MedicalReportSecondActivity.this, "没有多病共防信息");
                            } else {
                                // Rows are appended without clearing first, which holds because
                                // the request runs once per onCreate on a fresh list; the loop
                                // then gives every row in the list a reference to the student.
                                MedicalReportSecondActivity.this.judgmentResults.addAll(responseList.getResult());
                                for (ExamJudgmentResult result : MedicalReportSecondActivity.this.judgmentResults) {
                                    result.setStudents(MedicalReportSecondActivity.this.student);
                                }
                                MedicalReportSecondActivity.this.adapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtil.showToast(MedicalReportSecondActivity.this, responseList.getMessage());
                        }
                        MedicalReportSecondActivity.this.hideLoading();
                    }
                });
    }

    /**
     * Same flow as initPreventionList but against the common-disease endpoint; only the notice for
     * an empty result differs.
     */
    private void initCommonDiseaseList() {
        initLoadingDialog();
        showLoading();
        EyesightApi.getCommonDiseaseResults(
                this.student.getStudentCode(),
                this,
                new EyesightApi.ErrorHandlingCallback(this) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MedicalReportSecondActivity.this.hideLoading();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        ResponseList<ExamJudgmentResult> responseList =
                                new ResponseParser<>(ExamJudgmentResult.class, response.body()).parseList();
                        if (responseList.getCode() == 0) {
                            if (responseList.getResult() == null || responseList.getResult().isEmpty()) {
                                ToastUtil.showToast(MedicalReportSecondActivity.this, "没有常见病监测结果信息");
                            } else {
                                MedicalReportSecondActivity.this.judgmentResults.addAll(responseList.getResult());
                                for (ExamJudgmentResult result : MedicalReportSecondActivity.this.judgmentResults) {
                                    result.setStudents(MedicalReportSecondActivity.this.student);
                                }
                                MedicalReportSecondActivity.this.adapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtil.showToast(MedicalReportSecondActivity.this, responseList.getMessage());
                        }
                        MedicalReportSecondActivity.this.hideLoading();
                    }
                });
    }

    /**
     * Type 1 path: the same flow as the other two loaders, but it parses MedicalList rows into
     * medicalList, which the type 1 click handler reads by position.
     */
    private void initList() {
        initLoadingDialog();
        showLoading();
        EyesightApi.getMedicalList(
                this.student.getStudentCode(),
                this,
                new EyesightApi.ErrorHandlingCallback(this) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MedicalReportSecondActivity.this.hideLoading();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        ResponseList<MedicalList> responseList =
                                new ResponseParser<>(MedicalList.class, response.body()).parseList();
                        if (responseList.getCode() == 0) {
                            if (responseList.getResult() == null || responseList.getResult().isEmpty()) {
                                ToastUtil.showToast(MedicalReportSecondActivity.this, "没有体检信息");
                            } else {
                                MedicalReportSecondActivity.this.medicalList.addAll(responseList.getResult());
                                for (MedicalList medical : MedicalReportSecondActivity.this.medicalList) {
                                    medical.setStudents(MedicalReportSecondActivity.this.student);
                                }
                                MedicalReportSecondActivity.this.adapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtil.showToast(MedicalReportSecondActivity.this, responseList.getMessage());
                        }
                        MedicalReportSecondActivity.this.hideLoading();
                    }
                });
    }
}
