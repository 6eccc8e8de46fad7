/*
 * Links a student to the account by student number: the entered number is checked with the server,
 * a dialog shows the matching student, and confirming it binds the student and opens the success
 * screen. The lookup result is held in student so that onConfirm, called back from
 * StudentInfoDialog, binds that same record. type comes from the launching intent, decides whether
 * leaving goes to MainActivity (2) or just finishes, and is passed on to RelatedSuccessActivity.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.api.EyesightApi;
import com.evsatix.ningxia.eyesight.base.AppBaseActivity;
import com.evsatix.ningxia.eyesight.entity.CommonBean;
import com.evsatix.ningxia.eyesight.entity.ResponseResult;
import com.evsatix.ningxia.eyesight.entity.Students;
import com.evsatix.ningxia.eyesight.ui.fragment.dialog.StudentInfoDialog;
import com.evsatix.ningxia.eyesight.util.ResponseParser;
import com.evsatix.ningxia.eyesight.util.TitleBarUtils;
import com.evsatix.ningxia.eyesight.util.ToastUtil;

public class RelatedStudentActivity extends AppBaseActivity implements StudentInfoDialog.StudentInfoListener {

    @BindView(R.id.btn_related_student)
    Button btnRelatedStudent;
    @BindView(R.id.et_cardno)
    EditText etCardno;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Set only by a successful lookup; onConfirm reads it, so it is filled before the dialog can
     * call back.
     */
    private Students student;
    /**
     * Defaults to 1 when the extra is missing; RegisterActivity passes 2 for accounts with no
     * students.
     */
    private int type;

    @Override
    protected void setStatusBarColor() {
        TitleBarUtils.setStatusBarColor(this, 0, null);
    }

    @OnClick(R.id.btn_related_student)
    public void onClick(View view) {
        // Only emptiness is checked; input made only of spaces is sent as it is to
        // checkIfBindStudents.
        if (TextUtils.isEmpty(etCardno.getText().toString())) {
            ToastUtil.showToast(this, "请输入学生的学籍号");
            return;
        }
        EyesightApi.checkIfBindStudents(etCardno.getText().toString(),this,new EyesightApi.ErrorHandlingCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                ResponseResult<Students> result =
                        new ResponseParser<>(Students.class, response.body()).parseResult();
                // Code 0 opens the confirmation dialog with this activity as its listener; 50005
                // and 50006 get their own toasts, and any other code gets a generic toast with no
                // dialog.
                if (result.getCode() == 0) {
                    student = result.getResult();
                    StudentInfoDialog studentInfoDialog= new StudentInfoDialog();
                    studentInfoDialog.setStudent(student);
                    studentInfoDialog.setListener(RelatedStudentActivity.this);
                    studentInfoDialog.show(getSupportFragmentManager(),"");
                } else if(result.getCode() == 50005){
                    ToastUtil.showToast(RelatedStudentActivity.this, "该学生已绑定");
                }else if(result.getCode() == 50006){
                    ToastUtil.showToast(RelatedStudentActivity.this, "没有查询结果记录");
                }else{
                    ToastUtil.showToast(RelatedStudentActivity.this, "学生消息请求失败");
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_related_student);
        ButterKnife.bind(this);
        // The listener reads type when clicked, so assigning type later in onCreate is still in
        // time.
        ivBack.setOnClickListener((view -> {
            if (type == 2) {
                Intent intent = new Intent(RelatedStudentActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else
                finish();
        }));

        type = getIntent().getIntExtra("type", 1);
        // With type 2 the arrow is hidden, which leaves the back key, handled in onKeyDown, as the
        // way to MainActivity.
        if (type == 2)
            ivBack.setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back press so that type 2 users land on MainActivity instead of the
        // activity beneath this one in the task.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (type == 2) {
                Intent intent = new Intent(RelatedStudentActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else
                finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onConfirm() {
        // Binds by the id of the student shown in the dialog and passes type on, so the success
        // screen can pick its button text and back behavior.
        EyesightApi.bindStudents(student.getStudentId(), this, new EyesightApi.ErrorHandlingCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                ResponseResult<CommonBean> result =
                        new ResponseParser<>(CommonBean.class, response.body()).parseResult();
                if (result.getCode() == 0) {
                    Intent intent = new Intent(RelatedStudentActivity.this, RelatedSuccessActivity.class);
                    intent.putExtra("type",type);
                    startActivity(intent);
                    finish();
                } else if(result.getCode() == 50005){
                    ToastUtil.showToast(RelatedStudentActivity.this, "该学生已绑定");
                }else{
                    ToastUtil.showToast(RelatedStudentActivity.this, "绑定学生失败");
                }
            }
        });
    }
}
