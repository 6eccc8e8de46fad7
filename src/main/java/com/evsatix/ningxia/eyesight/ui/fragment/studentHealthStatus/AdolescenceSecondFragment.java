/*
 * Presents a twenty-question mood questionnaire for the Healths record owned by the host activity,
 * with each question answered on a four-step frequency scale. onAttach takes the record, initData
 * builds one adapter per grid and calls bindAnswers, and Healths events on EventBus swap the
 * record and re-bind. The mode decides what next does: "2" only closes the activity, "1" validates
 * and adds a new record on the server, and "3" validates and sends an update. On a server success
 * code of 0 the result screen opens and this activity finishes.
 */
package com.evsatix.ningxia.eyesight.ui.fragment.studentHealthStatus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.adapter.HealthyBaseAdapter;
import com.evsatix.ningxia.eyesight.api.EyesightApi;
import com.evsatix.ningxia.eyesight.api.RequestHelper;
import com.evsatix.ningxia.eyesight.base.BaseFragment;
import com.evsatix.ningxia.eyesight.entity.Healths;
import com.evsatix.ningxia.eyesight.entity.ItemEntity;
import com.evsatix.ningxia.eyesight.entity.ResponseResult;
import com.evsatix.ningxia.eyesight.ui.activity.SightCheckResultActivity;
import com.evsatix.ningxia.eyesight.ui.activity.SightCheckStuHealthyActivity;
import com.evsatix.ningxia.eyesight.util.JsonHelper;
import com.evsatix.ningxia.eyesight.util.Logger;
import com.evsatix.ningxia.eyesight.util.ResponseParser;
import com.evsatix.ningxia.eyesight.util.ToastUtil;
import com.evsatix.ningxia.eyesight.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdolescenceSecondFragment extends BaseFragment {
    /**
     * Grids gv1 to gv20 each hold one question, in the same order as q1Adapter to q20Adapter and
     * the Healths h fields used in bindAnswers and submitAnswers.
     */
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

    @BindView(R.id.gv10)
    NoScrollGridView gv10;
    @BindView(R.id.gv11)
    NoScrollGridView gv11;
    @BindView(R.id.gv12)
    NoScrollGridView gv12;
    @BindView(R.id.gv13)
    NoScrollGridView gv13;
    @BindView(R.id.gv14)
    NoScrollGridView gv14;
    @BindView(R.id.gv15)
    NoScrollGridView gv15;
    @BindView(R.id.gv16)
    NoScrollGridView gv16;
    @BindView(R.id.gv17)
    NoScrollGridView gv17;
    @BindView(R.id.gv18)
    NoScrollGridView gv18;
    @BindView(R.id.gv19)
    NoScrollGridView gv19;
    @BindView(R.id.gv20)
    NoScrollGridView gv20;
    /**
     * Next button; bindAnswers sets its label from the mode.
     */
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * One adapter per question: qN pairs with gvN, and its selected-values string is what is
     * stored in the matching Healths field.
     */
    private HealthyBaseAdapter q1Adapter;
    private HealthyBaseAdapter q2Adapter;
    private HealthyBaseAdapter q3Adapter;
    private HealthyBaseAdapter q4Adapter;
    private HealthyBaseAdapter q5Adapter;
    private HealthyBaseAdapter q6Adapter;
    private HealthyBaseAdapter q7Adapter;
    private HealthyBaseAdapter q8Adapter;
    private HealthyBaseAdapter q9Adapter;
    private HealthyBaseAdapter q10Adapter;
    private HealthyBaseAdapter q11Adapter;
    private HealthyBaseAdapter q12Adapter;
    private HealthyBaseAdapter q13Adapter;
    private HealthyBaseAdapter q14Adapter;
    private HealthyBaseAdapter q15Adapter;
    private HealthyBaseAdapter q16Adapter;
    private HealthyBaseAdapter q17Adapter;
    private HealthyBaseAdapter q18Adapter;
    private HealthyBaseAdapter q19Adapter;
    private HealthyBaseAdapter q20Adapter;

    /**
     * Copied from healths in initData and on every Healths event; submitAnswers reads it to choose
     * between closing, adding and updating.
     */
    private String mode;

    /**
     * Shared with the host activity until an event replaces it; submitAnswers writes into
     * whichever instance is current when next is tapped.
     */
    private Healths healths;

    @Override
    public void onDestroy() {
        // Checks registration first, matching the register call in onActivityCreated.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_adolescencesecond;
    }

    @Override
    protected void initViews(View rootView, Bundle bundle) {

    }

    @OnClick({R.id.tv_back, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                // Back pops the fragment back stack, leaving the answers on this page unsaved.
                activity.getSupportFragmentManager().popBackStack();
                break;
            case R.id.tv_next:
                submitAnswers();
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a SightCheckStuHealthyActivity, or this cast throws ClassCastException.
        healths = ((SightCheckStuHealthyActivity) context).healths;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Registered once the activity exists, so Healths events posted afterwards reach
        // changeStudents until onDestroy unregisters.
        EventBus.getDefault().register(this);
    }


    /**
     * Delivered on the main thread because bindAnswers updates the adapters and the button label;
     * isAdded skips binding while detached, though healths and mode still change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeStudents(Healths healths) {
        this.healths = healths;
        mode = this.healths.getMode();
        if (isAdded())
            bindAnswers();
    }

    @Override
    protected void initData() {
        // Read before the adapters are built, since each one receives the mode at construction.
        mode = healths.getMode();

        // All twenty questions share this one list of four answers, from none or rarely (under one
        // day) through sometimes (1-2 days) and often (3-4 days) to most of the time (5-7 days).
        List<ItemEntity> items = new ArrayList<>();
        items.add(new ItemEntity("没有或偶尔（少于1天）"));
        items.add(new ItemEntity("有时（1-2天）"));
        items.add(new ItemEntity("时常或一半时间（3-4天）"));
        items.add(new ItemEntity("多数时间或持续（5-7天）"));

        // Every adapter gets the same options and mode; only the grid it is attached to differs.
        q1Adapter = new HealthyBaseAdapter(activity, items, false, mode);
        gv1.setAdapter(q1Adapter);

        q2Adapter = new HealthyBaseAdapter(activity, items, false, mode);
        gv2.setAdapter(q2Adapter);

        q3Adapter = new HealthyBaseAdapter(activity, items, false, mode);
        gv3.setAdapter(q3Adapter);

        q4Adapter = new HealthyBaseAdapter(activity, items, false, mode);
        gv4.setAdapter(q4Adapter);

        q5Adapter = new HealthyBaseAdapter(activity, items, false, mode);
        gv5.setAdapter(q5Adapter);

        q6Adapter = new HealthyBaseAdapter(activity, items, false, mode);
        gv6.setAdapter(q6Adapter);

        q7Adapter = new HealthyBaseAdapter(activity, items, false, mode);
        gv7.setAdapter(q7Adapter);

        q8Adapter = new HealthyBaseAdapter(activity, items, false, mode);
        gv8.setAdapter(q8Adapter);

        q9Adapter = new HealthyBaseAdapter(activity, items, false, mode);
        gv9.setAdapter(q9Adapter);

        q10Adapter = new HealthyBaseAdapter(activity, items, false, mode);
        gv10.setAdapter(q10Adapter);

        q11Adapter = new HealthyBaseAdapter(activity, items, false, mode);
        gv11.setAdapter(q11Adapter);

        q12Adapter = new HealthyBaseAdapter(activity, items, false, mode);
        gv12.setAdapter(q12Adapter);

        q13Adapter = new HealthyBaseAdapter(activity, items, false, mode);
        gv13.setAdapter(q13Adapter);

        q14Adapter = new HealthyBaseAdapter(activity, items, false, mode);
        gv14.setAdapter(q14Adapter);

        q15Adapter = new HealthyBaseAdapter(activity, items, false, mode);
        gv15.setAdapter(q15Adapter);

        q16Adapter = new HealthyBaseAdapter(activity, items, false, mode);
        gv16.setAdapter(q16Adapter);

        q17Adapter = new HealthyBaseAdapter(activity, items, false, mode);
        gv17.setAdapter(q17Adapter);

        q18Adapter = new HealthyBaseAdapter(activity, items, false, mode);
        gv18.setAdapter(q18Adapter);

        q19Adapter = new HealthyBaseAdapter(activity, items, false, mode);
        gv19.setAdapter(q19Adapter);

        q20Adapter = new HealthyBaseAdapter(activity, items, false, mode);
        gv20.setAdapter(q20Adapter);


        // Shows any answers already stored in healths, for example when reviewing or editing an
        // earlier report.
        bindAnswers();
    }

    /**
     * Returns at once without a record. Otherwise it sets the button label, then for each question
     * selects the stored answer or clears the adapter when the stored text is empty, so switching
     * to another record never keeps the previous choices. Example: with mode "3" and a stored
     * hUpset value, the button reads modify and question 1 shows that answer preselected.
     */
    private void bindAnswers() {
        if (healths == null) {
            return;
        }

        // Label follows the mode: "1" submit, "2" close, any other value modify.
        if ("1".equals(healths.getMode())) {
            tvNext.setText("提交");
        } else if ("2".equals(healths.getMode())) {
            tvNext.setText("关闭");
        } else {
            tvNext.setText("修改");
        }

        // Question 1 maps to hUpset; the blocks below keep the same pattern in order, down to
        // question 20 and hSlow.
        if (!isEmptyText(healths.gethUpset())) {
            q1Adapter.setSelectedFromString(healths.gethUpset());
        } else {
            q1Adapter.clearSelection();
        }

        if (!isEmptyText(healths.gethNothungry())) {
            q2Adapter.setSelectedFromString(healths.gethNothungry());
        } else {
            q2Adapter.clearSelection();
        }

        if (!isEmptyText(healths.gethNohelp())) {
            q3Adapter.setSelectedFromString(healths.gethNohelp());
        } else {
            q3Adapter.clearSelection();
        }

        if (!isEmptyText(healths.gethFeel())) {
            q4Adapter.setSelectedFromString(healths.gethFeel());
        } else {
            q4Adapter.clearSelection();
        }

        if (!isEmptyText(healths.gethNofocus())) {
            q5Adapter.setSelectedFromString(healths.gethNofocus());
        } else {
            q5Adapter.clearSelection();
        }

        if (!isEmptyText(healths.gethDepress())) {
            q6Adapter.setSelectedFromString(healths.gethDepress());
        } else {
            q6Adapter.clearSelection();
        }

        if (!isEmptyText(healths.gethNopower())) {
            q7Adapter.setSelectedFromString(healths.gethNopower());
        } else {
            q7Adapter.clearSelection();
        }

        if (!isEmptyText(healths.gethHope())) {
            q8Adapter.setSelectedFromString(healths.gethHope());
        } else {
            q8Adapter.clearSelection();
        }

        if (!isEmptyText(healths.gethNothing())) {
            q9Adapter.setSelectedFromString(healths.gethNothing());
        } else {
            q9Adapter.clearSelection();
        }

        if (!isEmptyText(healths.gethFearfull())) {
            q10Adapter.setSelectedFromString(healths.gethFearfull());
        } else {
            q10Adapter.clearSelection();
        }

        if (!isEmptyText(healths.gethNorelief())) {
            q11Adapter.setSelectedFromString(healths.gethNorelief());
        } else {
            q11Adapter.clearSelection();
        }

        if (!isEmptyText(healths.gethBliss())) {
            q12Adapter.setSelectedFromString(healths.gethBliss());
        } else {
            q12Adapter.clearSelection();
        }

        if (!isEmptyText(healths.gethSaylittle())) {
            q13Adapter.setSelectedFromString(healths.gethSaylittle());
        } else {
            q13Adapter.clearSelection();
        }

        if (!isEmptyText(healths.gethLonely())) {
            q14Adapter.setSelectedFromString(healths.gethLonely());
        } else {
            q14Adapter.clearSelection();
        }

        if (!isEmptyText(healths.gethNotgood())) {
            q15Adapter.setSelectedFromString(healths.gethNotgood());
        } else {
            q15Adapter.clearSelection();
        }

        if (!isEmptyText(healths.gethLife())) {
            q16Adapter.setSelectedFromString(healths.gethLife());
        } else {
            q16Adapter.clearSelection();
        }

        if (!isEmptyText(healths.gethCry())) {
            q17Adapter.setSelectedFromString(healths.gethCry());
        } else {
            q17Adapter.clearSelection();
        }

        if (!isEmptyText(healths.gethTroubled())) {
            q18Adapter.setSelectedFromString(healths.gethTroubled());
        } else {
            q18Adapter.clearSelection();
        }

        if (!isEmptyText(healths.gethHate())) {
            q19Adapter.setSelectedFromString(healths.gethHate());
        } else {
            q19Adapter.clearSelection();
        }

        if (!isEmptyText(healths.gethSlow())) {
            q20Adapter.setSelectedFromString(healths.gethSlow());
        } else {
            q20Adapter.clearSelection();
        }
    }

    /**
     * In mode "2" nothing is checked or sent, and the activity simply closes. Otherwise the
     * questions are checked from 1 to 20 and the first unanswered one is named in a toast.
     * Example: with questions 7 and 12 both empty, only the question 7 message appears, and
     * nothing is saved.
     */
    private void submitAnswers() {
        if (mode.equals("2")) {
            activity.finish();
            return;
        }

        if (isEmptyText(q1Adapter.getSelectedValues())) {
            ToastUtil.showToast(getContext(), "第1题没有选择");
            return;
        }

        if (isEmptyText(q2Adapter.getSelectedValues())) {
            ToastUtil.showToast(getContext(), "第2题没有选择");
            return;
        }

        if (isEmptyText(q3Adapter.getSelectedValues())) {
            ToastUtil.showToast(getContext(), "第3题没有选择");
            return;
        }

        if (isEmptyText(q4Adapter.getSelectedValues())) {
            ToastUtil.showToast(getContext(), "第4题没有选择");
            return;
        }

        if (isEmptyText(q5Adapter.getSelectedValues())) {
            ToastUtil.showToast(getContext(), "第5题没有选择");
            return;
        }

        if (isEmptyText(q6Adapter.getSelectedValues())) {
            ToastUtil.showToast(getContext(), "第6题没有选择");
            return;
        }

        if (isEmptyText(q7Adapter.getSelectedValues())) {
            ToastUtil.showToast(getContext(), "第7题没有选择");
            return;
        }

        if (isEmptyText(q8Adapter.getSelectedValues())) {
            ToastUtil.showToast(getContext(), "第8题没有选择");
            return;
        }

        if (isEmptyText(q9Adapter.getSelectedValues())) {
            ToastUtil.showToast(getContext(), "第9题没有选择");
            return;
        }

        if (isEmptyText(q10Adapter.getSelectedValues())) {
            ToastUtil.showToast(getContext(), "第10题没有选择");
            return;
        }

        if (isEmptyText(q11Adapter.getSelectedValues())) {
            ToastUtil.showToast(getContext(), "第11题没有选择");
            return;
        }

        if (isEmptyText(q12Adapter.getSelectedValues())) {
            ToastUtil.showToast(getContext(), "第12题没有选择");
            return;
        }

        if (isEmptyText(q13Adapter.getSelectedValues())) {
            ToastUtil.showToast(getContext(), "第13题没有选择");
            return;
        }

        if (isEmptyText(q14Adapter.getSelectedValues())) {
            ToastUtil.showToast(getContext(), "第14题没有选择");
            return;
        }

        if (isEmptyText(q15Adapter.getSelectedValues())) {
            ToastUtil.showToast(getContext(), "第15题没有选择");
            return;
        }

        if (isEmptyText(q16Adapter.getSelectedValues())) {
            ToastUtil.showToast(getContext(), "第16题没有选择");
            return;
        }

        if (isEmptyText(q17Adapter.getSelectedValues())) {
            ToastUtil.showToast(getContext(), "第17题没有选择");
            return;
        }

        if (isEmptyText(q18Adapter.getSelectedValues())) {
            ToastUtil.showToast(getContext(), "第18题没有选择");
            return;
        }

        if (isEmptyText(q19Adapter.getSelectedValues())) {
            ToastUtil.showToast(getContext(), "第19题没有选择");
            return;
        }

        if (isEmptyText(q20Adapter.getSelectedValues())) {
            ToastUtil.showToast(getContext(), "第20题没有选择");
            return;
        }

        // Answers are copied into healths only after all twenty checks pass, so a failed check
        // leaves the record untouched.
        healths.sethUpset(q1Adapter.getSelectedValues());
        healths.sethNothungry(q2Adapter.getSelectedValues());
        healths.sethNohelp(q3Adapter.getSelectedValues());
        healths.sethFeel(q4Adapter.getSelectedValues());
        healths.sethNofocus(q5Adapter.getSelectedValues());
        healths.sethDepress(q6Adapter.getSelectedValues());
        healths.sethNopower(q7Adapter.getSelectedValues());
        healths.sethHope(q8Adapter.getSelectedValues());
        healths.sethNothing(q9Adapter.getSelectedValues());
        healths.sethFearfull(q10Adapter.getSelectedValues());
        healths.sethNorelief(q11Adapter.getSelectedValues());
        healths.sethBliss(q12Adapter.getSelectedValues());
        healths.sethSaylittle(q13Adapter.getSelectedValues());
        healths.sethLonely(q14Adapter.getSelectedValues());
        healths.sethNotgood(q15Adapter.getSelectedValues());
        healths.sethLife(q16Adapter.getSelectedValues());
        healths.sethCry(q17Adapter.getSelectedValues());
        healths.sethTroubled(q18Adapter.getSelectedValues());
        healths.sethHate(q19Adapter.getSelectedValues());
        healths.sethSlow(q20Adapter.getSelectedValues());

        // Logs the completed record as JSON before the request is sent.
        Logger.logLong("结束=", JsonHelper.toJson(healths));

        // The loading indicator is hidden again in each success and error callback below.
        showLoading();
        if (mode.equals("1")) {
            // Mode "1" creates a new health record on the server.
            EyesightApi.addHealthInfo(healths, getContext(), new RequestHelper.ResultCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    hideLoading();
                    // The response body is parsed into a ResponseResult whose code decides the
                    // outcome.
                    ResponseParser<String> rp = new ResponseParser<String>(String.class, response.body());
                    ResponseResult<String> rr = rp.parseResult();

                    // Code 0 opens the result screen with type "health" and finishes this
                    // activity, so back does not return to the form. 70001 shows the
                    // student-already-reported message. Any other code shows a failure toast and
                    // keeps the form open.
                    if (rr.getCode() == 0) {
                        ToastUtil.showToast(activity, "提交成功");
                        Intent intent = new Intent(activity, SightCheckResultActivity.class);
                        intent.putExtra("type", "health");
                        startActivity(intent);
                        activity.finish();
                    } else if (rr.getCode() == 70001) {
                        ToastUtil.showToast(activity, "该学生已上报");
                    } else {
                        ToastUtil.showToast(activity, "提交失败");

                    }
                }

                @Override
                public void onError(Response<String> response) {
                    // On a request error only the loading indicator is hidden; the form stays open
                    // with its answers.
                    hideLoading();
                }
            });
        } else if (mode.equals("3")) {
            // Mode "3" sends the edited record to the server as an update.
            EyesightApi.updateHealthInfo(healths, getContext(), new RequestHelper.ResultCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    hideLoading();
                    ResponseParser<String> rp = new ResponseParser<String>(String.class, response.body());
                    ResponseResult<String> rr = rp.parseResult();

                    // Same success handling as the add path, but with no separate already-reported
                    // case: every nonzero code shows the modify-failed toast.
                    if (rr.getCode() == 0) {
                        ToastUtil.showToast(activity, "修改成功");
                        Intent intent = new Intent(activity, SightCheckResultActivity.class);
                        intent.putExtra("type", "health");
                        startActivity(intent);
                        activity.finish();
                    } else {
                        ToastUtil.showToast(activity, "修改失败");

                    }
                }

                @Override
                public void onError(Response<String> response) {
                    hideLoading();
                }
            });
        }
    }
}
