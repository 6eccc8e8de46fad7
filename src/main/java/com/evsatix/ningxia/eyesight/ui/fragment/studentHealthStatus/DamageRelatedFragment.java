/*
 * Shows and edits one page of a student health questionnaire. CO1, CO5 and CO6 are yes/no choices
 * with a follow-up count field, and CO21–CO26, CO3 and CO4 are option grids, each backed by a
 * HealthyBaseAdapter. The Healths record comes from the hosting SightCheckStuHealthyActivity in
 * onAttach and can be replaced later by an EventBus event. showHealths copies the record into the
 * views, clicks on the yes/no buttons write answers straight back into it, and submit checks every
 * answer in a fixed order before storing the grid selections and calling the activity's
 * IntCallback with 4. When mode is "2" the page is read-only: the choice buttons and count fields
 * are disabled and submit skips all checks.
 */
package com.evsatix.ningxia.eyesight.ui.fragment.studentHealthStatus;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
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

public class DamageRelatedFragment extends BaseFragment {

    @BindView(R.id.GV1)
    NoScrollGridView GV1;
    @BindView(R.id.GV2)
    NoScrollGridView GV2;
    @BindView(R.id.GV3)
    NoScrollGridView GV3;
    @BindView(R.id.GV4)
    NoScrollGridView GV4;
    @BindView(R.id.GV5)
    NoScrollGridView GV5;
    @BindView(R.id.GV6)
    NoScrollGridView GV6;
    @BindView(R.id.GV7)
    NoScrollGridView GV7;
    @BindView(R.id.GV8)
    NoScrollGridView GV8;
    @BindView(R.id.tv_previous)
    TextView tvPrevious;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_safe_swim)
    TextView tvSafeSwim;
    @BindView(R.id.ed_bed_envir_times)
    EditText edBedEnvirTimes;
    @BindView(R.id.lay_safe_swim)
    RelativeLayout laySafeSwim;
    @BindView(R.id.ed_beat_times)
    EditText edBeatTimes;
    @BindView(R.id.lay_beat)
    RelativeLayout layBeat;
    @BindView(R.id.tv_safe_swim_no)
    TextView tvSafeSwimNo;
    @BindView(R.id.tv_huirt)
    TextView tvHuirt;
    @BindView(R.id.ed_huirt_number)
    EditText edHuirtNumber;
    @BindView(R.id.lay_huirt_number)
    RelativeLayout layHuirtNumber;
    @BindView(R.id.tv_beat)
    TextView tvBeat;
    @BindView(R.id.tv_beat_no)
    TextView tvBeatNo;
    @BindView(R.id.tv_hurt_no)
    TextView tvHurtNo;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * One adapter per grid; showHealths and submit read and write selections only through these,
     * so they must exist before either runs, which initData ensures.
     */
    private HealthyBaseAdapter makeFunAdapter;
    private HealthyBaseAdapter extortAdapter;
    private HealthyBaseAdapter isolatedAdapter;
    private HealthyBaseAdapter threatenAdapter;
    private HealthyBaseAdapter closeAdapter;
    private HealthyBaseAdapter defectAdapter;
    private HealthyBaseAdapter beatAdapter;
    private HealthyBaseAdapter sidewalkAdapter;
    /**
     * The hosting activity, cast in onAttach; attaching to an activity that does not implement
     * IntCallback throws ClassCastException.
     */
    private IntCallback navigator;
    /**
     * The same object the activity holds, so every setter call here changes the activity's record
     * directly, not a copy.
     */
    private Healths healths;
    /**
     * Copied from healths in initData and again on each posted Healths; "2" switches the page to
     * read-only.
     */
    private String mode;

    private void disableView(View v) {
        v.setEnabled(false);
    }

    /**
     * Redraws every question from healths. An empty stored answer returns the yes/no buttons to
     * the plain drawable and hides and clears the count field. A stored count of -1 or below is
     * treated as no count and leaves the field empty.
     */
    private void showHealths() {
        if(healths == null) return;
        //CO1
        if(isEmptyText(healths.getcHurt())){
            tvHuirt.setBackground(getResources().getDrawable(R.drawable.shape_select_button));
            tvHurtNo.setBackground(getResources().getDrawable(R.drawable.shape_select_button));
            layHuirtNumber.setVisibility(View.GONE);
            edHuirtNumber.setText("");
        }else{
            // For CO1 "1" is yes, the answer that takes a count; CO5 and CO6 below use "2" for
            // that, matching the values onClick writes.
            if("1".equals(healths.getcHurt())){
                updateOptionButtons(tvHuirt, tvHurtNo, layHuirtNumber, true);
                if (healths.getcHurtTimes() > -1) {
                    edHuirtNumber.setText(String.valueOf(healths.getcHurtTimes()));
                }else{
                    edHuirtNumber.setText("");
                }
            }else{
                updateOptionButtons(tvHurtNo, tvHuirt, layHuirtNumber, false);
                edHuirtNumber.setText("");
            }
        }

        //CO21
        if(!isEmptyText(healths.getcMakefun())){
            // Each grid restores its selection from the stored string, or is cleared, so no
            // selection from an earlier record survives a record swap.
            makeFunAdapter.setSelectedFromString(healths.getcMakefun());
        }else{
            makeFunAdapter.clearSelection();
        }
        //CO22
        if(!isEmptyText(healths.getcExtort())){
            extortAdapter.setSelectedFromString(healths.getcExtort());
        }else{
            extortAdapter.clearSelection();
        }
        //CO23
        if(!isEmptyText(healths.getcIsolated())){
            isolatedAdapter.setSelectedFromString(healths.getcIsolated());
        }else{
            isolatedAdapter.clearSelection();
        }
        //CO24
        if(!isEmptyText(healths.getcThreaten())){
            threatenAdapter.setSelectedFromString(healths.getcThreaten());
        }else{
            threatenAdapter.clearSelection();
        }
        //CO25
        if(!isEmptyText(healths.getcClose())){
            closeAdapter.setSelectedFromString(healths.getcClose());
        }else{
            closeAdapter.clearSelection();
        }
        //CO26
        if(!isEmptyText(healths.getcDefect())){
            defectAdapter.setSelectedFromString(healths.getcDefect());
        }else{
            defectAdapter.clearSelection();
        }
        //CO3
        if(!isEmptyText(healths.getcBeat())){
            beatAdapter.setSelectedFromString(healths.getcBeat());
        }else{
            beatAdapter.clearSelection();
        }
        //CO4
        if(!isEmptyText(healths.getcSidewalk())){
            sidewalkAdapter.setSelectedFromString(healths.getcSidewalk());
        }else{
            sidewalkAdapter.clearSelection();
        }
        //CO5
        if(isEmptyText(healths.getcSwimming())){
            tvSafeSwim.setBackground(getResources().getDrawable(R.drawable.shape_select_button));
            tvSafeSwimNo.setBackground(getResources().getDrawable(R.drawable.shape_select_button));
            laySafeSwim.setVisibility(View.GONE);
            edBedEnvirTimes.setText("");
        }else{
            if("2".equals(healths.getcSwimming())){
                updateOptionButtons(tvSafeSwim, tvSafeSwimNo, laySafeSwim, true);
                if (healths.getSwimmingTimes() > -1) {
                    edBedEnvirTimes.setText(String.valueOf(healths.getSwimmingTimes()));
                }else{
                    edBedEnvirTimes.setText("");
                }
            }else{
                updateOptionButtons(tvSafeSwimNo, tvSafeSwim, laySafeSwim, false);
                edBedEnvirTimes.setText("");
            }
        }
        //CO6
        if(isEmptyText(healths.getcParentHurt())){
            tvBeatNo.setBackground(getResources().getDrawable(R.drawable.shape_select_button));
            tvBeat.setBackground(getResources().getDrawable(R.drawable.shape_select_button));
            layBeat.setVisibility(View.GONE);
            edBeatTimes.setText("");
        }else{
            // For CO6, "1" is the no answer: tvBeatNo is highlighted and the count is hidden,
            // while any other non-empty value shows tvBeat and the stored count.
            if("1".equals(healths.getcParentHurt())){
                updateOptionButtons(tvBeatNo, tvBeat, layBeat, false);
                edBeatTimes.setText("");
            }else{
                updateOptionButtons(tvBeat, tvBeatNo, layBeat, true);
                if (healths.getHurtTimes() > -1) {
                    edBeatTimes.setText(String.valueOf(healths.getHurtTimes()));
                }else{
                    edBeatTimes.setText("");
                }
            }
        }

        // Only the yes/no buttons and count fields are disabled here; the grids receive mode
        // through their adapter constructor in initData.
        if(mode.equals("2")){
            disableView(tvHuirt);
            disableView(tvHurtNo);
            disableView(tvSafeSwim);
            disableView(tvSafeSwimNo);
            disableView(edHuirtNumber);
            disableView(edBedEnvirTimes);
            disableView(tvBeat);
            disableView(tvBeatNo);
            disableView(edBeatTimes);
        }
    }

    /**
     * Read-only mode goes straight to the next page without touching healths. Otherwise the first
     * failed check shows a toast naming the question and returns, so healths may already hold
     * counts from earlier questions while the grid answers stay unsaved.
     */
    private void submit() {
        if(mode.equals("2")){
            navigator.onResult(4);
            return;
        }
        //CO1
        if (isEmptyText(healths.getcHurt())) {
            ToastUtil.showToast(getContext(), "CO1没有选择");
            return;
        }
        if ("1".equals(healths.getcHurt()) && isEmptyText(edHuirtNumber.getText().toString())) {
            ToastUtil.showToast(getContext(), "CO1没有填写");
            return;
        }
        // A count typed before the answer went to no is not kept.
        if(!isEmptyText(edHuirtNumber.getText().toString())) {
            // For example, if cHurt is "1" and the field reads "3", cHurtTimes becomes 3; if cHurt
            // is "2" and "3" is left over, it becomes -1. An empty field leaves the stored count
            // unchanged.
            healths.setcHurtTimes("1".equals(healths.getcHurt()) ? Integer.valueOf(edHuirtNumber.getText().toString()) : -1);
        }
        //CO21
        if(isEmptyText(makeFunAdapter.getSelectedValues())){
            ToastUtil.showToast(getContext(), "CO21没有选择");
            return;
        }
        //CO22
        if(isEmptyText(extortAdapter.getSelectedValues())){
            ToastUtil.showToast(getContext(), "CO22没有选择");
            return;
        }
        //CO23
        if(isEmptyText(isolatedAdapter.getSelectedValues())){
            ToastUtil.showToast(getContext(), "CO23没有选择");
            return;
        }
        //CO24
        if(isEmptyText(threatenAdapter.getSelectedValues())){
            ToastUtil.showToast(getContext(), "CO24没有选择");
            return;
        }
        //CO25
        if(isEmptyText(closeAdapter.getSelectedValues())){
            ToastUtil.showToast(getContext(), "CO25没有选择");
            return;
        }
        //CO26
        if(isEmptyText(defectAdapter.getSelectedValues())){
            ToastUtil.showToast(getContext(), "CO26没有选择");
            return;
        }
        //CO3
        if(isEmptyText(beatAdapter.getSelectedValues())){
            ToastUtil.showToast(getContext(), "CO3没有选择");
            return;
        }
        //CO4
        if(isEmptyText(sidewalkAdapter.getSelectedValues())){
            ToastUtil.showToast(getContext(), "CO4没有选择");
            return;
        }
        //CO5
        if (isEmptyText(healths.getcSwimming())) {
            ToastUtil.showToast(getContext(), "CO5没有选择");
            return;
        }
        if ("2".equals(healths.getcSwimming()) && isEmptyText(edBedEnvirTimes.getText().toString())) {
            ToastUtil.showToast(getContext(), "CO5没有填写");
            return;
        }
        if(!isEmptyText(edBedEnvirTimes.getText().toString())) {
            // Same rule for CO5, with "2" as the answer that keeps the count.
            healths.setSwimmingTimes("2".equals(healths.getcSwimming()) ? Integer.valueOf(edBedEnvirTimes.getText().toString()) : -1);
        }
        //CO6
        if (isEmptyText(healths.getcParentHurt())) {
            ToastUtil.showToast(getContext(), "CO6没有选择");
            return;
        }
        if ("2".equals(healths.getcParentHurt()) && isEmptyText(edBeatTimes.getText().toString())) {
            ToastUtil.showToast(getContext(), "CO6没有填写");
            return;
        }
        // Unlike the two checks above, this one trims the text, so a field holding only spaces
        // still reaches Integer.valueOf with the untrimmed text.
        if(!isEmptyText(edBeatTimes.getText().toString().trim())) {
            healths.setHurtTimes("2".equals(healths.getcParentHurt()) ? Integer.valueOf(edBeatTimes.getText().toString()) : -1);
        }

        //CO21
        healths.setcMakefun(makeFunAdapter.getSelectedValues());
        //CO22
        healths.setcExtort(extortAdapter.getSelectedValues());
        //CO23
        healths.setcIsolated(isolatedAdapter.getSelectedValues());
        //CO24
        healths.setcThreaten(threatenAdapter.getSelectedValues());
        //CO25
        healths.setcClose(closeAdapter.getSelectedValues());
        //CO26
        healths.setcDefect(defectAdapter.getSelectedValues());
        //CO3
        healths.setcBeat(beatAdapter.getSelectedValues());
        //CO4
        healths.setcSidewalk(sidewalkAdapter.getSelectedValues());

        // The value 4 is the only result this page reports, whether in read-only mode or after a
        // full save.
        navigator.onResult(4);
    }

    @Override
    public void onDestroy() {
        // The check avoids an exception when the fragment is destroyed before onActivityCreated
        // has registered it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // navigator and healths are set before any lifecycle step that builds views, because
        // initData reads healths.getMode() at once.
        navigator = (IntCallback) context;
        healths = ((SightCheckStuHealthyActivity)context).healths;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration happens once the activity exists; from then on a posted Healths can replace
        // the record even while this page is not shown.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread when a new Healths is posted. It replaces both healths and mode, and
     * redraws only when isAdded() returns true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeStudents(Healths event) {
        healths = event;
        mode = healths.getMode();
        if(isAdded()) showHealths();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_damage_related;
    }

    @Override
    protected void initData() {
        // The mode is read again here, so a record replaced while the fragment was detached still
        // sets the right mode.
        mode = healths.getMode();
        // One list is reused for three sets of choices: CO21–CO26 share three frequency options,
        // CO3 gets four count ranges, and CO4 gets three options.
        List<ItemEntity> entities = new ArrayList<>();
        //CO21
        entities.add(new ItemEntity("从未"));
        entities.add(new ItemEntity("有时"));
        entities.add(new ItemEntity("经常"));
        makeFunAdapter = new HealthyBaseAdapter(activity, entities, false, mode);
        GV1.setAdapter(makeFunAdapter);
        //CO22
        extortAdapter = new HealthyBaseAdapter(activity, entities, false, mode);
        GV2.setAdapter(extortAdapter);
        //CO23
        isolatedAdapter = new HealthyBaseAdapter(activity, entities, false, mode);
        GV3.setAdapter(isolatedAdapter);
        //CO24
        threatenAdapter = new HealthyBaseAdapter(activity, entities, false, mode);
        GV4.setAdapter(threatenAdapter);
        //CO25
        closeAdapter = new HealthyBaseAdapter(activity, entities, false, mode);
        GV5.setAdapter(closeAdapter);
        //CO26
        defectAdapter = new HealthyBaseAdapter(activity, entities, false, mode);
        GV6.setAdapter(defectAdapter);
        //CO3
        entities.clear();
        entities.add(new ItemEntity("0次"));
        entities.add(new ItemEntity("1次"));
        entities.add(new ItemEntity("2-5（含5）次"));
        entities.add(new ItemEntity("6次或以上"));
        beatAdapter = new HealthyBaseAdapter(activity, entities, false, mode);
        GV7.setAdapter(beatAdapter);
        //CO4
        entities.clear();
        entities.add(new ItemEntity("没有"));
        entities.add(new ItemEntity("有时"));
        entities.add(new ItemEntity("经常"));
        sidewalkAdapter = new HealthyBaseAdapter(activity, entities, false, mode);
        GV8.setAdapter(sidewalkAdapter);

        // Runs after all eight adapters exist, since showHealths calls into each of them.
        showHealths();
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {

    }

    /**
     * The two count layouts are also listed here but have no case below, so tapping them falls
     * through to default and does nothing.
     */
    @OnClick({R.id.tv_previous, R.id.tv_next, R.id.tv_huirt, R.id.lay_huirt_number, R.id.tv_hurt_no, R.id.tv_safe_swim, R.id.lay_safe_swim, R.id.tv_safe_swim_no, R.id.tv_beat, R.id.tv_beat_no})
    public void onClick(View v) {
        switch (v.getId()) {
            // Does the same work as updateOptionButtons(tvHuirt, tvHurtNo, layHuirtNumber, true);
            // choosing an answer never clears the count field, and submit decides later whether
            // its text is kept.
            case R.id.tv_huirt:
                healths.setcHurt("1");
                layHuirtNumber.setVisibility(View.VISIBLE);
                tvHuirt.setBackground(getResources().getDrawable(R.drawable.shape_select_button_no));
                tvHurtNo.setBackground(getResources().getDrawable(R.drawable.shape_select_button));
                break;
            case R.id.tv_hurt_no:
                healths.setcHurt("2");
                layHuirtNumber.setVisibility(View.GONE);
                tvHuirt.setBackground(getResources().getDrawable(R.drawable.shape_select_button));
                tvHurtNo.setBackground(getResources().getDrawable(R.drawable.shape_select_button_no));
                break;
            case R.id.tv_safe_swim:
                healths.setcSwimming("2");
                updateOptionButtons(tvSafeSwim, tvSafeSwimNo, laySafeSwim, true);
                break;
            case R.id.tv_safe_swim_no:
                healths.setcSwimming("1");
                updateOptionButtons(tvSafeSwimNo, tvSafeSwim, laySafeSwim, false);
                break;
            case R.id.tv_beat:
                healths.setcParentHurt("2");
                updateOptionButtons(tvBeat, tvBeatNo, layBeat, true);
                break;
            case R.id.tv_beat_no:
                healths.setcParentHurt("1");
                updateOptionButtons(tvBeatNo, tvBeat, layBeat, false);
                break;
            // Goes back one entry on the activity's fragment back stack without checking or saving
            // anything on this page.
            case R.id.tv_previous:
                activity.getSupportFragmentManager().popBackStack();
                break;
            case R.id.tv_next:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * The first button gets the shape_select_button_no drawable, which marks the chosen answer,
     * and the second gets the plain one. For example, tapping tvSafeSwim highlights it, resets
     * tvSafeSwimNo and shows laySafeSwim.
     */
    private void updateOptionButtons(View selectedButton, View unselectedButton, View quantityLayout, boolean showQuantity) {
        selectedButton.setBackground(getResources().getDrawable(R.drawable.shape_select_button_no));
        unselectedButton.setBackground(getResources().getDrawable(R.drawable.shape_select_button));
        quantityLayout.setVisibility(showQuantity ? View.VISIBLE : View.GONE);
    }

}
