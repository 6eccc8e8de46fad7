/*
 * Registration screen: the user enters a phone number, password and SMS code, requests the code
 * through tv_time and submits through the register button. onClick reads the inputs on every
 * click, keeps phone and password in fields for saveUserInfo, then branches on the clicked view.
 * Both network calls go through EyesightApi with an ErrorHandlingCallback and disable their
 * trigger view until a response arrives. After a successful sign-up, the account data is saved
 * before the user moves to student linking or the main screen.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.api.EyesightApi;
import com.evsatix.ningxia.eyesight.base.AppBaseActivity;
import com.evsatix.ningxia.eyesight.entity.CommonBean;
import com.evsatix.ningxia.eyesight.entity.ResponseResult;
import com.evsatix.ningxia.eyesight.util.CountDownHelper;
import com.evsatix.ningxia.eyesight.util.PrefsUtil;
import com.evsatix.ningxia.eyesight.util.SignatureUtil;
import com.evsatix.ningxia.eyesight.util.ResponseParser;
import com.evsatix.ningxia.eyesight.util.TitleBarUtils;
import com.evsatix.ningxia.eyesight.util.ToastUtil;
import com.evsatix.ningxia.eyesight.util.ValidationUtil;

public class RegisterActivity extends AppBaseActivity {
    @BindView(R.id.et_iphone)
    EditText etIphone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_register_login)
    Button btnRegisterLogin;
    @BindView(R.id.tv_direct_login)
    TextView tvDirectLogin;

    /**
     * Overwritten by onClick on every click, not only on submit; saveUserInfo reads these fields,
     * not the values passed to register.
     */
    private String phone;
    private String password;
    /**
     * Created in onCreate from tvTime, 60000 and 1000, and started only after the server reports
     * the code was sent.
     */
    private CountDownHelper smsTimer;

    @Override
    protected void setStatusBarColor() {
        TitleBarUtils.setStatusBarColor(this, 0, null);
    }

    @OnClick({R.id.btn_register_login, R.id.tv_direct_login, R.id.tv_time})
    public void onClick(View view) {
        // Phone and password are not trimmed while the code is, so surrounding spaces in phone or
        // password reach validation and the server as typed.
        phone = etIphone.getText().toString();
        password = etPassword.getText().toString();
        String code = etCode.getText().toString().trim();

        switch (view.getId()) {
            case R.id.btn_register_login:
                // Checks stop at the first failure in this order: empty phone, phone format, empty
                // password, password rule, empty code; the loading dialog and register run only
                // when all pass.
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(RegisterActivity.this, "请输入手机号！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!ValidationUtil.isValidPhone(phone)) {
                    ToastUtil.showToast(this, "请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    Toast.makeText(RegisterActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!ValidationUtil.isValidPassword(password)) {
                    Toast.makeText(RegisterActivity.this, "密码长度至少为8位，且必须包含字母和数字的组合", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(RegisterActivity.this, "请输入验证码！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog opened here is closed by hideLoading in either callback of register.
                initLoadingDialog();
                showLoading();
                setLoadingText("登陆中...");
                register(phone, password, code);
                break;
            case R.id.tv_direct_login:
                // finish removes the registration screen, so back from the login screen does not
                // return here.
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
            case R.id.tv_time:
                // Requesting a code validates only the phone; password and code are ignored on
                // this branch.
                if (phone.equals("")) {
                    ToastUtil.showToast(this, "请输入手机号");
                    return;
                }
                if (!ValidationUtil.isValidPhone(phone)) {
                    ToastUtil.showToast(this, "手机号格式有误");
                    return;
                }
                sendSmsCode(phone);
                break;
        }
    }

    private void sendSmsCode(String phoneNumber) {
        // tvTime stays unclickable until a response arrives, so repeated taps cannot overlap
        // requests; both callbacks restore it first.
        tvTime.setClickable(false);
        EyesightApi.sendSignupAuthCode(phoneNumber, this, new EyesightApi.ErrorHandlingCallback(this) {
            @Override
            public void onError(Response<String> response) {
                tvTime.setClickable(true);
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                tvTime.setClickable(true);
                try {
                    ResponseResult<CommonBean> result =
                            new ResponseParser<>(CommonBean.class, response.body()).parseResult();
                    // Only code 0 starts the countdown; 50001 and any other code just show a toast
                    // and leave tvTime clickable for another try.
                    if (result.getCode() == 0) {
                        ToastUtil.showToast(RegisterActivity.this, "验证码发送成功");
                        if (smsTimer != null)
                            smsTimer.start();
                    } else if (result.getCode() == 50001) {
                        ToastUtil.showToast(RegisterActivity.this, "手机号已注册");
                    } else {
                        ToastUtil.showToast(RegisterActivity.this, "获取验证码失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(RegisterActivity.this, "数据加载失败");
                }
                hideLoading();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        tvTime.setText("获取验证码");
        smsTimer = new CountDownHelper(tvTime, 60000, 1000);
    }

    private void register(String phoneNum, String password, String code) {
        // The button stays unclickable until a response arrives; the error path and every success
        // branch re-enable it.
        btnRegisterLogin.setClickable(false);
        EyesightApi.signUp(phoneNum, password, code, this,
                new EyesightApi.ErrorHandlingCallback(this) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        btnRegisterLogin.setClickable(true);
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            ResponseResult<CommonBean> result =
                                    new ResponseParser<>(CommonBean.class, response.body()).parseResult();
                            if (result.getCode() == 0) {
                                ToastUtil.showToast(RegisterActivity.this, "注册成功");
                                CommonBean commonBean = result.getResult();
                                // Saved before navigating, using the phone and password fields set
                                // by onClick together with the returned bean.
                                saveUserInfo(commonBean);
                                Intent intent = new Intent();
                                // A studentCount of 0 opens RelatedStudentActivity with type 2,
                                // which hides its back arrow and sends back navigation to
                                // MainActivity; otherwise the user goes straight to MainActivity.
                                // Both paths use FLAG_ACTIVITY_CLEAR_TOP.
                                if (commonBean.getStudentCount() == 0) {
                                    intent.setClass(RegisterActivity.this, RelatedStudentActivity.class);
                                    intent.putExtra("type", 2);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                } else {
                                    intent.setClass(RegisterActivity.this, MainActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }

                                // finish runs only on code 0, so a failed sign-up keeps the form
                                // and its input.
                                finish();
                            } else if (result.getCode() == 50001) {
                                ToastUtil.showToast(RegisterActivity.this, "手机号已注册");
                            } else if (result.getCode() == 40005) {
                                ToastUtil.showToast(RegisterActivity.this, "验证码不正确");
                            } else {
                                ToastUtil.showToast(RegisterActivity.this, "注册失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(RegisterActivity.this, "数据加载失败");
                        }
                        btnRegisterLogin.setClickable(true);
                        hideLoading();
                    }
                });
    }

    /**
     * Writes six preference entries; the password is stored only as the value returned by
     * SignatureUtil.encodePassword, under the key wpKsd.
     */
    private void saveUserInfo(CommonBean commonBean) {
        PrefsUtil.putString(this, "phone_number", phone);
        PrefsUtil.putString(this, "wpKsd", SignatureUtil.encodePassword(password));
        PrefsUtil.putString(this, "customer_id", commonBean.getCustomerId());
        PrefsUtil.putString(this, "nickname", commonBean.getNickname());
        PrefsUtil.putString(this, "icon_url", commonBean.getIconUrl());
        PrefsUtil.putString(this, "JWT", commonBean.getJwt());
    }
}
