/*
 * Shows two buttons that each open another screen with no extras: the first starts ProblemActivity
 * and the second LearnActivity. The data and view setup hooks do nothing.
 */
package com.evsatix.ningxia.eyesight.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.base.BaseFragment;
import com.evsatix.ningxia.eyesight.ui.activity.LearnActivity;
import com.evsatix.ningxia.eyesight.ui.activity.ProblemActivity;

/**
 * @describe 宣教专区
 */
public class PropagandaFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_propaganda_layout;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

    }

    @OnClick({R.id.bt_item_one, R.id.bt_item_two})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.bt_item_one:
                // getActivity supplies the context for each Intent.
                startActivity(new Intent(getActivity(), ProblemActivity.class));
                break;
            case R.id.bt_item_two:
                startActivity(new Intent(getActivity(), LearnActivity.class));
                break;
            // Only the two bound ids reach this method, so the default branch is empty.
            default:
        }
    }
}
