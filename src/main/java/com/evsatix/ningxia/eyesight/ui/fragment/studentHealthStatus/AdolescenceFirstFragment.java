/*
 * Shows two yes / no / don't-know questions, G01 and G02, for the Healths record held by the host
 * activity. It writes the chosen answers back into that record, then asks the host to advance.
 * onAttach takes the record, initData builds both adapters from it, and any later Healths event
 * posted on EventBus replaces the record and re-binds the selections. In mode "2" the answers are
 * only shown: next skips both checks and saving and just advances.
 */
package com.evsatix.ningxia.eyesight.ui.fragment.studentHealthStatus;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.adapter.HealthyBaseAdapter;
import com.evsatix.ningxia.eyesight.base.BaseFragment;
import com.evsatix.ningxia.eyesight.callback.IntCallback;
import com.evsatix.ningxia.eyesight.entity.Healths;
import com.evsatix.ningxia.eyesight.entity.ItemEntity;
import com.evsatix.ningxia.eyesight.ui.activity.SightCheckStuHealthyActivity;
import com.evsatix.ningxia.eyesight.util.ToastUtil;
import com.evsatix.ningxia.eyesight.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdolescenceFirstFragment extends BaseFragment {
    @BindView(R.id.gridview1)
    NoScrollGridView GV1;

    @BindView(R.id.gv2)
    NoScrollGridView gv2;

    /**
     * Starts as the host activity's instance and is replaced whenever a Healths event arrives;
     * submitSelections writes into whichever instance is current.
     */
    private Healths healths;

    private HealthyBaseAdapter ykwAdapter;
    private HealthyBaseAdapter aidsAdapter;

    /**
     * Copied from healths; "2" skips validation and saving on next, while any other value requires
     * both answers before moving on.
     */
    private String mode;
    /**
     * The host activity cast to IntCallback in onAttach; it receives the number of the step to
     * show next.
     */
    private IntCallback stepHost;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_adolescencefirst;
    }

    @Override
    protected void initViews(View rootView, Bundle bundle) {

    }

    /**
     * Selects the stored answer in each adapter, or clears it when the stored text is empty, so a
     * replacement record never keeps the previous student's choices on screen. Needs initData to
     * have created both adapters first.
     */
    private void bindSelections() {
        if (!isEmptyText(healths.getgYkw())) {
            ykwAdapter.setSelectedFromString(healths.getgYkw());
        } else {
            ykwAdapter.clearSelection();
        }

        if (!isEmptyText(healths.getgAids())) {
            aidsAdapter.setSelectedFromString(healths.getgAids());
        } else {
            aidsAdapter.clearSelection();
        }
    }

    /**
     * Checks G01, then G02, and stops at the first unanswered one with a toast.
     */
    private void submitSelections() {
        if (!mode.equals("2")) {
            if (isEmptyText(ykwAdapter.getSelectedValues())) {
                ToastUtil.showToast(activity, "G01没有选择");
                return;
            }
            if (isEmptyText(aidsAdapter.getSelectedValues())) {
                ToastUtil.showToast(activity, "G02没有选择");
                return;
            }

            // Written only after both checks pass, so healths is never left half updated.
            healths.setgYkw(ykwAdapter.getSelectedValues());
            healths.setgAids(aidsAdapter.getSelectedValues());
        }
        // Ask the host activity to move on to step 8
        stepHost.onResult(8);
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {

        // Read before building the adapters, because each adapter receives the mode at
        // construction.
        mode = healths.getMode();

        // Both questions offer the same three choices: yes, no and don't know.
        List<ItemEntity> items = new ArrayList<>();
        items.add(new ItemEntity("有"));
        items.add(new ItemEntity("没有"));
        items.add(new ItemEntity("不知道"));

        ykwAdapter = new HealthyBaseAdapter(activity, items, false, mode);
        GV1.setAdapter(ykwAdapter);

        items.clear();
        items.add(new ItemEntity("有"));
        items.add(new ItemEntity("没有"));
        items.add(new ItemEntity("不知道"));

        aidsAdapter = new HealthyBaseAdapter(activity, items, false, mode);
        gv2.setAdapter(aidsAdapter);

        // Restores any answers already present in healths.
        bindSelections();
    }

    /**
     * Delivered on the main thread because binding touches the adapters; isAdded skips re-binding
     * while detached, though healths and mode still change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeStudents(Healths healths) {
        this.healths = healths;
        mode = this.healths.getMode();
        if (isAdded())
            bindSelections();
    }

    @OnClick({R.id.tv_back, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                // Back returns to the previous step on the fragment back stack without saving
                // anything.
                activity.getSupportFragmentManager().popBackStack();
                break;
            case R.id.tv_next:
                submitSelections();
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement IntCallback and also be a SightCheckStuHealthyActivity;
        // otherwise these casts throw ClassCastException.
        stepHost = (IntCallback) context;
        healths = ((SightCheckStuHealthyActivity) context).healths;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Paired with the guarded unregister in onDestroy().
        EventBus.getDefault().register(this);
    }
}
