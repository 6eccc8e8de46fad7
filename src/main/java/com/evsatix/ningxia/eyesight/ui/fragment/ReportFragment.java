/*
 * Offers a vision-check entry and three report entries. The vision-check button opens its screen
 * directly. Each report button stores a type number (1, 2 or 3) and calls openReport, which
 * fetches the related students. No students shows the empty-student dialog; one student is posted
 * as a sticky EventBus event before the second report screen opens; several are posted as a list
 * before the first screen opens. In both cases the type travels as the "type" extra.
 */
package com.evsatix.ningxia.eyesight.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.api.EyesightApi;
import com.evsatix.ningxia.eyesight.base.BaseFragment;
import com.evsatix.ningxia.eyesight.entity.ResponseList;
import com.evsatix.ningxia.eyesight.entity.Students;
import com.evsatix.ningxia.eyesight.ui.activity.MedicalReportFirstActivity;
import com.evsatix.ningxia.eyesight.ui.activity.MedicalReportSecondActivity;
import com.evsatix.ningxia.eyesight.ui.activity.VisionCheckActivity;
import com.evsatix.ningxia.eyesight.ui.fragment.dialog.EmptyStudentDialog;
import com.evsatix.ningxia.eyesight.util.ResponseParser;
import com.evsatix.ningxia.eyesight.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class ReportFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report_layout;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.bt_item_one, R.id.bt_item_two, R.id.bt_complete_report_inquiry_sheet, R.id.bt_medical_record})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.bt_item_one:
                startActivity(new Intent(getActivity(), VisionCheckActivity.class));
                break;
            case R.id.bt_item_two:
                // bt_item_two maps to type 1, the inquiry-sheet button to 2 and the medical-record
                // button to 3.
                reportType = 1;
                openReport();
                break;
            case R.id.bt_complete_report_inquiry_sheet:
                reportType = 2;
                openReport();
                break;
            case R.id.bt_medical_record:
                reportType = 3;
                openReport();
                break;
        }
    }

    /**
     * Holds the type of the last report button tapped until the student query replies and the
     * screen is opened.
     */
    private int reportType;

    private void openReport() {
        initLoadingDialog();
        showLoading();
        EyesightApi.queryRelatedStudents(activity, new EyesightApi.ErrorHandlingCallback(activity) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
            }

            @Override
            public void onSuccess(Response<String> response) {
                ResponseParser<Students> parser = new ResponseParser<>(Students.class, response.body());
                ResponseList<Students> info = parser.parseList();
                // Code 0 is success; any other code shows the request-failed toast.
                if (info.getCode() == 0) {
                    if (info.getResult() == null || info.getResult().isEmpty()) {
                        EmptyStudentDialog studentDialog = new EmptyStudentDialog();
                        studentDialog.show(activity.getSupportFragmentManager(), "");
                    } else {
                        if (info.getResult().size() == 1) {
                            // A sticky post stays available to subscribers that register later, so
                            // the screen can read it after starting. For example, one student
                            // posts a single Students object, while two or more post the whole
                            // List.
                            EventBus.getDefault().postSticky(info.getResult().get(0));
                            startActivity(new Intent(activity, MedicalReportSecondActivity.class).putExtra("type", reportType));
                        } else {
                            EventBus.getDefault().postSticky(info.getResult());
                            startActivity(new Intent(getActivity(), MedicalReportFirstActivity.class).putExtra("type", reportType));
                        }
                    }
                } else {
                    ToastUtil.showToast(activity, "学生消息请求失败");
                }
                // Runs on every success path, whichever screen or dialog was shown.
                hideLoading();
            }
        });
    }

}
