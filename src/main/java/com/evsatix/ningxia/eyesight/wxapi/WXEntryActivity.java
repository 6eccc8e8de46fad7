/*
 * Runs a login screen with two roles and also serves as the WeChat SDK entry point. In parent mode
 * the user gives a phone number, password and SMS code, and the register, forgot-password and
 * WeChat options are shown. In the other mode the user gives an account, password and SMS code,
 * and those options are hidden. WeChat auth replies reach onResp through handleIntent, called from
 * onCreate and onNewIntent, and the returned code is exchanged with the backend. Every successful
 * login stores the session through saveLoginInfo and then routes to the student-linking, main or
 * school-management screen, while countDownTimer controls when the SMS button can be tapped.
 */
package com.evsatix.ningxia.eyesight.wxapi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.base.AppBaseActivity;
import com.evsatix.ningxia.eyesight.base.MainApplication;
import com.evsatix.ningxia.eyesight.api.EyesightApi;
import com.evsatix.ningxia.eyesight.util.TitleBarUtils;
import com.evsatix.ningxia.eyesight.util.CountDownHelper;
import com.evsatix.ningxia.eyesight.util.IdCardFormatter;
import com.evsatix.ningxia.eyesight.util.Logger;
import com.evsatix.ningxia.eyesight.util.ValidationUtil;
import com.evsatix.ningxia.eyesight.util.ResponseParser;
import com.evsatix.ningxia.eyesight.util.PrefsUtil;
import com.evsatix.ningxia.eyesight.util.SignatureUtil;
import com.evsatix.ningxia.eyesight.util.ToastUtil;
import com.evsatix.ningxia.eyesight.entity.CommonBean;
import com.evsatix.ningxia.eyesight.entity.ResponseResult;
import com.evsatix.ningxia.eyesight.ui.activity.MainActivity;
import com.evsatix.ningxia.eyesight.ui.activity.RegisterActivity;
import com.evsatix.ningxia.eyesight.ui.activity.RelatedStudentActivity;
import com.evsatix.ningxia.eyesight.ui.activity.RetrievePasswordActivity;
import com.evsatix.ningxia.eyesight.ui.activity.SchoolManageActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Implements IWXAPIEventHandler so that the SDK's handleIntent can deliver WeChat requests and
 * responses to onReq and onResp. The lint suppression covers the switches on R.id values.
 */
@SuppressLint("NonConstantResourceId")
public class WXEntryActivity extends AppBaseActivity implements IWXAPIEventHandler {

    /**
     * Holds a phone number in parent mode or an account in the other mode. The role handler
     * changes its hint, input type and length cap. ButterKnife binds it in onCreate, so it is
     * unset before that.
     */
    @BindView(R.id.et_iphone)
    EditText etIphone;

    @BindView(R.id.et_password)
    EditText etPassword;

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    /**
     * SMS code field. It is cleared on every role switch so that a code requested under one role
     * is not submitted under the other.
     */
    @BindView(R.id.et_code)
    EditText etCode;

    @BindView(R.id.rb_parent)
    RadioButton rbParent;

    @BindView(R.id.rb_teacher)
    RadioButton rbTeacher;

    @BindView(R.id.btn_login)
    Button btnLogin;

    @BindView(R.id.tv_register)
    TextView tvRegister;

    @BindView(R.id.tv_other_login)
    TextView tvOtherLogin;

    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;

    /**
     * WeChat login icon, hidden together with the register and forgot-password links in the
     * non-parent role.
     */
    @BindView(R.id.wChatLogin)
    ImageView wChatLogin;

    /**
     * Serves as both the get-code button and the countdown display. Its clickable state is
     * switched by the SMS methods and by the timer callbacks.
     */
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Created in initWxApi before handleIntent runs. It is later used to check that WeChat is
     * installed and to send the auth request.
     */
    private IWXAPI wxApi;

    /**
     * A 60-second timer built at the end of onCreate. Its listener rewrites tvTime's text and
     * clickable state on each tick, on finish and on stop.
     */
    private CountDownHelper countDownTimer;

