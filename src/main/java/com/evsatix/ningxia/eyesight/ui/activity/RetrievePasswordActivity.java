/*
 * Drives the first step of password recovery: the user enters a phone number, requests a
 * verification code, then submits that code for checking. A successful send starts a countdown on
 * the send label, and a confirmed code opens RetrievePasswordTwoActivity with the number as the
 * "cellphone" extra. Both requests disable their trigger view while in flight and re-enable it in
 * either callback. The activity stays registered on EventBus until destroyed and closes itself
 * when a "FIND_PASSWORD" event arrives, which the second step posts after a successful reset.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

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
import com.evsatix.ningxia.eyesight.entity.VerificationCode;
import com.evsatix.ningxia.eyesight.util.CountDownHelper;
import com.evsatix.ningxia.eyesight.util.ResponseParser;
import com.evsatix.ningxia.eyesight.util.ToastUtil;
import com.evsatix.ningxia.eyesight.util.ValidationUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RetrievePasswordActivity extends BaseActivity {
    @BindView(R.id.btnSure)
    Button btnSure;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_iphone)
    EditText etIphone;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Created once in onCreate for tvTime and started only after the server accepts a send
     * request; onDestroy relies on it being non-null.
     */
    private CountDownHelper countDownTimer;
    /**
     * Written from the phone field by both sendVerificationCode and submitCode, so the number
     * forwarded to the next step is whatever the field held at submit time.
     */
    private String phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retrieve_password);
        ButterKnife.bind(this);
        // Registered in onCreate so the FIND_PASSWORD event can finish this activity while the
        // second step is on top.
        EventBus.getDefault().register(this);
        titleText.setText("找回密码");
        rightText.setVisibility(View.GONE);
        tvTime.setText("发送验证码");
        countDownTimer = new CountDownHelper(tvTime, 60000L, 1000L);
    }

    @OnClick({R.id.tv_time, R.id.btnSure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_time:
                sendVerificationCode();
                break;
            case R.id.btnSure:
                submitCode();
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void sendVerificationCode() {
        phoneNumber = etIphone.getText().toString().trim();
        // The text is trimmed before this check, so a field of only spaces counts as empty and no
        // request is made.
        if (phoneNumber.length() == 0) {
            ToastUtil.showToast(this, "请输入手机号");
            return;
        }
        if (!ValidationUtil.isValidPhone(phoneNumber)) {
            ToastUtil.showToast(this, "手机号不合法，请重新输入");
            return;
        }
        // Blocks repeat sends while the request is pending; both onSuccess and onError re-enable
        // it, so any new exit path must do the same.
        tvTime.setClickable(false);
        showLoading();
        EyesightApi.sendUpSignupAuthCode(phoneNumber, this, new ErrorHandlingCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                RetrievePasswordActivity.this.hideLoading();
                tvTime.setClickable(true);
                ResponseResult<VerificationCode> result = new ResponseParser<>(VerificationCode.class, response.body()).parseResult();
                // Code 0 means the code was sent; 50001 gets its own unregistered-number message
                // and every other non-zero code a generic failure toast, with the countdown left
                // idle.
                if (result.getCode() == 0) {
                    if (countDownTimer != null) {
                        countDownTimer.start();
                    }
                } else {
                    if (50001 == result.getCode()) {
                        ToastUtil.showToast(RetrievePasswordActivity.this, "该手机号未注册");
                    } else {
                        ToastUtil.showToast(RetrievePasswordActivity.this, "发送失败");
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                tvTime.setClickable(true);
                RetrievePasswordActivity.this.hideLoading();
            }
        });
    }

    /**
     * 提交验证码
     */
    private void submitCode() {
        phoneNumber = etIphone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (code.length() == 0) {
            ToastUtil.showToast(this, "请输入验证码");
            return;
        }
        showLoading();
        // Same guard as the send label: disabled here, restored in both callbacks.
        btnSure.setClickable(false);
        EyesightApi.sendRandomCodeSignupAuthCode(phoneNumber, code, this, new ErrorHandlingCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                RetrievePasswordActivity.this.hideLoading();
                btnSure.setClickable(true);
                ResponseResult<Boolean> result = new ResponseParser<>(Boolean.class, response.body()).parseResult();
                if (result.getCode() == 0) {
                    // Only a zero code with a true result moves on; a non-zero code or a false
                    // result both show the same wrong-code toast.
                    if (result.getResult()) {
                        Intent intent = new Intent(RetrievePasswordActivity.this, RetrievePasswordTwoActivity.class);
                        // The "cellphone" key is the one RetrievePasswordTwoActivity reads in
                        // onCreate.
                        intent.putExtra("cellphone", phoneNumber);
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast(RetrievePasswordActivity.this, "验证码不正确");
                    }
                } else {
                    ToastUtil.showToast(RetrievePasswordActivity.this, "验证码不正确");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                btnSure.setClickable(true);
                RetrievePasswordActivity.this.hideLoading();
            }
        });
    }

    @Override
    protected void onDestroy() {
        countDownTimer.stop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Delivered on the main thread; only the "FIND_PASSWORD" event closes the screen, and any
     * other event name is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void overEvent(OverEventEntity event) {
        if (event.getEvent().equals("FIND_PASSWORD")) {
            finish();
        }
    }
}
