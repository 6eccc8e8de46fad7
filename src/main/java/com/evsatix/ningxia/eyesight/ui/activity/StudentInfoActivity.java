/*
 * Lists the students bound to the current account and lets the user unbind one or go bind another.
 * The list reloads in every `onResume`, so returning from `RelatedStudentActivity`, or any other
 * screen, refreshes it. Unbinding starts from the adapter's cancel callback, asks for
 * confirmation, calls the server, and reloads the list on success. `students` is the same list
 * instance the adapter displays, so reloads change its contents in place.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.adapter.StudentInfoAdapter;
import com.evsatix.ningxia.eyesight.api.EyesightApi;
import com.evsatix.ningxia.eyesight.base.BaseActivity;
import com.evsatix.ningxia.eyesight.util.ResponseParser;
import com.evsatix.ningxia.eyesight.util.ToastUtil;
import com.evsatix.ningxia.eyesight.entity.CommonBean;
import com.evsatix.ningxia.eyesight.entity.ResponseList;
import com.evsatix.ningxia.eyesight.entity.ResponseResult;
import com.evsatix.ningxia.eyesight.entity.Students;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生信息
 */
public class StudentInfoActivity extends BaseActivity implements View.OnClickListener, StudentInfoAdapter.OnCancelListener {

    /**
     * Filled by `ButterKnife.bind` in `onCreate`; it is null until then.
     */
    @BindView(R.id.lv)
    ListView lv;
    private TextView footerTextView;
    private StudentInfoAdapter adapter;
    /**
     * Shared with `adapter`; it is cleared and refilled, never replaced, so the adapter keeps
     * pointing at live data.
     */
    private List<Students> students;

    /*加载学生信息*/
    private void loadStudents() {
        // Every path in the callback below calls `hideLoading`, so the dialog does not stay up
        // after success, failure or a network error.
        showLoading();
        EyesightApi.queryRelatedStudents(this, new EyesightApi.ErrorHandlingCallback(this) {
            @Override
            public void onError(Response<String> response) {
                // Base error handling runs first, then the loading dialog is removed.
                super.onError(response);
                hideLoading();
            }

            @Override
            public void onSuccess(Response<String> response) {
                ResponseList<Students> resultList = new ResponseParser<>(Students.class, response.body()).parseList();
                // Code 0 means success; any other code keeps the old list on screen and only shows
                // a toast.
                if (resultList.getCode() == 0) {
                    // Clearing before `addAll` replaces the list, so a reload does not duplicate
                    // entries; an empty result empties the list.
                    students.clear();
                    students.addAll(resultList.getResult());
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(StudentInfoActivity.this, "学生消息请求失败");
                }
                hideLoading();
            }
        });
    }

    /*确认后解绑学生*/
    @Override
    public void onCancel(final int position) {
        // Confirmation step; the server call happens only from the "确定" button.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("提示");
        dialog.setMessage("确定解绑该学生吗？");
        dialog.setNegativeButton("确定", (dialogInterface, i) -> {
            dialogInterface.dismiss();
            unbindStudent(position);

        });
        dialog.setPositiveButton("取消", (dialogInterface, i) -> dialogInterface.dismiss());
        dialog.show();
    }

    /*学生解绑*/
    private void unbindStudent(final int position) {
        // `position` indexes `students`, so the list must not have changed between the tap and the
        // confirmation.
        EyesightApi.unbindStudents(students.get(position).getStudentId(), this, new EyesightApi.ErrorHandlingCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                ResponseResult<CommonBean> result = new ResponseParser<>(CommonBean.class, response.body()).parseResult();
                if (result.getCode() == 0) {
                    ToastUtil.showToast(StudentInfoActivity.this, "解绑成功");
                    // A successful unbind reloads from the server instead of removing the row
                    // locally.
                    loadStudents();
                } else {
                    ToastUtil.showToast(StudentInfoActivity.this, "该学生解绑失败");
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        startActivity(new Intent(this, RelatedStudentActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_info);
        ButterKnife.bind(this);
        titleText.setText("学生信息");
        rightText.setVisibility(View.GONE);
        initLoadingDialog();
        // The list must exist before the adapter is built around it.
        students = new ArrayList<>();
        adapter = new StudentInfoAdapter(this, students,this);
        lv.setAdapter(adapter);
        // Blank header whose height comes from `general_margin_normal`, giving white space above
        // the first row.
        View headerView = new View(this);
        headerView.setLayoutParams(new
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (int) getResources().
                getDimension(R.dimen.general_margin_normal)));
        headerView.setBackgroundColor(Color.WHITE);
        lv.addHeaderView(headerView);
        // The footer is inflated without a parent because `addFooterView` attaches it to the list.
        View footerView = LayoutInflater.from(this).inflate(R.layout.list_footer_student_info, null);
        footerTextView = footerView.findViewById(R.id.foot_title);
        footerTextView.setOnClickListener(this);
        lv.addFooterView(footerView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // `onResume` also runs after `onCreate`, so this is the first load as well as every
        // refresh.
        loadStudents();
    }


}
