/*
 * Deletes the signed-in account once the user has requested a verification code for the phone
 * number stored under "phone_number" and entered it. requestAuthCode asks the server for the code;
 * on success it sets codeSent, greys the send view and starts a countdown on it.
 * submitAccountDeletion calls the server only when codeSent is true and the input is not blank. On
 * a confirmed deletion it posts an OverEventEntity, returns to WXEntryActivity with the activities
 * above it cleared, and finishes. onDestroy stops the countdown.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.base.BaseActivity;
import com.evsatix.ningxia.eyesight.api.EyesightApi;
import com.evsatix.ningxia.eyesight.util.CountDownHelper;
import com.evsatix.ningxia.eyesight.util.ResponseParser;
import com.evsatix.ningxia.eyesight.util.PrefsUtil;
import com.evsatix.ningxia.eyesight.util.ToastUtil;
import com.evsatix.ningxia.eyesight.entity.CommonBean;
import com.evsatix.ningxia.eyesight.entity.OverEventEntity;
import com.evsatix.ningxia.eyesight.entity.ResponseResult;
import com.evsatix.ningxia.eyesight.wxapi.WXEntryActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * @Describe: 注销帐号
 */
public class DeleAccountNoActivity extends BaseActivity implements View.OnClickListener {
    //获取验证码
    TextView sendCodeView;
    /**
     * Set only by a code-0 reply to a code request and never cleared, so one earlier successful
     * send lets every later submit in this activity through.
     */
    boolean codeSent;
    //验证码输入框
    EditText codeEditText;
    //提交按钮
    Button submitButton;
    /**
     * Created in onCreate and stopped in onDestroy; requestAuthCode starts it after a successful
     * send.
     */
    private CountDownHelper countDownHelper;

    private void submitAccountDeletion() {

        // A blank code and a code that was never sent get the same prompt to request one first.
        if (TextUtils.isEmpty(codeEditText.getText().toString()) || !codeSent) {
            ToastUtil.showToast(this, "请先获取验证码！");
            return;
        }
        showLoading();

        EyesightApi.deleteAccount(
                PrefsUtil.getString(getApplication(), "phone_number", ""),
                codeEditText.getText().toString(),
                this,
                new EyesightApi.ErrorHandlingCallback(getApplication()) {

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Loading is hidden before parsing, so it ends whatever the reply holds.
                        hideLoading();

                        ResponseResult<Boolean> result = new ResponseParser<>(Boolean.class, response.body()).parseResult();

                        // Code 0 with result true is the only success. Code 0 with false and code
                        // 40005 both report a wrong code; any other code reports a general
                        // failure.
                        if (result.getCode() == 0) {

                            if (result.getResult()) {
                                ToastUtil.showToast(DeleAccountNoActivity.this, "注销成功！");
                                // Sent to EventBus subscribers before the navigation below.
                                EventBus.getDefault().post(new OverEventEntity("FIND_PASSWORD"));
                                // CLEAR_TOP with SINGLE_TOP returns to an existing WXEntryActivity
                                // in the task, drops the activities above it and hands this intent
                                // to that instance instead of creating a new one.
                                Intent intent = new Intent(DeleAccountNoActivity.this, WXEntryActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(intent);
                                finish();
                            } else {
                                ToastUtil.showToast(DeleAccountNoActivity.this, "验证码错误");
                            }
                        } else if(40005 == result.getCode()){
                            ToastUtil.showToast(DeleAccountNoActivity.this, "验证码错误");
                        } else {
                            ToastUtil.showToast(DeleAccountNoActivity.this, "注销失败");
                        }
                    }
                }
        );
    }

    /**
     * The send view is made unclickable until the server answers, so a request in progress cannot
     * be repeated; both callbacks make it clickable again.
     */
    private void requestAuthCode() {
        showLoading();
        sendCodeView.setClickable(false);
        String phoneNumber = PrefsUtil.getString(getApplication(),"phone_number","");
        System.out.println("==https://service.example/visionHealthCtlCS/app/v1/client/authcode4logout");
        System.out.println("phoneNumber=="+phoneNumber);
        EyesightApi.sendLogoutAuthCode(
                phoneNumber,
                this,
                new EyesightApi.ErrorHandlingCallback(getApplication()) {

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        sendCodeView.setClickable(true);
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        sendCodeView.setClickable(true);
                        try {

                            ResponseResult<CommonBean> commonBeanResponseResult = new ResponseParser<>(CommonBean.class, response.body()).parseResult();

                            // Code 0 greys the view, marks the code as sent and starts the
                            // countdown; 50001 and any other code leave codeSent as it was.
                            if (commonBeanResponseResult.getCode() == 0) {
                                // Greyed only while the countdown that restores it runs.
                                sendCodeView.setBackground(getResources().getDrawable(R.drawable.btn_register_already_verification));
                                sendCodeView.setTextColor(getResources().getColor(R.color.silver));
                                codeSent = true;
                                ToastUtil.showToast(DeleAccountNoActivity.this, "验证码发送成功");

                                if (countDownHelper != null) {
                                    countDownHelper.start();
                                }
                            } else if (commonBeanResponseResult.getCode() == 50001) {

                                ToastUtil.showToast(DeleAccountNoActivity.this, "手机号已注册");
                            } else {
                                ToastUtil.showToast(DeleAccountNoActivity.this, "获取验证码失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(DeleAccountNoActivity.this, "数据加载失败");
                        }
                        hideLoading();
                    }
                }
        );
    }

    /**
     * The submit button and the send-code view share this listener and are told apart by id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_btn:
                submitAccountDeletion();
                break;
            case R.id.send_code:
                requestAuthCode();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dele_account_no);
        titleText.setText("注销账号");
        rightText.setVisibility(View.GONE);
        sendCodeView = findViewById(R.id.send_code);
        submitButton = findViewById(R.id.submit_btn);
        submitButton.setOnClickListener(this);
        // The countdown is tied to sendCodeView with 60000 and 1000 as its timing arguments;
        // onFinish restores the text color and background that a successful send replaced.
        countDownHelper = new CountDownHelper(sendCodeView, 60000, 1000, new CountDownHelper.CountDownListener() {
            @Override
            public void onFinish() {
                sendCodeView.setTextColor(Color.parseColor("#f55e30"));
                sendCodeView.setBackground(getResources().getDrawable(
                        R.drawable.btn_register_verification));
            }
        });
        sendCodeView.setOnClickListener(this);
        codeEditText = findViewById(R.id.code_et);
    }

    @Override
    protected void onDestroy() {
        // Stopped here because it was started against this activity's send view.
        countDownHelper.stop();
        super.onDestroy();
    }

}
