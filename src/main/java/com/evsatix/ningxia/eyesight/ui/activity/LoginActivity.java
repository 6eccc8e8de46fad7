/*
 * Login screen: it checks the phone and password fields, sends them through EyesightApi.login, and
 * on success stores the returned user data in preferences. It then routes either to student
 * binding or to the main screen. onCreate blanks the stored JWT, which is refilled only by
 * saveUserInfo after a successful login. The phone and password fields are captured on every click
 * and later read by saveUserInfo inside the login callback. Back exits the whole app through
 * MainApplication.finishAll instead of returning to an earlier screen.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import com.evsatix.ningxia.eyesight.base.MainApplication;
import com.evsatix.ningxia.eyesight.entity.CommonBean;
import com.evsatix.ningxia.eyesight.entity.ResponseResult;
import com.evsatix.ningxia.eyesight.util.PrefsUtil;
import com.evsatix.ningxia.eyesight.util.SignatureUtil;
import com.evsatix.ningxia.eyesight.util.ResponseParser;
import com.evsatix.ningxia.eyesight.util.TitleBarUtils;
import com.evsatix.ningxia.eyesight.util.ToastUtil;
import com.evsatix.ningxia.eyesight.util.ValidationUtil;

public class LoginActivity extends AppBaseActivity {

    @BindView(R.id.et_iphone)
    EditText etIphone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;

    private String phone;
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        // The loading dialog is set up once here, because login shows and hides it on every
        // request.
        initLoadingDialog();
        PrefsUtil.putString(this, "JWT", "");

    }

    @Override
    protected void setStatusBarColor() {
        TitleBarUtils.setStatusBarColor(this, 0, null);
    }

    @OnClick({R.id.btn_login, R.id.tv_register, R.id.tv_forget_password})
    public void onClick(View view) {
        // Both fields are read for any clicked view, not only the login button; saveUserInfo
        // relies on them still holding the submitted values when the response arrives.
        phone = etIphone.getText().toString();
        password = etPassword.getText().toString();

        switch (view.getId()) {
            // Checks run in order: empty phone, phone format, empty password. The first failure
            // shows a message and returns without sending a request.
            case R.id.btn_login:
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, "请输入手机号！", Toast.LENGTH_SHORT).show();
                    return;
                } else if (!ValidationUtil.isValidPhone(phone)) {
                    ToastUtil.showToast(LoginActivity.this, "手机号格式有误");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                login(phone, password);
                break;
            case R.id.tv_register:
                Intent intent = new Intent(this, RegisterActivity.class);
                startActivity(intent);

                // The login screen is finished when going to registration, but it stays on the
                // stack for password retrieval.
                finish();
                break;
            case R.id.tv_forget_password:
                Intent intent1 = new Intent(this, RetrievePasswordActivity.class);
                startActivity(intent1);

                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and closes every activity tracked by MainApplication, instead of
        // popping only this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            MainApplication.getInstance().finishAll();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void login(String phone, String password) {
        // The dialog is hidden in onError and after the try/catch in onSuccess, so it also goes
        // away when parsing fails or an unhandled code arrives.
        showLoading();
        setLoadingText("登陆中...");
        EyesightApi.login(phone, password, this, new EyesightApi.ErrorHandlingCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    ResponseResult<CommonBean> result = new ResponseParser<>(CommonBean.class, response.body()).parseResult();
                    // Code 0 means success; 40008 and -1 both show the wrong-credentials message.
                    // Any other code shows nothing and only dismisses the dialog.
                    if (result.getCode() == 0) {
                        ToastUtil.showToast(LoginActivity.this, "登录成功");
                        // Preferences are written before navigating, so the next screen can
                        // already read the new JWT and customer id.
                        saveUserInfo(result.getResult());
                        Intent intent = new Intent();
                        // A student count of 0 sends the user to RelatedStudentActivity with type
                        // 2; any other count opens MainActivity. Both use CLEAR_TOP, and this
                        // screen finishes.
                        if (result.getResult().getStudentCount() == 0) {
                            intent.setClass(LoginActivity.this, RelatedStudentActivity.class);
                            intent.putExtra("type", 2);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        } else {
                            intent.setClass(LoginActivity.this, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        }
                        startActivity(intent);
                        finish();
                    } else if (result.getCode() == 40008) {
                        ToastUtil.showToast(LoginActivity.this, "用户名或密码错误");
                    } else if (result.getCode() == -1){
                        ToastUtil.showToast(LoginActivity.this, "用户名或密码错误");
                    }

                } catch (Exception e) {
                    // A parse failure, or a null result that makes a getter throw, lands here and
                    // shows a generic load-failure message.
                    e.printStackTrace();
                    ToastUtil.showToast(LoginActivity.this, "数据加载失败");
                }
                hideLoading();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
            }
        });
    }

    /**
     * Stores the phone and the encoded password captured at click time, plus the customer id,
     * nickname, icon URL and JWT from the server response.
     */
    private void saveUserInfo(CommonBean data) {
        PrefsUtil.putString(this, "phone_number", phone);
        PrefsUtil.putString(this, "wpKsd", SignatureUtil.encodePassword(password));
        PrefsUtil.putString(this, "customer_id", data.getCustomerId());
        PrefsUtil.putString(this, "nickname", data.getNickname());
        PrefsUtil.putString(this, "icon_url", data.getIconUrl());
        PrefsUtil.putString(this, "JWT", data.getJwt());
    }
}
