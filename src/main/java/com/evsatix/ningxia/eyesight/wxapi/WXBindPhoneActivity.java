/*
 * Binds a phone number to the account whose openid and nickname come in through the launching
 * intent. The user first requests an SMS code, and a success starts a 60 s countdown on the send
 * button. Submitting phone and code calls the bind endpoint; result code 0 stores the returned
 * user data in preferences and moves on to the next screen. Code 70007 is shown as a phone already
 * bound to another account, and other codes show the server message or a generic failure. Each
 * button is unclickable while its request runs.
 */
package com.evsatix.ningxia.eyesight.wxapi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.base.BaseActivity;
import com.evsatix.ningxia.eyesight.api.EyesightApi;
import com.evsatix.ningxia.eyesight.util.CountDownHelper;
import com.evsatix.ningxia.eyesight.util.IdCardFormatter;
import com.evsatix.ningxia.eyesight.util.ValidationUtil;
import com.evsatix.ningxia.eyesight.util.ResponseParser;
import com.evsatix.ningxia.eyesight.util.PrefsUtil;
import com.evsatix.ningxia.eyesight.util.ToastUtil;
import com.evsatix.ningxia.eyesight.entity.CommonBean;
import com.evsatix.ningxia.eyesight.entity.ResponseResult;
import com.evsatix.ningxia.eyesight.ui.activity.MainActivity;
import com.evsatix.ningxia.eyesight.ui.activity.RelatedStudentActivity;

@SuppressLint("NonConstantResourceId")
public class WXBindPhoneActivity extends BaseActivity {

