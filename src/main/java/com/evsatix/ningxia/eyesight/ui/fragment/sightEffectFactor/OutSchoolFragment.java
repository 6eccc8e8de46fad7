/*
 * Shows questions C01 to C06 as option grids plus a yes/no toggle with a free-text time. Answers
 * are read from and written to the Factors object owned by the hosting SightCheckFactorActivity.
 * onAttach takes that shared object and the IntCallback, then initData builds the adapters, and
 * restoreState must come after initData because it writes into those adapters. Grid answers reach
 * Factors only when Next is tapped, but the C06 yes/no choice is written the moment it is tapped.
 * Next checks each question in order, shows a toast naming the first blank one, and otherwise
 * reports 4 through the callback.
 */
package com.evsatix.ningxia.eyesight.ui.fragment.sightEffectFactor;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
 * Sight factor questionnaire page for questions C01-C06.
 */

public class OutSchoolFragment extends BaseFragment {


    @BindView(R.id.gv_task)
    NoScrollGridView gvTask;
    @BindView(R.id.gv_tutoring)
    NoScrollGridView gvTutoring;
    @BindView(R.id.gv_learn)
    NoScrollGridView gvLearn;
    @BindView(R.id.tv_learn_ago_title)
    TextView tvLearnAgoTitle;
    @BindView(R.id.gv_learn_ago)
    NoScrollGridView gvLearnAgo;
    @BindView(R.id.gv_activity_time)
    NoScrollGridView gvActivityTime;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    @BindView(R.id.et_inputTime)
    EditText etInputTime;
    @BindView(R.id.tv_no)
    TextView tvNo;

    /**
     * Holds the activity's own Factors reference, so what this page writes is seen by every other
     * page that reads the activity's factors.
     */
    private Factors factors;
    private SightCheckStuAdapter tutoringAdapter;
    private SightCheckStuAdapter startAgeAdapter;
    private SightCheckStuAdapter learnTypeAdapter;
    private SightCheckStuAdapter activityTimeAdapter;


    /**
     * Set to the hosting context itself, so results go straight to the activity.
     */
    private IntCallback callback;
    private SightCheckStuAdapter homeworkAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both casts throw ClassCastException unless the host is a SightCheckFactorActivity that
        // also implements IntCallback.
        callback = (IntCallback) context;
        factors = ((SightCheckFactorActivity) context).factors;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_out_school;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        List<String> homeworkList = new ArrayList<>();
        homeworkList.add("不到1小时");
        homeworkList.add("1-2（不含2）小时");

        homeworkList.add("2-3（不含3）小时");
        homeworkList.add("3小时以上");
        homeworkList.add("不知道");
        homeworkList.add("没有作业");
        // Only the C04 grid is switched to multiple choice below; the other grids keep the
        // adapter's default choice mode.
        homeworkAdapter = new SightCheckStuAdapter(activity, homeworkList);
        gvTask.setAdapter(homeworkAdapter);


        List<String> tutoringList = new ArrayList<>();
        tutoringList.add("不到1小时");
        tutoringList.add("1-2（不含2）小时");

        tutoringList.add("2-3（不含3）小时");
        tutoringList.add("3小时及以上");
        tutoringList.add("不知道");
        tutoringList.add("无补习班");
        tutoringAdapter = new SightCheckStuAdapter(activity, tutoringList);
        gvTutoring.setAdapter(tutoringAdapter);

        List<String> startAgeList = new ArrayList<>();
        startAgeList.add("3岁以前");
        startAgeList.add("3岁");
        startAgeList.add("4岁");
        startAgeList.add("5岁");
        startAgeList.add("6岁及以后");
        startAgeList.add("从来没参加过");
        // startAgeAdapter holds the age options for C03, saved as cBxage. learnTypeAdapter below holds
        // the activity types for C04, saved as cBxtype.
        startAgeAdapter = new SightCheckStuAdapter(activity, startAgeList);
        gvLearn.setAdapter(startAgeAdapter);

