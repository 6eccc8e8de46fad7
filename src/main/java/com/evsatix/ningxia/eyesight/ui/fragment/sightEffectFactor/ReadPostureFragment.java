/*
 * Shows questions D01 to D05 as five grids that all offer the same four frequency options. Answers
 * are read from and written to the Factors object owned by the hosting SightCheckFactorActivity.
 * onAttach takes that shared object and the IntCallback, initData builds one adapter per grid, and
 * unless the mode is "1", restoreState fills them from saved answers. Next copies every grid into
 * Factors, checks them in question order with a toast naming the first blank one, and otherwise
 * reports 5 through the callback. Previous pops the back stack.
 */
package com.evsatix.ningxia.eyesight.ui.fragment.sightEffectFactor;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.adapter.SightCheckStuAdapter;
import com.evsatix.ningxia.eyesight.base.BaseFragment;
import com.evsatix.ningxia.eyesight.callback.IntCallback;
import com.evsatix.ningxia.eyesight.entity.Factors;
import com.evsatix.ningxia.eyesight.ui.activity.SightCheckFactorActivity;
import com.evsatix.ningxia.eyesight.util.ToastUtil;
import com.evsatix.ningxia.eyesight.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Sight factor questionnaire page for questions D01-D05.
 */

public class ReadPostureFragment extends BaseFragment {

    @BindView(R.id.tv_previous)
    TextView tvPrevious;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.gv1)
    NoScrollGridView gv1;
    @BindView(R.id.gv2)
    NoScrollGridView gv2;
    @BindView(R.id.gv3)
    NoScrollGridView gv3;
    @BindView(R.id.gv4)
    NoScrollGridView gv4;
    @BindView(R.id.gv5)
    NoScrollGridView gv5;

    /**
     * Set to the hosting context, which must implement IntCallback or the cast in onAttach throws.
     */
    private IntCallback callback;
    /**
     * Holds the activity's own Factors reference, so answers written here are shared with the
     * other pages.
     */
    private Factors factors;
    private SightCheckStuAdapter tableAdapter;
    private SightCheckStuAdapter eyeAdapter;
    private SightCheckStuAdapter fingerAdapter;
    private SightCheckStuAdapter ptwarnAdapter;
    private SightCheckStuAdapter thwarnAdapter;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        callback = (IntCallback) context;
        factors = ((SightCheckFactorActivity) context).factors;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_read_posture;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        // The five adapters share this one list, so changing an entry changes the option text in
        // every grid.
        List<String> list = new ArrayList<>();
        list.add("从不");
        list.add("偶尔");
        list.add("经常");
        list.add("总是");
        tableAdapter = new SightCheckStuAdapter(activity, list);
        gv1.setAdapter(tableAdapter);
        eyeAdapter = new SightCheckStuAdapter(activity, list);
        gv2.setAdapter(eyeAdapter);
        fingerAdapter = new SightCheckStuAdapter(activity, list);
        gv3.setAdapter(fingerAdapter);
        ptwarnAdapter = new SightCheckStuAdapter(activity, list);
        gv4.setAdapter(ptwarnAdapter);
        thwarnAdapter = new SightCheckStuAdapter(activity, list);
        gv5.setAdapter(thwarnAdapter);
        // Mode "1" starts with all grids blank; any other mode restores the saved answers.
        if (!factors.getMode().equals("1")) {
            restoreState();
        }
    }

    protected void restoreState() {
        tableAdapter.setSelected(factors.getdLgtable(), factors.getMode());
        eyeAdapter.setSelected(factors.getdLgeye(), factors.getMode());
        fingerAdapter.setSelected(factors.getdLgfinger(), factors.getMode());
        // ptwarnAdapter is paired with dThwarn and thwarnAdapter with dPtwarn, the same pairing
        // Next uses. As a result gv4 round-trips dThwarn and gv5 round-trips dPtwarn, and changing
        // one side alone would swap the two answers.
        ptwarnAdapter.setSelected(factors.getdThwarn(), factors.getMode());
        thwarnAdapter.setSelected(factors.getdPtwarn(), factors.getMode());
    }

    @OnClick({R.id.tv_previous, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_previous:
                activity.getSupportFragmentManager().popBackStack();
                break;
            case R.id.tv_next:
                // All five answers are stored before any check, so leaving with a blank question
                // still keeps the answers already given.
                factors.setdLgtable(tableAdapter.getSelectedValues());
                factors.setdLgeye(eyeAdapter.getSelectedValues());
                factors.setdLgfinger(fingerAdapter.getSelectedValues());
                factors.setdThwarn(ptwarnAdapter.getSelectedValues());
                factors.setdPtwarn(thwarnAdapter.getSelectedValues());
                // Checks follow question order, and only the first blank one is reported.
                if (isEmptyText(factors.getdLgtable())) {
                    ToastUtil.showToast(activity, getString(R.string.box_empty_format, "D01"));
                    return;
                }
                if (isEmptyText(factors.getdLgeye())) {
                    ToastUtil.showToast(activity, getString(R.string.box_empty_format, "D02"));
                    return;
                }
                if (isEmptyText(factors.getdLgfinger())) {
                    ToastUtil.showToast(activity, getString(R.string.box_empty_format, "D03"));
                    return;
                }

                if (isEmptyText(factors.getdThwarn())) {
                    ToastUtil.showToast(activity, getString(R.string.box_empty_format, "D04"));
                    return;
                }
                if (isEmptyText(factors.getdPtwarn())) {
                    ToastUtil.showToast(activity, getString(R.string.box_empty_format, "D05"));
                    return;
                }
                // Reached only when all five answers are non-empty.
                callback.onResult(5);
                break;
        }
    }

}