    /**
     * Fires for both radio buttons, the one being unchecked and the one being checked, so the stop
     * and clear steps run twice per switch. Only the newly checked button applies its layout.
     */
    @OnCheckedChanged({R.id.rb_parent, R.id.rb_teacher})
    public void OnCheckedChangeListener(CompoundButton v, boolean isChecked) {
        // Stopping calls the listener's onStop, which resets tvTime to its initial label and makes
        // it clickable again, so a countdown never carries across roles.
        countDownTimer.stop();
        etCode.setText("");
        switch (v.getId()) {
            case R.id.rb_parent:
                if (isChecked) {
                    tvRegister.setVisibility(View.VISIBLE);
                    tvForgetPassword.setVisibility(View.VISIBLE);
                    tvOtherLogin.setVisibility(View.VISIBLE);
                    wChatLogin.setVisibility(View.VISIBLE);
                    etIphone.setHint("请输入手机号");
                    etIphone.setInputType(InputType.TYPE_CLASS_PHONE);
                    // Caps the field at 11 characters to match a phone number. setFilters replaces
                    // any filters set earlier, including the 50-character cap from the other role.
                    InputFilter[] filters = {new InputFilter.LengthFilter(11)};
                    etIphone.setFilters(filters);
                }
                break;
            case R.id.rb_teacher:
                if (isChecked) {
                    // INVISIBLE rather than GONE keeps these views' space in the layout, so the
                    // remaining views do not shift when the role changes.
                    tvRegister.setVisibility(View.INVISIBLE);
                    tvForgetPassword.setVisibility(View.INVISIBLE);
                    tvOtherLogin.setVisibility(View.INVISIBLE);
                    wChatLogin.setVisibility(View.INVISIBLE);
                    etIphone.setHint("请输入账号");
                    etIphone.setInputType(InputType.TYPE_CLASS_TEXT);
                    InputFilter[] filters = {new InputFilter.LengthFilter(50)};
                    etIphone.setFilters(filters);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void setStatusBarColor() {
        TitleBarUtils.setStatusBarColor(this, 0, null);
    }

    @OnClick({R.id.btn_login, R.id.tv_register, R.id.tv_forget_password, R.id.wChatLogin, R.id.tv_time})
    public void onClick(View v) {
        // All three fields are read on every click, even for register or WeChat. The password goes
        // into a field and not a local because saveLoginInfo reads it later from an asynchronous
        // callback.
        String phone = etIphone.getText().toString();

        String code = etCode.getText().toString();

        password = etPassword.getText().toString();
        switch (v.getId()) {
            // Checks run in order and the first failure shows a toast and returns. Parent mode
            // also checks the phone format, while account mode only requires the field to be
            // non-empty. For example, the phone 123 fails the format check before the password is
            // examined.
            case R.id.btn_login://登录
                if (rbParent.isChecked()) {
                    if (TextUtils.isEmpty(phone)) {
                        Toast.makeText(WXEntryActivity.this, "请输入手机号！", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (!ValidationUtil.isValidPhone(phone)) {
                        ToastUtil.showToast(WXEntryActivity.this, "手机号格式有误");
                        return;
                    } else if (TextUtils.isEmpty(password)) {
                        Toast.makeText(WXEntryActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (TextUtils.isEmpty(code)) {
                        Toast.makeText(WXEntryActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    loginParentByPhone(phone, password, code);
                } else {
                    if (TextUtils.isEmpty(phone)) {
                        Toast.makeText(WXEntryActivity.this, "请输入账号！", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (TextUtils.isEmpty(password)) {
                        Toast.makeText(WXEntryActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (TextUtils.isEmpty(code)) {
                        Toast.makeText(WXEntryActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    loginAccountByPassword(phone, password, code);
                }
                break;
            // Register finishes this screen, but forgot-password leaves it on the back stack so
            // the user returns here.
            case R.id.tv_register:
                startActivity(new Intent(WXEntryActivity.this, RegisterActivity.class));
                finish();
                break;
            case R.id.tv_forget_password:
                startActivity(new Intent(WXEntryActivity.this, RetrievePasswordActivity.class));
                break;
            // sendReq opens WeChat for an snsapi_userinfo authorization. The answer comes back as
            // an Intent to this activity, which the SDK requires to be named WXEntryActivity in
            // the wxapi package, and it is handled by onResp. The state value is not checked
            // there.
            case R.id.wChatLogin:
                if (!wxApi.isWXAppInstalled()) {
                    Toast.makeText(this, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
                } else {
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    wxApi.sendReq(req);
                }
                break;
            // Applies the same identifier checks as login but needs no password, then requests a
            // code from the endpoint for the current role.
            case R.id.tv_time: {
                if (rbParent.isChecked()) {
                    if (TextUtils.isEmpty(phone)) {
                        Toast.makeText(WXEntryActivity.this, "请输入手机号！", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (!ValidationUtil.isValidPhone(phone)) {
                        ToastUtil.showToast(WXEntryActivity.this, "手机号格式有误");
                        return;
                    }
                    sendParentSmsCode(phone);
                } else {
                    if (TextUtils.isEmpty(phone)) {
                        Toast.makeText(WXEntryActivity.this, "请输入账号！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    sendAccountSmsCode(phone);
                }
            }
        }
    }

    /**
     * Written on every onClick and read only by saveLoginInfo. If this instance was created by a
     * WeChat return and no click has happened, it is null, which TextUtils.isEmpty treats as
     * empty, so an empty string is stored.
     */
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. The views must be bound before anything touches them, and initWxApi
        // must run before handleIntent dereferences wxApi.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);
        ButterKnife.bind(this);
        Logger.log("WXEntryActivity");
        initLoadingDialog();
        // Clears any stored JWT every time this screen is created, including when WeChat
        // relaunches it with an auth reply. saveLoginInfo writes the new token on success.
        PrefsUtil.putString(WXEntryActivity.this, "JWT", "");
        initWxApi();
        // Passes the launch intent to the SDK, which calls onReq or onResp on this handler when
        // the intent carries a WeChat message. Any exception is only printed, so the screen still
        // finishes setting up.
        try {
            Intent intent = getIntent();
            wxApi.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvTime.setText("获取验证码");
        tvTime.setTextColor(Color.parseColor("#f55e30"));
        tvTime.setBackground(getResources().getDrawable(R.drawable.btn_register_verification));
        // The total is 60 * 1000 = 60000 ms. The tick text uses integer division, so for example
        // 45999 ms left is shown as 45.
        countDownTimer = new CountDownHelper(60 * 1000, new CountDownHelper.CountDownListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Setting the button unclickable on every tick keeps it disabled even though the
                // SMS success callback made it clickable again just before start().
                tvTime.setClickable(false);
                tvTime.setText(String.format("%ds重新发送", (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                tvTime.setText("重新发送");
                tvTime.setClickable(true);
            }

            @Override
            public void onStop() {
                tvTime.setText("获取验证码");
                tvTime.setClickable(true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against onDestroy running when onCreate stopped before the timer was built.
        if (countDownTimer != null) {
            countDownTimer.stop();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does not return to an earlier screen. MainApplication.finishAll closes the app's
        // activities, and returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            MainApplication.getInstance().finishAll();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // When WeChat returns to an existing instance, the reply arrives here. setIntent makes
        // later getIntent calls see this reply instead of the original launch intent.
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    protected void onPause() {
        // The countdown is paused and resumed with the activity's visibility, so the button text
        // tracks only while the screen is shown.
        super.onPause();
        if (countDownTimer != null) {
            countDownTimer.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (countDownTimer != null) {
            countDownTimer.resume();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Logger.log("onReq");
        Logger.log("onReq" + baseReq.getType());
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a successful SENDAUTH reply leads to a network call. ERR_UNSUPPORT shows a toast,
        // and every other code, such as a user cancel or denial, is ignored silently.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    // Casting is only valid because the type was checked to be COMMAND_SENDAUTH.
                    // The code is passed to the backend's WeChat login.
                    String code = ((SendAuth.Resp) resp).code;
                    Logger.log("code" + code);
                    initLoadingDialog();
                    hideLoading();
                    EyesightApi.loginByWeChat(code, this, new EyesightApi.ErrorHandlingCallback(this) {

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            hideLoading();
                        }

                        @SuppressLint("UseCompatLoadingForDrawables")
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                ResponseResult<CommonBean> result = new ResponseParser<CommonBean>(CommonBean.class, response.body()).parseResult();
                                // A server code of 0 with no phone in the result sends the user to
                                // WXBindPhoneActivity with the nickname and openid, and this
                                // screen stays open. With a phone present, the login proceeds
                                // through enterAfterWeChatLogin.
                                if (result.getCode() == 0) {
                                    // No phone bound to this WeChat account yet: go bind one first
                                    if (TextUtils.isEmpty(result.getResult().getPhone())) {
                                        Intent intent = new Intent(WXEntryActivity.this, WXBindPhoneActivity.class);
                                        intent.putExtra("nickname", result.getResult().getWeChatNickname());
                                        intent.putExtra("openid", result.getResult().getOpenId());
                                        startActivity(intent);
                                    } else {
                                        ToastUtil.showToast(WXEntryActivity.this, "登录成功");
                                        enterAfterWeChatLogin(result.getResult());
                                    }
                                } else {
                                    ToastUtil.showToast(WXEntryActivity.this, result.getMessage());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil.showToast(WXEntryActivity.this, "数据加载失败");
                            }
                            hideLoading();
                        }
                    });

                }
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                Toast.makeText(this, "不支持错误", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * The loading dialog is hidden before it is shown so that a new dialog starts fresh. A code of
     * 0 saves the session and routes by student count, while 40008 and -1 both show the same
     * wrong-credentials toast.
     */
    private void loginParentByPhone(String phone, String password, String smsCode) {
        hideLoading();
        showLoading();
        setLoadingText("登陆中...");
        EyesightApi.loginParentByPhone(phone, password, smsCode, this, new EyesightApi.ErrorHandlingCallback(this) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    ResponseResult<CommonBean> result = new ResponseParser<CommonBean>(CommonBean.class, response.body()).parseResult();
                    if (result.getCode() == 0) {
                        ToastUtil.showToast(WXEntryActivity.this, "登录成功");
                        saveLoginInfo(result.getResult());
                        Intent intent = new Intent();
                        // A count of 0, for example a newly registered parent, goes to
                        // RelatedStudentActivity with type 2. Any other count goes to
                        // MainActivity.
                        if (result.getResult().getStudentCount() == 0) {
                            intent.setClass(WXEntryActivity.this, RelatedStudentActivity.class);
                            intent.putExtra("type", 2);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        } else {
                            intent.setClass(WXEntryActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        }
                        startActivity(intent);
                        finish();
                    } else if (result.getCode() == 40008) {
                        ToastUtil.showToast(WXEntryActivity.this, "用户名或密码错误");
                    } else if (result.getCode() == -1) {
                        ToastUtil.showToast(WXEntryActivity.this, "用户名或密码错误");
                    } else {
                        ToastUtil.showToast(WXEntryActivity.this, result.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(WXEntryActivity.this, "数据加载失败");
                }
                hideLoading();
            }
        });
    }

    /**
     * Same flow as the parent login but against the account endpoint. The routing also looks at
     * the user type.
     */
    private void loginAccountByPassword(String account, String password, String smsCode) {
        hideLoading();
        showLoading();
        setLoadingText("登陆中...");
        EyesightApi.loginAccountByPassword(account, password, smsCode, this, new EyesightApi.ErrorHandlingCallback(this) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    ResponseResult<CommonBean> result = new ResponseParser<CommonBean>(CommonBean.class, response.body()).parseResult();
                    if (result.getCode() == 0) {
                        ToastUtil.showToast(WXEntryActivity.this, "登录成功");
                        saveLoginInfo(result.getResult());
                        Intent intent = new Intent();
                        // The user type is checked before the student count, so a user with type
                        // "3" and zero students still goes to SchoolManageActivity.
                        if ("3".equals(result.getResult().getUserType())) {//学校管理员
                            intent.setClass(WXEntryActivity.this, SchoolManageActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        } else if (result.getResult().getStudentCount() == 0) {
                            intent.setClass(WXEntryActivity.this, RelatedStudentActivity.class);
                            intent.putExtra("type", 2);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        } else {
                            intent.setClass(WXEntryActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        }
                        startActivity(intent);
                        finish();
                    } else if (result.getCode() == 40008) {
                        ToastUtil.showToast(WXEntryActivity.this, "用户名或密码错误");
                    } else if (result.getCode() == -1) {
                        ToastUtil.showToast(WXEntryActivity.this, "用户名或密码错误");
                    } else {
                        ToastUtil.showToast(WXEntryActivity.this, result.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(WXEntryActivity.this, "数据加载失败");
                }
                hideLoading();
            }
        });
    }

    /**
     * Stores the session in preferences under the keys that other screens read. The phone is
     * passed through IdCardFormatter.decodePhone first, and the password is saved via
     * SignatureUtil.encodePassword, or as an empty string when none was entered.
     */
    private void saveLoginInfo(CommonBean commonBean) {
        PrefsUtil.putString(WXEntryActivity.this, "phone_number", IdCardFormatter.decodePhone(commonBean.getPhone()));
        PrefsUtil.putString(WXEntryActivity.this, "wpKsd", TextUtils.isEmpty(password) ? "" : SignatureUtil.encodePassword(password));
        PrefsUtil.putString(WXEntryActivity.this, "customer_id", commonBean.getCustomerId());
        PrefsUtil.putString(WXEntryActivity.this, "nickname", commonBean.getNickname());
        PrefsUtil.putString(WXEntryActivity.this, "icon_url", commonBean.getIconUrl());
        PrefsUtil.putString(WXEntryActivity.this, "JWT", commonBean.getJwt());
        PrefsUtil.putString(WXEntryActivity.this, "W_ch_id", commonBean.getOpenId());
        // Stores true unless hasPassword is exactly "1". For example, null gives true, "0" gives
        // true and "1" gives false.
        PrefsUtil.putBoolean(WXEntryActivity.this, "h_s_p_d", !(commonBean.getHasPassword() != null && "1".equals(commonBean.getHasPassword())));
        // An empty or null user type is saved as "1".
        PrefsUtil.putString(WXEntryActivity.this, "U_S_T", TextUtils.isEmpty(commonBean.getUserType()) ? "1" : commonBean.getUserType());
    }

    /**
     * Handles a WeChat login where a phone is already bound. It routes only by student count, with
     * no user-type branch, the same way as the parent login.
     */
    private void enterAfterWeChatLogin(CommonBean commonBean) {
        saveLoginInfo(commonBean);
        Intent intent = new Intent();
        if (commonBean.getStudentCount() == 0) {
            intent.setClass(WXEntryActivity.this, RelatedStudentActivity.class);
            intent.putExtra("type", 2);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
            intent.setClass(WXEntryActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        startActivity(intent);
        finish();
    }

    /**
     * tvTime is disabled before the request so repeated taps cannot send twice. It is re-enabled
     * on error and on any response, and the timer starts only when the server returns code 0. The
     * button's color change applies even when the server rejects the request.
     */
    private void sendAccountSmsCode(String account) {
        hideLoading();
        tvTime.setClickable(false);
        EyesightApi.sendAccountSms(account, this, new EyesightApi.ErrorHandlingCallback(this) {
            @Override
            public void onError(Response<String> response) {
                tvTime.setClickable(true);
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                tvTime.setBackground(getResources().getDrawable(R.drawable.general_shape_9cd3e8_bg));
                tvTime.setTextColor(getResources().getColor(R.color.white));
                tvTime.setClickable(true);
                try {
                    ResponseResult<CommonBean> result = new ResponseParser<CommonBean>(CommonBean.class, response.body()).parseResult();
                    if (result.getCode() == 0) {
                        ToastUtil.showToast(WXEntryActivity.this, "验证码发送成功");
                        countDownTimer.start();
                    } else {
                        ToastUtil.showToast(WXEntryActivity.this, result.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(WXEntryActivity.this, "数据加载失败");
                }
                hideLoading();
            }
        });
    }

    /**
     * Works like the account SMS request, but code 50001 gets its own phone-already-registered
     * toast before the general server-message fallback.
     */
    private void sendParentSmsCode(String phone) {
        hideLoading();
        tvTime.setClickable(false);
        EyesightApi.sendParentSms(phone, this, new EyesightApi.ErrorHandlingCallback(this) {
            @Override
            public void onError(Response<String> response) {
                tvTime.setClickable(true);
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                tvTime.setBackground(getResources().getDrawable(R.drawable.general_shape_9cd3e8_bg));
                tvTime.setTextColor(getResources().getColor(R.color.white));
                tvTime.setClickable(true);
                try {
                    ResponseResult<CommonBean> result = new ResponseParser<CommonBean>(CommonBean.class, response.body()).parseResult();
                    if (result.getCode() == 0) {
                        ToastUtil.showToast(WXEntryActivity.this, "验证码发送成功");
                        countDownTimer.start();
                    } else if (result.getCode() == 50001) {
                        ToastUtil.showToast(WXEntryActivity.this, "手机号已注册");
                    } else {
                        ToastUtil.showToast(WXEntryActivity.this, result.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(WXEntryActivity.this, "数据加载失败");
                }
                hideLoading();
            }
        });
    }

    /**
     * Creates the SDK handle with signature checking turned on and then registers the same app id
     * with WeChat. Both calls must finish before sendReq or handleIntent is used.
     */
    private void initWxApi() {
        String appID = "YOUR_WECHAT_APP_ID"; // 填应用AppId
        // IWXAPI 是第三方app和微信通信的openapi接口
        wxApi = WXAPIFactory.createWXAPI(this, appID, true);
        // 将该app注册到微信
        wxApi.registerApp(appID);
    }

}