        // Positions 4 and 5 hide the C04 grid and its title, and the title's visibility later
        // decides whether C04 is saved and checked. For example, tapping position 5 hides both, so
        // Next stores an empty cBxtype and skips the C04 check.
        startAgeAdapter.setOnItemClickListener(new SightCheckStuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position == 4 || position == 5) {
                    gvLearnAgo.setVisibility(View.GONE);
                    tvLearnAgoTitle.setVisibility(View.GONE);
                } else {
                    gvLearnAgo.setVisibility(View.VISIBLE);
                    tvLearnAgoTitle.setVisibility(View.VISIBLE);
                }
            }
        });
        List<String> learnTypeList = new ArrayList<>();
        learnTypeList.add("乐器类（钢琴、古筝等）");
        learnTypeList.add("文化课类（英语、数学、书法等）");
        learnTypeList.add("体美类（武术、跆拳道、游泳、戏曲、舞蹈、画画等）");
        learnTypeList.add("棋类（围棋、象棋、国际象棋等）");
        learnTypeAdapter = new SightCheckStuAdapter(activity, learnTypeList);
        // With several boxes allowed, getSelectedValues on this adapter may carry more than one
        // answer.
        learnTypeAdapter.setSingleChoice(false);
        gvLearnAgo.setAdapter(learnTypeAdapter);

        List<String> activityTimeList = new ArrayList<>();
        activityTimeList.add("经常");
        activityTimeList.add("有时");
        activityTimeList.add("没有");
        activityTimeAdapter = new SightCheckStuAdapter(activity, activityTimeList);
        gvActivityTime.setAdapter(activityTimeAdapter);

        // Mode "1" starts the page blank; any other mode refills the grids and toggle from the
        // saved Factors.
        if (!factors.getMode().equals("1")) {
            restoreState();
        }
    }


    /**
     * Copies saved answers back into the adapters and toggle, passing the mode to each setSelected
     * call so the adapter can apply it.
     */
    protected void restoreState() {
        homeworkAdapter.setSelected(factors.getcHomework(), factors.getMode());
        tutoringAdapter.setSelected(factors.getcBx(), factors.getMode());
        startAgeAdapter.setSelected(factors.getcBxage(), factors.getMode());
        // A saved cBxage of "5" or "6" hides C04 and leaves its adapter unselected; any other
        // value shows C04 and refills it from cBxtype.
        if ("5".equals(factors.getcBxage()) || "6".equals(factors.getcBxage())) {
            gvLearnAgo.setVisibility(View.GONE);
            tvLearnAgoTitle.setVisibility(View.GONE);
        } else {
            gvLearnAgo.setVisibility(View.VISIBLE);
            tvLearnAgoTitle.setVisibility(View.VISIBLE);
            learnTypeAdapter.setSelected(factors.getcBxtype(), factors.getMode());
        }
        activityTimeAdapter.setSelected(factors.getcReduceSport(), factors.getMode());
        // "1" selects yes and shows the time field with its saved text, "2" selects no and hides
        // it, and any other value leaves the toggle as the layout drew it.
        if ("1".equals(factors.getcLimitPlay())) {
            etInputTime.setText(factors.getcLimittime());
            tvYes.setBackgroundResource(R.drawable.choose);
            etInputTime.setVisibility(View.VISIBLE);
            tvNo.setBackgroundResource(R.drawable.unchoose);
        } else if ("2".equals(factors.getcLimitPlay())) {
            tvNo.setBackgroundResource(R.drawable.choose);
            tvYes.setBackgroundResource(R.drawable.unchoose);
            etInputTime.setVisibility(View.GONE);
        }
        // In mode "2" the toggle and time field are locked, so restored C06 answers can't be
        // changed here.
        if ("2".equals(factors.getMode())) {
            tvYes.setClickable(false);
            tvNo.setClickable(false);
            etInputTime.setEnabled(false);
        }
    }

    @OnClick({R.id.tv_previous, R.id.tv_next, R.id.tv_yes, R.id.tv_no})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_previous:
                activity.getSupportFragmentManager().popBackStack();
//                移动到上一页
                break;
            case R.id.tv_next:
                // Every answer is copied into Factors before any check runs, so a failed check
                // still leaves the partial answers stored.
                factors.setcHomework(homeworkAdapter.getSelectedValues());
                factors.setcBx(tutoringAdapter.getSelectedValues());
                factors.setcBxage(startAgeAdapter.getSelectedValues());
                factors.setcReduceSport(activityTimeAdapter.getSelectedValues());
                // The title's visibility stands in for the C03 choice: hidden means no C04 answer
                // applies, and C04 is cleared to an empty string.
                if (tvLearnAgoTitle.getVisibility() == View.VISIBLE) {
                    factors.setcBxtype(learnTypeAdapter.getSelectedValues());
                } else {
                    factors.setcBxtype("");
                }
                // The typed time is kept only when yes was chosen; a "2" or unset answer clears
                // it.
                if ("1".equals(factors.getcLimitPlay())) {
                    factors.setcLimittime(etInputTime.getText().toString().trim());
                } else factors.setcLimittime("");
                // Checks run in question order and the first blank one stops with a toast whose
                // text is built from box_empty_format and the question code.
                if (isEmptyText(factors.getcHomework())) {
                    ToastUtil.showToast(activity, getString(R.string.box_empty_format, "C01"));
                    return;
                }
                if (isEmptyText(factors.getcBx())) {
                    ToastUtil.showToast(activity, getString(R.string.box_empty_format, "C02"));
                    return;
                }
                if (isEmptyText(factors.getcBxage())) {
                    ToastUtil.showToast(activity, getString(R.string.box_empty_format, "C03"));
                    return;
                }
                if (tvLearnAgoTitle.getVisibility() == View.VISIBLE) {
                    if (isEmptyText(factors.getcBxtype())) {
                        ToastUtil.showToast(activity, getString(R.string.box_empty_format, "C04"));
                        return;
                    }
                }

                if (isEmptyText(factors.getcReduceSport())) {
                    ToastUtil.showToast(activity, getString(R.string.box_empty_format, "C05"));
                    return;
                }
                if (isEmptyText(factors.getcLimitPlay())) {
                    ToastUtil.showToast(activity, getString(R.string.box_empty_format, "C06"));
                    return;
                } else if ("1".equals(factors.getcLimitPlay()) && isEmptyText(factors.getcLimittime())) {
                    ToastUtil.showToast(activity, getString(R.string.box_empty_input, "C06"));
                    return;
                }
                callback.onResult(4);
                break;
            // Unlike the grids, the yes and no taps write cLimitPlay into the shared Factors
            // immediately.
            case R.id.tv_yes:
                tvYes.setBackgroundResource(R.drawable.choose);
                etInputTime.setVisibility(View.VISIBLE);
                tvNo.setBackgroundResource(R.drawable.unchoose);
                factors.setcLimitPlay("1");
                break;
            case R.id.tv_no:
                tvNo.setBackgroundResource(R.drawable.choose);
                tvYes.setBackgroundResource(R.drawable.unchoose);
                etInputTime.setVisibility(View.GONE);
                factors.setcLimitPlay("2");
                break;
        }
    }
}
