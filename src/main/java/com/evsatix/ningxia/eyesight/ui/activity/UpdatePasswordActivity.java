/*
 * Changes the user's password. `submitPasswordChange` runs a fixed series of input checks and
 * stops at the first failure with a toast. Only then does it send the request. A success response
 * stores the encoded new password in preferences and shows a `TipDialog`. The dialog's `onFinish`
 * callback leads to `MainActivity` and closes this screen. Failure codes from the server become
 * toasts, and the screen stays open.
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
import com.evsatix.ningxia.eyesight.base.BaseActivity;
import com.evsatix.ningxia.eyesight.util.PrefsUtil;
import com.evsatix.ningxia.eyesight.util.SignatureUtil;
import com.evsatix.ningxia.eyesight.util.ResponseParser;
import com.evsatix.ningxia.eyesight.util.ToastUtil;
import com.evsatix.ningxia.eyesight.util.ValidationUtil;
import com.evsatix.ningxia.eyesight.entity.ResponseResult;
import com.evsatix.ningxia.eyesight.ui.fragment.dialog.TipDialog;

/**
 * 更改密码
 */
public class UpdatePasswordActivity extends BaseActivity implements TipDialog.TipListener {


    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_again_password)
    EditText etAgainPassword;
    @BindView(R.id.btn_update)
    Button btnUpdate;

    /**
     * Wired through the binding class, which forwards button clicks here.
     */
    @OnClick(R.id.btn_update)
    public void onClick(View v) {
        submitPasswordChange();
    }

    /**
     * 校验密码
     */
    private void submitPasswordChange() {
        // All three inputs are trimmed, so surrounding spaces are neither checked nor sent.
        final String oldPassword = etOldPassword.getText().toString().trim();
        final String newPassword = etNewPassword.getText().toString().trim();
        final String againPassword = etAgainPassword.getText().toString().trim();
        // Checks run in a fixed order and each returns early, so the user sees only the first
        // problem, for example an empty old password before any mismatch.
        if (oldPassword.length() == 0) {
            ToastUtil.showToast(this, "请输入旧密码");
            return;
        }
        if (newPassword.length() == 0) {
            ToastUtil.showToast(this, "请输入新密码");
            return;
        }
        // The format rule lives in `ValidationUtil`; this check runs before the confirmation field
        // is even looked at.
        if (!ValidationUtil.isValidPassword(newPassword)) {
            Toast.makeText(this, "密码长度至少为8位，且必须包含字母和数字的组合", Toast.LENGTH_SHORT).show();
            return;
        }
        if (againPassword.length() == 0) {
            ToastUtil.showToast(this, "请再次输入新密码");
            return;
        }
        // A new password equal to the old one is refused locally, without a server call.
        if (oldPassword.equals(newPassword)) {
            ToastUtil.showToast(this, "旧密码与新密码一致，请重新输入");
            return;
        }
        // Last local check: for example, "abc12345" against "abc12346" stops here.
        if (!newPassword.equals(againPassword)) {
            ToastUtil.showToast(this, "两次输入的新密码不一致，请重新输入");
            return;
        }
        // The trimmed old and new passwords are sent; the confirmation value is used only locally.
        EyesightApi.changePassword(oldPassword, newPassword, this, new EyesightApi.ErrorHandlingCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                // Parsed with `String` as the payload type; only the result code is read.
                ResponseParser<String> parser =
                        new ResponseParser<>(String.class, response.body());
                ResponseResult<String> result = parser.parseResult();
                if (result.getCode() == 0) {
                    /*保存新密码*/
                    PrefsUtil.putString(UpdatePasswordActivity.this,"wpKsd",SignatureUtil.encodePassword(newPassword));
                    TipDialog dialog = new TipDialog();
                    // This activity is passed as the listener, so closing the dialog calls
                    // `onFinish`.
                    dialog.configure(2, UpdatePasswordActivity.this);
                    dialog.show(UpdatePasswordActivity.this.getSupportFragmentManager(), "");
                } else {
                    // One server code gets its own message about the old password; every other
                    // nonzero code shows a general failure toast.
                    if (40008 == result.getCode()) {
                        ToastUtil.showToast(UpdatePasswordActivity.this, "用户密码不正确");
                    } else {
                        ToastUtil.showToast(UpdatePasswordActivity.this, "修改失败");
                    }
                }

            }
        });
    }

    /**
     * tip dialog finished
     */
    @Override
    public void onFinish() {
        // Finishing after starting `MainActivity` keeps this screen off the back stack once the
        // change succeeds.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        ButterKnife.bind(this);
        titleText.setText("修改密码");
        rightText.setVisibility(View.GONE);

    }
}