    /**
     * Read once in onCreate and sent with every bind request; null if the extra is absent.
     */
    private String openId, nickname;
    @BindView(R.id.et_iphone)
    EditText etIphone;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.layout)
    RelativeLayout layout;

    /**
     * Counts down over 60 seconds in one-second ticks on the send button, and gets resetSendButton
     * as its callback.
     */
    private CountDownHelper countDownTimer;//倒计时类

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phonelogin);
        ButterKnife.bind(this);
        openId = getIntent().getStringExtra("openid");
        nickname = getIntent().getStringExtra("nickname");
        //设置标题
        titleText.setText("绑定手机");
        rightText.setVisibility(View.GONE);

        // This initial look must match what resetSendButton restores.
        tvTime.setText("获取验证码");
        tvTime.setTextColor(Color.parseColor("#f55e30"));
        tvTime.setBackground(getResources().getDrawable(R.drawable.btn_register_verification));
        countDownTimer = new CountDownHelper(tvTime, 60 * 1000, 1000,
                this::resetSendButton);
    }




    private void bindPhone(String phone, String code) {
        // Blocks double submission until a callback runs; both callbacks re-enable the button and
        // hide the loading dialog shown in onClick.
        btnSure.setClickable(false);

        EyesightApi.bindWxPhone(phone, openId, nickname, code, this, new EyesightApi.ErrorHandlingCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    ResponseResult<CommonBean> result = new ResponseParser<>(CommonBean.class,
                            response.body()).parseResult();

                    // Only code 0 proceeds. A parse exception shows a generic message, and the
                    // button is re-enabled afterwards either way.
                    if (result.getCode() == 0) {
                        navigateAfterLogin(result.getResult());
                    } else if (result.getCode() == 70007) {
                        ToastUtil.showToast(WXBindPhoneActivity.this, "该手机号已绑定其他微信号，请重新填写手机号");
                    } else {
                        ToastUtil.showToast(WXBindPhoneActivity.this, result.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(WXBindPhoneActivity.this, "数据加载失败");
                }

                btnSure.setClickable(true);
                hideLoading();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                btnSure.setClickable(true);
                hideLoading();
            }
        });
    }

    private void requestVerifyCode(String phone) {
        // Disabled during the request and re-enabled by either callback; the countdown starts only
        // when the server answers with code 0.
        tvTime.setClickable(false);
        EyesightApi.sendVerifyCode(phone, this, new EyesightApi.ErrorHandlingCallback(this) {
            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onSuccess(Response<String> response) {
                tvTime.setClickable(true);
                try {
                    ResponseResult<CommonBean> result = new ResponseParser<>(CommonBean.class,
                            response.body()).parseResult();

                    if (result.getCode() == 0) {
                        tvTime.setBackground(getResources().getDrawable(R.drawable.btn_register_already_verification));
                        tvTime.setTextColor(getResources().getColor(R.color.tv_already_verification_color));
                        ToastUtil.showToast(WXBindPhoneActivity.this, "验证码发送成功");

                        if (countDownTimer != null) {
                            countDownTimer.start();
                        }
                    } else if (result.getCode() == 70007) {
                        ToastUtil.showToast(WXBindPhoneActivity.this, "该手机号已绑定其他微信号，请重新填写手机号");

                    } else {
                        ToastUtil.showToast(WXBindPhoneActivity.this, "获取验证码失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(WXBindPhoneActivity.this, "数据加载失败");
                }
                hideLoading();
            }

            @Override
            public void onError(Response<String> response) {
                tvTime.setClickable(true);
                super.onError(response);
            }
        });
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void resetSendButton() {
        tvTime.setTextColor(Color.parseColor("#f55e30"));
        tvTime.setBackground(getResources().getDrawable(R.drawable.btn_register_verification));
    }

    private void navigateAfterLogin(CommonBean result) {
        saveUserInfo(result);
        Intent intent = new Intent();
            // Without linked students the user goes to RelatedStudentActivity with type 2;
            // otherwise to MainActivity with CLEAR_TOP and SINGLE_TOP. This screen finishes in
            // both cases.
            if (result.getStudentCount() == 0) {//是否存在关联信息
                intent.setClass(WXBindPhoneActivity.this, RelatedStudentActivity.class);
                intent.putExtra("type", 2);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            } else {
                intent.setClass(WXBindPhoneActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            }
        startActivity(intent);
        finish();

    }

    private void saveUserInfo(CommonBean result) {
        // Overwrites the stored session: the phone passes through IdCardFormatter.decodePhone
        // before storage, and the returned JWT and openid replace earlier values.
        PrefsUtil.putString(this, "phone_number", IdCardFormatter.decodePhone(result.getPhone()));
        PrefsUtil.putString(this, "wpKsd", "");
        PrefsUtil.putString(this, "customer_id", result.getCustomerId());
        PrefsUtil.putString(this, "nickname", result.getNickname());
        PrefsUtil.putString(this, "icon_url", result.getIconUrl());
        PrefsUtil.putString(this, "JWT", result.getJwt());
        PrefsUtil.putString(this, "W_ch_id", result.getOpenId());
        // Stored true when hasPassword is null or anything other than "1", so only "1" stores
        // false.
        PrefsUtil.putBoolean(this, "h_s_p_d", result.getHasPassword() == null || !"1".equals(result.getHasPassword()));
        // Falls back to "1" when the server sends no user type.
        PrefsUtil.putString(this, "U_S_T", !TextUtils.isEmpty(result.getUserType()) ? result.getUserType() : "1");
    }

    @OnClick({R.id.tv_time, R.id.btn_sure})
    public void onClick(View view) {
        // The phone is not trimmed, unlike the code, so surrounding spaces reach the validator.
        String phone = etIphone.getText().toString();
        switch (view.getId()) {
            case R.id.tv_time: {
                // Empty and malformed numbers get separate messages, and nothing is sent for
                // either.
                if (phone.equals("")) {
                    ToastUtil.showToast(WXBindPhoneActivity.this, "请输入手机号");
                    return;
                } else if (!ValidationUtil.isValidPhone(phone)) {
                    ToastUtil.showToast(WXBindPhoneActivity.this, "手机号格式有误");
                    return;
                }
                requestVerifyCode(phone);
            }
            break;
            case R.id.btn_sure: {
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(WXBindPhoneActivity.this, "请输入手机号！", Toast.LENGTH_SHORT).show();
                    return;
                } else if(!ValidationUtil.isValidPhone(phone)) {
                    ToastUtil.showToast(WXBindPhoneActivity.this, "请输入正确的手机号");
                    return;
                }
                else if (TextUtils.isEmpty(code)) {
                    Toast.makeText(WXBindPhoneActivity.this, "请输入验证码！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The loading dialog is shown before bindPhone, whose callbacks hide it.
                initLoadingDialog();
                showLoading();
                setLoadingText("登陆中...");
                bindPhone(phone, code);
            }
            break;
        }
    }
}
