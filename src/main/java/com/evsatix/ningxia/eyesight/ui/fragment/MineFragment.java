/*
 * A profile screen showing the saved nickname and phone number from preferences, with rows that
 * open the agreement, password change, phone change and related-student screens. Logging out
 * overwrites the stored JWT, starts LoginActivity and finishes the host activity.
 */
package com.evsatix.ningxia.eyesight.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.base.BaseFragment;
import com.evsatix.ningxia.eyesight.ui.activity.AgreementActivity;
import com.evsatix.ningxia.eyesight.ui.activity.LoginActivity;
import com.evsatix.ningxia.eyesight.ui.activity.StudentInfoActivity;
import com.evsatix.ningxia.eyesight.ui.activity.UpdatePasswordActivity;
import com.evsatix.ningxia.eyesight.ui.activity.UpdatePhoneActivity;
import com.evsatix.ningxia.eyesight.util.PrefsUtil;

public class MineFragment extends BaseFragment {
    @BindView(R.id.iv_head_portrait)
    ImageView ivHeadPortrait;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_update_phone)
    RelativeLayout layoutUpdateIphone;
    @BindView(R.id.rl_update_password)
    RelativeLayout layoutUpdatePassword;
    @BindView(R.id.rl_agreement)
    RelativeLayout layoutAgreement;
    @BindView(R.id.rl_related_student)
    RelativeLayout layoutRelatedStudent;

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        initLoadingDialog();
    }

    @Override
    protected void initData() {
        // phone_number is the key UpdatePhoneActivity rewrites after a successful change.
        String phone=PrefsUtil.getString(activity,"phone_number","");
        String nickName=PrefsUtil.getString(activity,"nickname","");
        // An 11-character nickname is masked by keeping its first three and last four characters,
        // so abcdefghijk becomes abc****hijk. A value of any other length, or an empty one, is
        // shown as stored.
        if(!TextUtils.isEmpty(nickName) && nickName.length()==11) {
            String s=nickName.substring(0,3)+"****"+nickName.substring(7);
            tvName.setText(s);
        }else{
            tvName.setText(nickName);
        }
        // The phone is passed as the format argument of string resource text_apphone.
        tvPhone.setText(getString(R.string.text_apphone, phone));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @OnClick({R.id.tv_name, R.id.tv_phone, R.id.iv_head_portrait, R.id.rl_update_phone,R.id.rl_update_password,R.id.rl_agreement,R.id.rl_related_student,R.id.tv_log_out})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_agreement:
                startActivity(new Intent(getContext(), AgreementActivity.class));
                break;
            case R.id.rl_update_password:
                startActivity(new Intent(getContext(), UpdatePasswordActivity.class));
                break;
            case R.id.rl_update_phone:
                startActivity(new Intent(getContext(), UpdatePhoneActivity.class));
                break;
            case R.id.tv_log_out:
                // The stored JWT is overwritten so it no longer holds the token. LoginActivity is
                // then started, and the host activity finishes, taking this fragment with it.
                PrefsUtil.putString(activity, "JWT","");
                startActivity(new Intent(activity,LoginActivity.class));
                activity.finish();
                break;
            case R.id.rl_related_student:
                startActivity(new Intent(getContext(), StudentInfoActivity.class));
                break;

        }


    }
}
