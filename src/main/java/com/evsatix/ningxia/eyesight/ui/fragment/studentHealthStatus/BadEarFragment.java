/*
 * Shows and checks one page of a student health questionnaire about earphone use and hearing,
 * backed by the Healths object taken from SightCheckStuHealthyActivity. onAttach takes that object
 * and the IntCallback navigator from the host, initData builds three grid adapters, and renderPage
 * copies the stored answers into the views. Clicking tv_earphone writes "2" and tv_earphone_no
 * writes "1" straight into healths. submitForm copies the typed and selected answers back and
 * checks them in question order, then either sends them to the server when versionType is "1" or
 * moves on through navigator.onResult(7). An EventBus event carrying a new Healths replaces the
 * object and redraws the page.
 */
package com.evsatix.ningxia.eyesight.ui.fragment.studentHealthStatus;

import android.content.Context;
import android.content.Intent;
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

import com.lzy.okgo.model.Response;
import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.adapter.HealthyBaseAdapter;
import com.evsatix.ningxia.eyesight.api.EyesightApi;
import com.evsatix.ningxia.eyesight.api.RequestHelper;
import com.evsatix.ningxia.eyesight.base.BaseFragment;
import com.evsatix.ningxia.eyesight.callback.IntCallback;
import com.evsatix.ningxia.eyesight.entity.Healths;
import com.evsatix.ningxia.eyesight.entity.ItemEntity;
import com.evsatix.ningxia.eyesight.entity.ResponseResult;
import com.evsatix.ningxia.eyesight.ui.activity.SightCheckResultActivity;
import com.evsatix.ningxia.eyesight.ui.activity.SightCheckStuHealthyActivity;
import com.evsatix.ningxia.eyesight.util.ResponseParser;
import com.evsatix.ningxia.eyesight.util.ToastUtil;
import com.evsatix.ningxia.eyesight.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BadEarFragment extends BaseFragment {
    @BindView(R.id.tv_earphone_no)
    TextView tvEarphoneNo;
    @BindView(R.id.tv_earphone)
    TextView tvEarphone;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.lay_use_age)
    RelativeLayout layUseAge;
    @BindView(R.id.ed_use_age)
    EditText edUseAge;
    @BindView(R.id.lay_use_networkTime)
    RelativeLayout layUseNetWork;
    @BindView(R.id.ed_use_networkTime)
    EditText edUseNetWorkTime;
    @BindView(R.id.gv_1)
    NoScrollGridView gv1;
    @BindView(R.id.gv_2)
    NoScrollGridView gv2;
    @BindView(R.id.gv_3)
    NoScrollGridView gv3;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.lay_no)
    LinearLayout layNo;
    /**
     * Host activity cast in onAttach; onResult(7) is how this page hands control back when it does
     * not submit to the server itself.
     */
    private IntCallback navigator;
    /**
     * Same reference as the host's healths field, so every setter here changes the answers the
     * host holds; changeStudents replaces it wholesale.
     */
    private Healths healths;
    /**
     * As submitForm branches show, "1" submits a new record, "3" submits an update and "2" is
     * view-only.
     */
    private String mode;

    /**
     * Adapters for gv1, gv2 and gv3; their selections are read back as strings on submit and
     * restored from strings in renderPage.
     */
    private HealthyBaseAdapter use60Adapter;
    private HealthyBaseAdapter use30Adapter;
    private HealthyBaseAdapter hearingAdapter;

    public BadEarFragment() {
        // Required empty public constructor
    }

    /**
     * Rebuilds every view from healths, so it can run again after changeStudents swaps the data.
     * For versionType "1" the button reads submit when mode is "1", close when it is "2" and
     * modify otherwise; any other versionType reads next step.
     */
    private void renderPage() {
        if (healths == null) {
            return;
        }
        if("1".equals(healths.getVersionType())){
            if("1".equals(healths.getMode())){
                tvNext.setText("提交");
            }else if("2".equals(healths.getMode())){
                tvNext.setText("关闭");
            }else{
                tvNext.setText("修改");
            }
        }else{
            tvNext.setText("下一步");
        }
        // An empty eEarphone means unanswered: neither option is checked, the age row is hidden
        // and cleared, and the follow-up block layNo stays visible.
        if(TextUtils.isEmpty(healths.geteEarphone())){
            tvEarphone.setBackground(getResources().getDrawable(R.drawable.radio_button_unchecked));
            tvEarphoneNo.setBackground(getResources().getDrawable(R.drawable.radio_button_unchecked));
            layUseAge.setVisibility(View.GONE);
            edUseAge.setText("");
            layNo.setVisibility(View.VISIBLE);
        }else if("2".equals(healths.geteEarphone())){
            updateEarphoneState(tvEarphone, tvEarphoneNo, layUseAge, true);
            // Values of -1 or below mean no answer and show an empty field; a stored 0 shows "0".
            if(healths.getUseAge()>-1){
                edUseAge.setText(String.valueOf(healths.getUseAge()));
            }else{
                edUseAge.setText("");
            }
            layNo.setVisibility(View.VISIBLE);
        }else{
            // Any other non-empty value, including "1", is shown as the tv_earphone_no answer,
            // which hides every follow-up question in layNo.
            updateEarphoneState(tvEarphoneNo, tvEarphone, layUseAge, false);
            edUseAge.setText("");
            layNo.setVisibility(View.GONE);
        }
        if(healths.geteAvedate()>-1){
            edUseNetWorkTime.setText(String.valueOf(healths.geteAvedate()));
        }else{
            edUseNetWorkTime.setText("");
        }
        // Each grid's stored answer is a string the adapter turns into its selection; an empty one
        // clears any selection left from an earlier Healths.
        if (isEmptyText(healths.geteUse60())) {
            use60Adapter.clearSelection();
        } else {
            use60Adapter.setSelectedFromString(healths.geteUse60());
        }
        if (isEmptyText(healths.geteUse30())) {
            use30Adapter.clearSelection();
        } else {
            use30Adapter.setSelectedFromString(healths.geteUse30());
        }
        if (isEmptyText(healths.geteHearing())) {
            hearingAdapter.clearSelection();
        } else {
            hearingAdapter.setSelectedFromString(healths.geteHearing());
        }
        // Mode "2" shows the answers without letting them be edited
        if (mode.equals("2")) {
            edUseNetWorkTime.setEnabled(false);
            tvEarphone.setEnabled(false);
            tvEarphoneNo.setEnabled(false);

        }
        // versionType "1" numbers the questions E01 to E05 and any other value F01 to F05;
        // submitForm's toasts use the same prefix.
        if("1".equals(healths.getVersionType())){
            tv1.setText("E01、你是否使用耳机（至少连续30分钟）");
            tv2.setText("E02、过去7天，你平均每天使用耳机时间（单位分钟）");
            tv3.setText("E03、过去7天，你连续使用耳机超过60分钟的次数");
            tv4.setText("E04、过去7天，你是否在嘈杂的环境中（如车站、地铁、商场等需要你调高声量地方）长时间使用耳机(至少连续30分钟)");
            tv5.setText("E05、最近1个月，你是否感觉到自己听声音不如过去清楚了");
        }else{
            tv1.setText("F01、你是否使用耳机（至少连续30分钟）");
            tv2.setText("F02、过去7天，你平均每天使用耳机时间（单位分钟）");
            tv3.setText("F03、过去7天，你连续使用耳机超过60分钟的次数");
            tv4.setText("F04、过去7天，你是否在嘈杂的环境中（如车站、地铁、商场等需要你调高声量地方）长时间使用耳机(至少连续30分钟)");
            tv5.setText("F05、最近1个月，你是否感觉到自己听声音不如过去清楚了");
        }
        // Redraws triggered by changeStudents reuse the same ScrollView, so the page is reset to
        // the first question each time.
        scrollview.smoothScrollTo(0, 0);
    }

    /**
     * Validates the answers in question order and stops at the first gap with a toast naming that
     * question; nothing is sent and no navigation happens in that case. Mode "2" skips all checks
     * and just leaves: the activity closes for versionType "1", otherwise navigation continues.
     */
    private void submitForm() {
        if (mode.equals("2")) {
            if("1".equals(healths.getVersionType())){
                activity.finish();
            }else{
                navigator.onResult(7);
            }
            return;
        }
        if (isEmptyText(healths.geteEarphone())) {
            if("1".equals(healths.getVersionType())){
                ToastUtil.showToast(getContext(), "E01没有选择");
            }else{
                ToastUtil.showToast(getContext(), "F01没有选择");
            }
            return;
        }
        // Only the earphone answer "2" requires the age field; its text is parsed with
        // Integer.valueOf and stored as useAge.
        if ("2".equals(healths.geteEarphone())) {
            if(TextUtils.isEmpty(edUseAge.getText())){
                if("1".equals(healths.getVersionType())){
                    ToastUtil.showToast(getContext(), "E01没有填写");
                }else{
                    ToastUtil.showToast(getContext(), "F01没有填写");
                }
                return;
            }else {
                if(!isEmptyText(edUseAge.getText().toString())){
                    healths.setUseAge(Integer.valueOf(edUseAge.getText().toString()));
                }
            }
        }
        if ("2".equals(healths.geteEarphone())) {
            if (isEmptyText(edUseNetWorkTime.getText().toString().trim())) {
                if("1".equals(healths.getVersionType())){
                    ToastUtil.showToast(getContext(), "E02没有填写");
                }else{
                    ToastUtil.showToast(getContext(), "F02没有填写");
                }
                return;
            }
            healths.seteAvedate(Integer.valueOf(edUseNetWorkTime.getText().toString().trim()));
            // The three grid selections are written into healths before they are checked, so a
            // failed check still leaves the partial answers in the shared object.
            healths.seteUse60(use60Adapter.getSelectedValues());
            healths.seteUse30(use30Adapter.getSelectedValues());
            healths.seteHearing(hearingAdapter.getSelectedValues());
            if (isEmptyText(use60Adapter.getSelectedValues())) {
                if("1".equals(healths.getVersionType())){
                    ToastUtil.showToast(getContext(), "E03没有选择");
                }else{
                    ToastUtil.showToast(getContext(), "F03没有选择");
                }
                return;
            }
            if (isEmptyText(use30Adapter.getSelectedValues())) {
                if("1".equals(healths.getVersionType())){
                    ToastUtil.showToast(getContext(), "E04没有选择");
                }else{
                    ToastUtil.showToast(getContext(), "F04没有选择");
                }
                return;
            }
            if (isEmptyText(hearingAdapter.getSelectedValues())) {
                if("1".equals(healths.getVersionType())){
                    ToastUtil.showToast(getContext(), "E05没有选择");
                }else{
                    ToastUtil.showToast(getContext(), "F05没有选择");
                }
                return;
            }
        }else{
            // Any answer other than "2" resets the dependent answers to 0 or empty, so values
            // entered before switching options are not kept.
            healths.setUseAge(0);
            healths.seteAvedate(0);
            healths.seteUse60("");
            healths.seteUse30("");
            healths.seteHearing("");
        }
        // Only versionType "1" talks to the server from this page; other versions continue through
        // navigator.onResult(7).
        if("1".equals(healths.getVersionType())){
            showLoading();
            // Mode "1" calls addHealthInfo and mode "3" calls updateHealthInfo; both parse the
            // body as a ResponseResult and treat code 0 as success.
            if (mode.equals("1")) {
                EyesightApi.addHealthInfo(healths, getContext(), new RequestHelper.ResultCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        BadEarFragment.this.hideLoading();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        BadEarFragment.this.hideLoading();
                        ResponseResult<String> result = new ResponseParser<>(String.class, response.body()).parseResult();
                        // On success the result screen opens with type "health" and the host
                        // activity finishes. Code 70001 shows a toast saying the student was
                        // already reported, and any other code shows a generic failure toast.
                        if (result.getCode() == 0) {
                            ToastUtil.showToast(activity, "提交成功");
                            Intent intent = new Intent(activity, SightCheckResultActivity.class);
                            intent.putExtra("type", "health");
                            BadEarFragment.this.startActivity(intent);
                            activity.finish();
                        } else if (result.getCode() == 70001) {
                            ToastUtil.showToast(activity, "该学生已上报");
                        } else {
                            ToastUtil.showToast(activity, "提交失败");
                        }
                    }
                });
            } else if(mode.equals("3")){
                EyesightApi.updateHealthInfo(healths, getContext(), new RequestHelper.ResultCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        BadEarFragment.this.hideLoading();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        BadEarFragment.this.hideLoading();
                        ResponseResult<String> result = new ResponseParser<>(String.class, response.body()).parseResult();
                        if (result.getCode() == 0) {
                            ToastUtil.showToast(activity, "修改成功");
                            Intent intent = new Intent(activity, SightCheckResultActivity.class);
                            intent.putExtra("type", "health");
                            BadEarFragment.this.startActivity(intent);
                            activity.finish();
                        } else {
                            ToastUtil.showToast(activity, "修改失败");
                        }
                    }
                });
            }
        }else{
            navigator.onResult(7);
        }
    }

    @OnClick({R.id.tv_back, R.id.tv_next, R.id.tv_earphone, R.id.tv_earphone_no})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                activity.getSupportFragmentManager().popBackStack();
                break;
            case R.id.tv_next:
                submitForm();
                break;
            case R.id.tv_earphone:
                healths.seteEarphone("2");
                updateEarphoneState(tvEarphone, tvEarphoneNo, layUseAge, true);
                layNo.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_earphone_no:
                healths.seteEarphone("1");
                updateEarphoneState(tvEarphoneNo, tvEarphone, layUseAge, false);
                layNo.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Registration happens in onActivityCreated(). The check skips unregistering a subscriber that was never
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeStudents(Healths students) {
        healths = students;
        mode = healths.getMode();
        if (isAdded()) {
            renderPage();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        navigator = (IntCallback) context;
        healths = ((SightCheckStuHealthyActivity) context).healths;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bad_ear;
    }

    @Override
    protected void initViews(View root, Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        mode = healths.getMode();
        // Six frequency options are shared by the third and fourth questions' grids, gv1 and gv2;
        // gv3 gets a two-option list.
        List<ItemEntity> itemEntities = new ArrayList<>();
        itemEntities.add(new ItemEntity("从不"));
        itemEntities.add(new ItemEntity("1-2次"));
        itemEntities.add(new ItemEntity("3-4次"));
        itemEntities.add(new ItemEntity("5-6次"));
        itemEntities.add(new ItemEntity("每天1次"));
        itemEntities.add(new ItemEntity("每天2次及以上"));
        use60Adapter = new HealthyBaseAdapter(activity, itemEntities, false, mode);
        gv1.setAdapter(use60Adapter);
        use30Adapter = new HealthyBaseAdapter(activity, itemEntities, false, mode);
        gv2.setAdapter(use30Adapter);
        itemEntities.clear();
        itemEntities.add(new ItemEntity("是"));
        itemEntities.add(new ItemEntity("否"));
        hearingAdapter = new HealthyBaseAdapter(activity, itemEntities, false, mode);
        gv3.setAdapter(hearingAdapter);
        // The first render runs once the adapters exist, since renderPage restores selections
        // through them.
        renderPage();
    }

    /**
     * Marks selected as checked and unselected as unchecked, and shows uselected only when select
     * is true; callers pass the age row as the third view.
     */
    private void updateEarphoneState(View selected, View unselected, View uselected, boolean select) {
        selected.setBackground(getResources().getDrawable(R.drawable.radio_button_checked));
        unselected.setBackground(getResources().getDrawable(R.drawable.radio_button_unchecked));
        uselected.setVisibility(select ? View.VISIBLE : View.GONE);
    }
}
