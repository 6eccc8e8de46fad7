/*
 * Shows and checks the internet-use section of a student's Healths record: a yes/no net toggle, an
 * hours field and nine yes/no grids. onAttach takes the record and an IntCallback from the host
 * activity. onActivityCreated registers for EventBus, and each changeStudents event swaps in a new
 * record and refills the views. initData builds one adapter per grid and calls fillForm to copy
 * the record into the views. The submit button runs submitForm, which in editable mode checks each
 * answer in order, copies the answers into the record and then calls navigator.onResult(6).
 */
package com.evsatix.ningxia.eyesight.ui.fragment.studentHealthStatus;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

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

public class InternetUseFragment extends BaseFragment {
    /**
     * The host activity as a callback. submitForm reports that this page is finished by calling
     * onResult(6) on it.
     */
    private IntCallback navigator;
    /**
     * The record on screen. Views are filled from it and answers are written back into it, so
     * edits land in whatever object this field points to when submit or a toggle is tapped.
     */
    private Healths healths;
    /**
     * Copied from healths.getMode() in initData and changeStudents. A value of "2" makes submit
     * skip validation and saving, and makes fillForm disable the hours field.
     */
    private String mode;

    @BindView(R.id.ed_internet_time)
    EditText edInternetTime;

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
    @BindView(R.id.gv6)
    NoScrollGridView gv6;
    @BindView(R.id.gv7)
    NoScrollGridView gv7;
    @BindView(R.id.gv8)
    NoScrollGridView gv8;
    @BindView(R.id.gv9)
    NoScrollGridView gv9;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.lay_use_net_work)
    RelativeLayout layUseNetWork;

    /**
     * The nine adapters back gv1 to gv9 in the order they are declared, and submitForm checks and
     * saves them in that same order.
     */
    private HealthyBaseAdapter adapterRb;
    private HealthyBaseAdapter adapterNotWell;
    private HealthyBaseAdapter adapterAddTime;
    private HealthyBaseAdapter adapterNoInterest;
    private HealthyBaseAdapter adapterControl;
    private HealthyBaseAdapter adapterRunAlways;
    private HealthyBaseAdapter adapterNoSay;
    private HealthyBaseAdapter adapterNgSide;
    private HealthyBaseAdapter adapterMood;
    @BindView(R.id.layout_no_internet)
    LinearLayout layoutNoInternet;
    @BindView(R.id.tv_net_no)
    TextView tvNetNo;
    @BindView(R.id.tv_net_yes)
    TextView tvNetYes;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_internet;
    }

    /**
     * Left empty because the grid adapters and the form values are set up in initData.
     */
    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
    }

    /**
     * Undoes the EventBus registration made in onActivityCreated(). The check means a second call does not try to
     * unregister again.
     */
    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * The host must implement IntCallback and be a SightCheckStuHealthyActivity, or these casts
     * throw. healths starts as the activity's healths record and is replaced by each changeStudents
     * event.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        navigator = (IntCallback) context;
        healths = ((SightCheckStuHealthyActivity) context).healths;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Matched by the unregister in onDestroy, so change events reach this fragment between
        // those two calls.
        EventBus.getDefault().register(this);
    }

    /**
     * Delivered on the main thread because fillForm touches views. mode follows the new record
     * even when isAdded() is false and the form is not refilled now.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeStudents(Healths healths) {
        this.healths = healths;
        mode = healths.getMode();
        // Views are refilled only while the fragment is added, so the views of a detached fragment
        // are not touched.
        if (isAdded()) {
            fillForm();
        }
    }

    @Override
    protected void initData() {
        mode = healths.getMode();
        // all nine yes/no grids share the same option list
        List<ItemEntity> dateSource1 = new ArrayList<>();
        dateSource1.add(new ItemEntity("是"));
        dateSource1.add(new ItemEntity("否"));
        // Each adapter gets the mode in effect at this point. A later changeStudents updates the
        // mode field but does not rebuild these adapters.
        adapterRb = new HealthyBaseAdapter(activity, dateSource1, false,mode);
        gv1.setAdapter(adapterRb);
        adapterNotWell = new HealthyBaseAdapter(activity, dateSource1, false,mode);
        gv2.setAdapter(adapterNotWell);
        adapterAddTime = new HealthyBaseAdapter(activity, dateSource1, false,mode);
        gv3.setAdapter(adapterAddTime);
        adapterNoInterest = new HealthyBaseAdapter(activity, dateSource1, false,mode);
        gv4.setAdapter(adapterNoInterest);
        adapterControl = new HealthyBaseAdapter(activity, dateSource1, false,mode);
        gv5.setAdapter(adapterControl);
        adapterRunAlways = new HealthyBaseAdapter(activity, dateSource1, false,mode);
        gv6.setAdapter(adapterRunAlways);
        adapterNoSay = new HealthyBaseAdapter(activity, dateSource1, false,mode);
        gv7.setAdapter(adapterNoSay);
        adapterNgSide = new HealthyBaseAdapter(activity, dateSource1, false,mode);
        gv8.setAdapter(adapterNgSide);
        adapterMood = new HealthyBaseAdapter(activity, dateSource1, false,mode);
        gv9.setAdapter(adapterMood);
        //加载数据
        fillForm();
    }

    @OnClick({R.id.back, R.id.submit, R.id.tv_net_yes, R.id.tv_net_no})
    public void onClick(View view) {
        // Back pops the fragment back stack. The two net toggles swap which one shows the selected
        // drawable, show or hide layoutNoInternet, and write "1" or "2" into healths at once,
        // without waiting for submit.
        switch (view.getId()) {
            case R.id.back:
                activity.getSupportFragmentManager().popBackStack();
                break;
            case R.id.submit:
                submitForm();
                break;
            case R.id.tv_net_no:
                tvNetYes.setBackgroundResource(R.drawable.ico_select_blue);
                tvNetNo.setBackgroundResource(R.drawable.ico_select_blue_on);
                layoutNoInternet.setVisibility(View.VISIBLE);
                healths.setNetIft("2");
                break;
            case R.id.tv_net_yes:
                tvNetYes.setBackgroundResource(R.drawable.ico_select_blue_on);
                tvNetNo.setBackgroundResource(R.drawable.ico_select_blue);
                layoutNoInternet.setVisibility(View.GONE);
                healths.setNetIft("1");
                break;
        }
    }

    /**
     * In read-only mode ("2"), and when the net answer is "1", the method moves on with
     * onResult(6) without checking or saving anything else. Otherwise the hours field and all nine
     * grids must be answered before any of them is copied into healths, so a failed check leaves
     * those fields of the record unchanged.
     */
    private void submitForm() {

        if (mode.equals("2")) {
            //只读模式
            navigator.onResult(6);
        } else {
            //可编辑模式
            if ("1".equals(healths.getNetIft())) {
                navigator.onResult(6);
                return;
            }
            // This is reached only when the net answer is not "1", so an empty value here means
            // neither toggle has been tapped.
            if (isEmptyText(healths.getNetIft())) {
                ToastUtil.showToast(activity, "E01没有选择");
                return;
            }
            // Each check returns at once, so only the first unanswered item gets a toast.
            // A lone decimal point is no time either.
            if (TextUtils.isEmpty(edInternetTime.getText()) || ".".equals(edInternetTime.getText().toString())) {
                ToastUtil.showToast(getContext(), "E011没有填写");
                return;
            } else if (Double.parseDouble(edInternetTime.getText().toString()) > 24) {
                ToastUtil.showToast(getContext(), "E011填写时间超出正常范围");
                return;
            }

            if (isEmptyText(adapterRb.getSelectedValues())) {
                ToastUtil.showToast(activity, "E021没有选择");
                return;
            }
            if (isEmptyText(adapterNotWell.getSelectedValues())) {
                ToastUtil.showToast(activity, "E022没有选择");
                return;
            }
            if (isEmptyText(adapterAddTime.getSelectedValues())) {
                ToastUtil.showToast(activity, "E023没有选择");
                return;
            }
            if (isEmptyText(adapterNoInterest.getSelectedValues())) {
                ToastUtil.showToast(activity, "E024没有选择");
                return;
            }
            if (isEmptyText(adapterControl.getSelectedValues())) {
                ToastUtil.showToast(activity, "E025没有选择");
                return;
            }
            if (isEmptyText(adapterRunAlways.getSelectedValues())) {
                ToastUtil.showToast(activity, "E026没有选择");
                return;
            }
            if (isEmptyText(adapterNoSay.getSelectedValues())) {
                ToastUtil.showToast(activity, "E027没有选择");
                return;
            }
            if (isEmptyText(adapterNgSide.getSelectedValues())) {
                ToastUtil.showToast(activity, "E028没有选择");
                return;
            }
            if (isEmptyText(adapterMood.getSelectedValues())) {
                ToastUtil.showToast(activity, "E029没有选择");
                return;
            }

            // Saving starts only after every check has passed. The hours are stored as the raw
            // text, for example "2.5".
            healths.setNetNettime(edInternetTime.getText().toString());
            healths.setNetRb(adapterRb.getSelectedValues());
            healths.setNetNotwell(adapterNotWell.getSelectedValues());
            healths.setNetAddtime(adapterAddTime.getSelectedValues());
            healths.setNetNoineterest(adapterNoInterest.getSelectedValues());
            healths.setNetControl(adapterControl.getSelectedValues());
            healths.setNetRunalway(adapterRunAlways.getSelectedValues());
            healths.setNetNosay(adapterNoSay.getSelectedValues());
            healths.setNetNgside(adapterNgSide.getSelectedValues());
            healths.setNetMood(adapterMood.getSelectedValues());
            navigator.onResult(6);
        }
    }

    /**
     * Copies healths into the views, and a null record leaves them as they are. An empty net
     * answer shows neither toggle selected and leaves layoutNoInternet visible; "1" selects yes
     * and hides it; any other value selects no and shows it.
     */
    private void fillForm() {
        if (healths == null) {
            return;
        }
        if (TextUtils.isEmpty(healths.getNetIft())) {
            tvNetYes.setBackgroundResource(R.drawable.ico_select_blue);
            tvNetNo.setBackgroundResource(R.drawable.ico_select_blue);
            layoutNoInternet.setVisibility(View.VISIBLE);
        } else {
            if (healths.getNetIft().equals("1")) {
                tvNetYes.setBackgroundResource(R.drawable.ico_select_blue_on);
                tvNetNo.setBackgroundResource(R.drawable.ico_select_blue);
                layoutNoInternet.setVisibility(View.GONE);
            } else {
                tvNetYes.setBackgroundResource(R.drawable.ico_select_blue);
                tvNetNo.setBackgroundResource(R.drawable.ico_select_blue_on);
                layoutNoInternet.setVisibility(View.VISIBLE);
            }
        }
        // Empty values clear the field and the grids instead of leaving them alone. The same views
        // and adapters are reused when changeStudents loads another record, so without the
        // clearing the previous student's answers would stay on screen.
        if (TextUtils.isEmpty(healths.getNetNettime())) {
            edInternetTime.setText("");
        } else {
            edInternetTime.setText(healths.getNetNettime());
        }
        if (!isEmptyText(healths.getNetRb())) {
            adapterRb.setSelectedFromString(healths.getNetRb());
        } else {
            adapterRb.clearSelection();
        }
        if (!isEmptyText(healths.getNetNotwell())) {
            adapterNotWell.setSelectedFromString(healths.getNetNotwell());
        } else {
            adapterNotWell.clearSelection();
        }
        if (!isEmptyText(healths.getNetAddtime())) {
            adapterAddTime.setSelectedFromString(healths.getNetAddtime());
        } else {
            adapterAddTime.clearSelection();
        }
        if (!isEmptyText(healths.getNetNoineterest())) {
            adapterNoInterest.setSelectedFromString(healths.getNetNoineterest());
        } else {
            adapterNoInterest.clearSelection();
        }
        if (!isEmptyText(healths.getNetControl())) {
            adapterControl.setSelectedFromString(healths.getNetControl());
        } else {
            adapterControl.clearSelection();
        }
        if (!isEmptyText(healths.getNetRunalway())) {
            adapterRunAlways.setSelectedFromString(healths.getNetRunalway());
        } else {
            adapterRunAlways.clearSelection();
        }
        if (!isEmptyText(healths.getNetNosay())) {
            adapterNoSay.setSelectedFromString(healths.getNetNosay());
        } else {
            adapterNoSay.clearSelection();
        }
        if (!isEmptyText(healths.getNetNgside())) {
            adapterNgSide.setSelectedFromString(healths.getNetNgside());
        } else {
            adapterNgSide.clearSelection();
        }
        if (!isEmptyText(healths.getNetMood())) {
            adapterMood.setSelectedFromString(healths.getNetMood());
        } else {
            adapterMood.clearSelection();
        }
        // In mode "2" the hours field cannot be edited. The grids receive the mode through their
        // adapters instead.
        if (mode.equals("2")) {
            edInternetTime.setEnabled(false);
        }
        // Scrolls back to the top so that a refilled form starts at its first question.
        scrollview.smoothScrollTo(0, 0);
    }
}
