/*
 * Lets the signed-in user replace the stored phone number after entering the account password. A
 * tap on the confirm button runs local checks in updatePhoneNumber and then sends three values to
 * the server: the old number from preferences, the new number and the password. Only a zero result
 * code rewrites the stored number and opens a TipDialog. That dialog's onFinish callback posts an
 * OverEventEntity, opens the login screen and closes this one. The eye icon flips the password
 * field between shown and masked text, and an EventBus subscriber closes the screen on a
 * FIND_PASSWORD event.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.api.EyesightApi;
import com.evsatix.ningxia.eyesight.base.BaseActivity;
import com.evsatix.ningxia.eyesight.entity.OverEventEntity;
import com.evsatix.ningxia.eyesight.entity.ResponseResult;
import com.evsatix.ningxia.eyesight.ui.fragment.dialog.TipDialog;
import com.evsatix.ningxia.eyesight.util.PrefsUtil;
import com.evsatix.ningxia.eyesight.util.ResponseParser;
import com.evsatix.ningxia.eyesight.util.ToastUtil;
import com.evsatix.ningxia.eyesight.util.ValidationUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements TipDialog.TipListener so the success dialog can call back into onFinish.
 */
public class UpdatePhoneActivity extends BaseActivity implements TipDialog.TipListener {
    @BindView(R.id.iv_password)
    ImageView ivPassword;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.tv_reset_password)
    TextView tvResetPassword;

    /**
     * Decides what the next eye tap does. When true, the tap switches the field to visible text
     * and the icon to mine_icon_eyes. When false, it switches back to masked input and
     * mine_icon_eyes2.
     */
    private boolean passwordVisible = true;

    /**
     * Checks run in a fixed order and stop at the first failure, each with its own toast: empty
     * password, empty new number, new number equal to the stored one, then format through
     * ValidationUtil. Because the equality test comes before the format test, re-entering the
     * current number reports the duplicate message and not a format message.
     */
    private void updatePhoneNumber() {
        // Both inputs are trimmed, so a value made only of spaces counts as empty.
        final String password = etPassword.getText().toString().trim();
        final String newPhone = etPhone.getText().toString().trim();
        // The old number is read from preferences under phone_number, the same key a successful
        // change rewrites, so the duplicate check compares against the last number saved there.
        String oldPhone = PrefsUtil.getString(UpdatePhoneActivity.this, "phone_number", "");
        if (password.length() == 0) {
            ToastUtil.showToast(this, "请输入密码");
        } else if (newPhone.length() == 0) {
            ToastUtil.showToast(this, "请输入新手机号");
        } else if (oldPhone.equals(newPhone)) {
            ToastUtil.showToast(this, "新手机号与原手机号一致，请重新输入");
        } else if (!ValidationUtil.isValidPhone(newPhone)) {
            ToastUtil.showToast(this, "手机号格式有误");
        } else {
            // The loader is shown only after validation passes, and both callback branches hide it
            // again.
            showLoading();
            EyesightApi.changeCellphone(oldPhone, newPhone, password, this, new EyesightApi.ErrorHandlingCallback(this) {
                @Override
                public void onError(Response<String> response) {
                    // The base callback's own error handling runs first; this override only adds
                    // hiding the loader.
                    super.onError(response);
                    UpdatePhoneActivity.this.hideLoading();
                }

                @Override
                public void onSuccess(Response<String> response) {
                    UpdatePhoneActivity.this.hideLoading();
                    // The raw body is parsed into a ResponseResult, and only its code is consulted
                    // below.
                    ResponseResult<String> result = new ResponseParser<>(String.class, response.body()).parseResult();
                    if (result.getCode() == 0) {
                        // The stored number is updated before the dialog appears, so later
                        // duplicate checks and the Mine screen's phone_number read see the new
                        // value.
                        PrefsUtil.putString(UpdatePhoneActivity.this, "phone_number", newPhone);
                        TipDialog dialog = new TipDialog();
                        // configure receives the value 1 and this activity as the listener, so
                        // closing the dialog lands in onFinish.
                        dialog.configure(1, UpdatePhoneActivity.this);
                        dialog.show(UpdatePhoneActivity.this.getSupportFragmentManager(), "");
                    } else if (40008 == result.getCode()) {
                        ToastUtil.showToast(UpdatePhoneActivity.this, "用户密码不正确");
                    } else if (50001 == result.getCode()) {
                        ToastUtil.showToast(UpdatePhoneActivity.this, "提示该手机号已被占用");
                    } else {
                        ToastUtil.showToast(UpdatePhoneActivity.this, "修改失败");
                    }
                }
            });
        }
    }


    /**
     * Both ids reach this method through the debounced listeners attached in the binding class.
     */
    @OnClick({R.id.btn_sure, R.id.iv_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                updatePhoneNumber();
                break;
            case R.id.iv_password:
                if (passwordVisible) {
                    passwordVisible = false;
                    ivPassword.setImageDrawable(getDrawable(R.drawable.mine_icon_eyes));
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    // Changing the input type can move the cursor, so it is placed after the last
                    // character again.
                    etPassword.setSelection(etPassword.length());
                } else {
                    passwordVisible = true;
                    ivPassword.setImageDrawable(getDrawable(R.drawable.mine_icon_eyes2));
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    etPassword.setSelection(etPassword.length());
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_phone);
        // bind needs the layout inflated by setContentView first; titleText and rightText are
        // fields inherited from BaseActivity.
        ButterKnife.bind(this);
        // Registration is needed for overEvent to receive events and is paired with the guarded
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        titleText.setText("修改绑定手机");
        rightText.setVisibility(View.GONE);
        String content = UpdatePhoneActivity.this.getString(R.string.show_text_three);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(content);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(UpdatePhoneActivity.this, RetrievePasswordActivity.class));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Removes the default link underline while keeping the rest of the link styling.
                ds.setUnderlineText(false);
            }
        };
        // Both spans cover the range from length minus 4 up to length, which is indices 6 to 9 for
        // a 10-character string. A string shorter than four characters gives a negative start, and
        // setSpan throws.
        spannableStringBuilder.setSpan(clickableSpan, content.length() - 4, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Colors the same four-character range with a fixed color.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6060")), content.length() - 4, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets the TextView deliver taps to the ClickableSpan; without
        // it the link text does not respond.
        tvResetPassword.setMovementMethod(LinkMovementMethod.getInstance());
        tvResetPassword.setText(spannableStringBuilder);
    }

    @Override
    protected void onDestroy() {
        // Unregisters only an instance that is currently registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onFinish() {
        //重新登录,跳转到login页面，完成自己
        EventBus.getDefault().post(new OverEventEntity("update_phone"));
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void overEvent(OverEventEntity event) {
        // Runs on the main thread; only FIND_PASSWORD finishes this activity, and every other
        // event name is ignored.
        if (event.getEvent().equals("FIND_PASSWORD")) {
            finish();
        }
    }
}
