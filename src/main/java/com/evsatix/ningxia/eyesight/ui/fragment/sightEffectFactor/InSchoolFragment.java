/*
 * Collects four in-school answers through single-question option grids and stores them in the
 * Factors object shared by the host activity. onAttach fetches that object and the callback, so it
 * has to run before initData fills the grids and, when the mode allows it, restores earlier
 * answers. Tapping next writes all four selections back, then checks them in order B01 to B04 and
 * shows a toast for the first empty one. Only when all four are filled does it report step 3 to
 * the host through IntCallback.
 */
package com.evsatix.ningxia.eyesight.ui.fragment.sightEffectFactor;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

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

public class InSchoolFragment extends BaseFragment {
    @BindView(R.id.gv_seat)
    NoScrollGridView gvSeat;
    @BindView(R.id.gv_desk)
    NoScrollGridView gvDesk;
    @BindView(R.id.gv_eye)
    NoScrollGridView gvEye;
    @BindView(R.id.gv_activity)
    NoScrollGridView gvActivity;
    private SightCheckStuAdapter seatAdapter;
    private SightCheckStuAdapter deskAdapter;
    private SightCheckStuAdapter eyeAdapter;
    private SightCheckStuAdapter activityAdapter;
    private IntCallback callback;
    private Factors factors;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context has to be both an IntCallback and a SightCheckFactorActivity. Otherwise
        // these casts throw ClassCastException when the fragment is attached.
        callback = (IntCallback) context;
        factors = ((SightCheckFactorActivity) context).factors;
    }

    @Override
    protected void initData() {
        // The order in which labels are added sets each option's position in its grid.
        List<String> list = new ArrayList<>();
        list.add("从不（或仅个别人轮换）");
        list.add("一学期一次");
        list.add("一月一次");
        list.add("两周一次");
        list.add("每周一次");
        seatAdapter = new SightCheckStuAdapter(activity, list);
        gvSeat.setAdapter(seatAdapter);

        List<String> list2 = new ArrayList<>();
        list2.add("从不或课桌椅不可调");
        list2.add("一学年一次");
        list2.add("一学期一次");
        list2.add("两至三月一次");
        deskAdapter = new SightCheckStuAdapter(activity, list2);
        gvDesk.setAdapter(deskAdapter);

        List<String> list3 = new ArrayList<>();
        list3.add("一次");
        list3.add("两次");
        list3.add("三次及以上");
        list3.add("在校不做");
        eyeAdapter = new SightCheckStuAdapter(activity, list3);
        gvEye.setAdapter(eyeAdapter);

        List<String> list4 = new ArrayList<>();
        list4.add("教学楼内");
        list4.add("户外（如操场等）");
        activityAdapter = new SightCheckStuAdapter(activity, list4);
        gvActivity.setAdapter(activityAdapter);

        // Any mode other than "1" restores the stored answers into the adapters. A null mode would
        // throw NullPointerException here.
        if (!factors.getMode().equals("1"))
            bindFactors();
    }

    /**
     * Each adapter receives the stored value together with the mode, and the adapter decides how
     * to apply them. This method assumes initData has already created all four adapters.
     */
    protected void bindFactors() {
        seatAdapter.setSelected(factors.getbExplaces(),factors.getMode());
        deskAdapter.setSelected(factors.getbAdjustheight(),factors.getMode());
        eyeAdapter.setSelected(factors.getbEyesport(),factors.getMode());
        activityAdapter.setSelected(factors.getbPlayplace(),factors.getMode());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_in_school;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
    }

    @OnClick({R.id.tv_previous, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_previous:
                // Going back does not copy the current selections into factors, so answers changed
                // on this page since the last next are not saved.
                activity.getSupportFragmentManager().popBackStack();
                break;
            case R.id.tv_next:
                // The values are stored before validation, so a failed check still leaves the
                // partial answers in the shared factors object.
                factors.setbExplaces(seatAdapter.getSelectedValues());
                factors.setbAdjustheight(deskAdapter.getSelectedValues());
                factors.setbEyesport(eyeAdapter.getSelectedValues());
                factors.setbPlayplace(activityAdapter.getSelectedValues());

                // The checks stop at the first empty answer, so only one toast appears. For
                // example, with seat answered and desk empty, the toast uses code "B02" and the
                // callback is not called.
                if (isEmptyText(factors.getbExplaces())) {
                    ToastUtil.showToast(activity, getString(R.string.check_factor_error, "B01"));
                } else if (isEmptyText(factors.getbAdjustheight())) {
                    ToastUtil.showToast(activity, getString(R.string.check_factor_error, "B02"));
                } else if (isEmptyText(factors.getbEyesport())) {
                    ToastUtil.showToast(activity, getString(R.string.check_factor_error, "B03"));
                } else if (isEmptyText(factors.getbPlayplace())) {ToastUtil.showToast(activity, getString(R.string.check_factor_error, "B04"));
                } else
                    callback.onResult(3);
                break;
        }
    }
}
