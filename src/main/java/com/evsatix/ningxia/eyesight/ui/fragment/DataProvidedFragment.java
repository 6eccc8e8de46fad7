/*
 * A menu screen with four rows, each opening a different activity. The factor and health rows
 * first post a sticky EventBus event so the started screen can pick it up when it registers.
 * Nothing is set up in initViews or initData; the rows work only through the click binding.
 */
package com.evsatix.ningxia.eyesight.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.base.BaseFragment;
import com.evsatix.ningxia.eyesight.entity.Factors;
import com.evsatix.ningxia.eyesight.entity.Healths;
import com.evsatix.ningxia.eyesight.ui.activity.SightCheckFactorActivity;
import com.evsatix.ningxia.eyesight.ui.activity.SightCheckFillInActivity;
import com.evsatix.ningxia.eyesight.ui.activity.SightCheckRecordActivity;
import com.evsatix.ningxia.eyesight.ui.activity.SightCheckStuHealthyActivity;

import org.greenrobot.eventbus.EventBus;

public class DataProvidedFragment extends BaseFragment {


    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_provided;
    }

    /**
     * These four ids are wired by DataProvidedFragment_ViewBinding, and each needs a matching row
     * in fragment_data_provided.
     */
    @OnClick({R.id.ll_check_record, R.id.ll_case_number, R.id.ll_factor, R.id.ll_health_qs})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_check_record:
                startActivity(new Intent(getActivity(), SightCheckRecordActivity.class));
                break;
            case R.id.ll_case_number:
                startActivity(new Intent(getActivity(), SightCheckFillInActivity.class));
                break;
            case R.id.ll_factor:
                // postSticky keeps the Factors event cached in EventBus, so
                // SightCheckFactorActivity still receives it on registering even though the post
                // happens first. The same holds for Healths in the next case.
                EventBus.getDefault().postSticky(new Factors("1"));
                startActivity(new Intent(getActivity(), SightCheckFactorActivity.class));
                break;
            case R.id.ll_health_qs:
                EventBus.getDefault().postSticky(new Healths("1"));
                startActivity(new Intent(getActivity(), SightCheckStuHealthyActivity.class));
                break;
        }
    }

}
