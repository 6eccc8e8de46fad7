/*
 * Second step of password recovery: reads the phone number passed as the "cellphone" extra, checks
 * the new password and its confirmation, and sends the reset request. On success it saves an
 * encoded copy of the new password in preferences, posts the "FIND_PASSWORD" event that closes the
 * first step, and returns to LoginActivity.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.api.EyesightApi;
import com.evsatix.ningxia.eyesight.api.EyesightApi.ErrorHandlingCallback;
import com.evsatix.ningxia.eyesight.base.BaseActivity;
import com.evsatix.ningxia.eyesight.entity.OverEventEntity;
import com.evsatix.ningxia.eyesight.entity.ResponseResult;
import com.evsatix.ningxia.eyesight.util.PrefsUtil;
import com.evsatix.ningxia.eyesight.util.SignatureUtil;
import com.evsatix.ningxia.eyesight.util.ResponseParser;
import com.evsatix.ningxia.eyesight.util.ToastUtil;
import com.evsatix.ningxia.eyesight.util.ValidationUtil;

import org.greenrobot.eventbus.EventBus;

public class RetrievePasswordTwoActivity extends BaseActivity {
    @BindView(R.id.btnSure)
    Button btnSure;
    @BindView(R.id.et_again_password)
    EditText etAgainPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    private String cellphone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retrieve_password_two);
        ButterKnife.bind(this);
        titleText.setText("重置密码");
        rightText.setVisibility(View.GONE);
        // getStringExtra returns null when the extra is absent; the value is passed to the reset
        // request unchanged.
        cellphone = getIntent().getStringExtra("cellphone");
    }

    @OnClick(R.id.btnSure)
    public void onClick() {
        // Declared final because the success callback reads it to store the encoded password.
        final String newPwd = etNewPassword.getText().toString().trim();
        String againPwd = etAgainPassword.getText().toString().trim();
        // Checks run in order (empty, format rule, empty confirmation, mismatch), and the first
        // failure shows its toast and returns without a request; for example, a valid new password
        // with an empty confirmation stops at the third check.
        if (newPwd.length() == 0) {
            ToastUtil.showToast(this, "请输入新密码");
            return;
        }
        if (!ValidationUtil.isValidPassword(newPwd)) {
            Toast.makeText(this, "密码长度至少为8位，且必须包含字母和数字的组合", Toast.LENGTH_SHORT).show();
            return;
        }
        if (againPwd.length() == 0) {
            ToastUtil.showToast(this, "请再次输入新密码");
            return;
        }
        if (!newPwd.equals(againPwd)) {
            ToastUtil.showToast(this, "两次输入的密码不一致，请重新输入");
            return;
        }
        showLoading();
        EyesightApi.sendPasswordSignupAuthCode(cellphone, newPwd, this, new ErrorHandlingCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                RetrievePasswordTwoActivity.this.hideLoading();
                ResponseResult<String> result = new ResponseParser<>(String.class, response.body()).parseResult();
                if (result.getCode() == 0) {
                    // Stored under "wpKsd" only after the server reports code 0, so a failed reset
                    // leaves the stored value untouched.
                    PrefsUtil.putString(RetrievePasswordTwoActivity.this, "wpKsd", SignatureUtil.encodePassword(newPwd));
                    // Posted before leaving so RetrievePasswordActivity, subscribed on the main
                    // thread, finishes itself.
                    EventBus.getDefault().post(new OverEventEntity("FIND_PASSWORD"));
                    Intent intent = new Intent(RetrievePasswordTwoActivity.this, LoginActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing
                    // LoginActivity in the task instead of stacking another one over them.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtil.showToast(RetrievePasswordTwoActivity.this, "修改失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                RetrievePasswordTwoActivity.this.hideLoading();
            }
        });
    }

}
