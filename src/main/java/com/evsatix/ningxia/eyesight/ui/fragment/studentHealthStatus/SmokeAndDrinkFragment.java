/*
 * Runs one questionnaire page on smoking, passive smoking, drinking and, in one survey variant,
 * harmful substances, reading and writing answers on a Healths object shared with the host
 * activity. onAttach takes that object and the activity as an IntCallback. initData builds three
 * option grids and calls refreshView, which paints the buttons, follow-up fields, question labels
 * and grid selections from the stored codes. Answer buttons write codes into healths as soon as
 * they are clicked, while submitHealths copies typed ages and grid choices, stops at the first
 * missing answer with a toast, and reports step 5 or 6. A Healths posted on EventBus replaces the
 * object and mode and repaints the page.
 */
package com.evsatix.ningxia.eyesight.ui.fragment.studentHealthStatus;

import android.content.Context;
import android.os.Bundle;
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
import com.evsatix.ningxia.eyesight.callback.IntCallback;
import com.evsatix.ningxia.eyesight.util.JsonHelper;
import com.evsatix.ningxia.eyesight.util.Logger;
import com.evsatix.ningxia.eyesight.util.ToastUtil;
import com.evsatix.ningxia.eyesight.base.BaseFragment;
import com.evsatix.ningxia.eyesight.entity.Healths;
import com.evsatix.ningxia.eyesight.entity.ItemEntity;
import com.evsatix.ningxia.eyesight.ui.activity.SightCheckStuHealthyActivity;
import com.evsatix.ningxia.eyesight.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SmokeAndDrinkFragment extends BaseFragment {

    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.tv_smoke)
    TextView tvSmoke;
    @BindView(R.id.tv_smoke_yes)
    TextView tvSmoke30;
    @BindView(R.id.tv_smoke_no)
    TextView tvSmoke30No;
    @BindView(R.id.tv_smoke_no2)
    TextView tvSmokeNo;
    @BindView(R.id.tv_drink)
    TextView tvDrink;
    @BindView(R.id.tv_drink_no)
    TextView tvDrinkNo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_previous)
    TextView tvPrevious;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.gv_1)
    NoScrollGridView gv1;
    @BindView(R.id.gv_2)
    NoScrollGridView gv2;
    @BindView(R.id.gv_harmfull)
    NoScrollGridView gvHarmfull;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_gv_1)
    TextView tvGv1;
    @BindView(R.id.tv_harmfull)
    TextView tvHarmfull;
    @BindView(R.id.lay_smoke)
    RelativeLayout laySmoke;
    @BindView(R.id.lay_no_smok)
    LinearLayout layNoSmok;
    @BindView(R.id.lay_smokeDays)
    RelativeLayout laySmokeDays;
    @BindView(R.id.lay_drink_times)
    RelativeLayout layDrinkTimes;
    @BindView(R.id.smoke_age)
    EditText smokeAge;
    @BindView(R.id.smoke_30_days)
    EditText smoke30Days;
    @BindView(R.id.drink_age)
    EditText drinkAge;
    /**
     * Adapters for the D03 cigarette-count grid, the passive-smoking grid and the
     * harmful-substance grid. They are created only in initData, so refreshView and submitHealths
     * must not run before it.
     */
    private HealthyBaseAdapter smokeCountAdapter;
    private HealthyBaseAdapter passiveSmokeAdapter;
    private HealthyBaseAdapter harmfulSubstanceAdapter;
    /**
     * Copied from healths.getMode() in initData and changeStudents. "2" disables the yes/no
     * buttons and makes next skip all checks; refreshView calls mode.equals, so it must be set
     * first.
     */
    private String mode;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smoke_and_drink;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

    }

    /**
     * The host activity's object, taken in onAttach. Clicks write into it directly, so answers
     * change this shared object before the page is submitted.
     */
    private Healths healths;
    private void disableView(View view){
        view.setEnabled(false);
    }

    private void refreshView() {
        if (healths == null) {
            return;
        }
        // The D01 code is empty for no answer and "1" for yes, which shows the smoking-age block
        // and lay_no_smok. Any other code counts as no.
        if (isEmptyText(healths.getdSmoke())) {
            tvSmoke.setBackground(getResources().getDrawable(R.drawable.put_choice_unchecked));
            tvSmokeNo.setBackground(getResources().getDrawable(R.drawable.put_choice_unchecked));
            laySmoke.setVisibility(View.GONE);
        } else if ("1".equals(healths.getdSmoke())) {
            setOptionState(tvSmoke, tvSmokeNo, laySmoke, true);
            // Values below zero mean the age was never entered. For example 12 shows "12" and -1
            // shows an empty field.
            if (healths.getSmokeAge() > -1) {
                smokeAge.setText(String.valueOf(healths.getSmokeAge()));
            } else {
                smokeAge.setText("");
            }
            layNoSmok.setVisibility(View.VISIBLE);
        } else {
            setOptionState(tvSmokeNo, tvSmoke, laySmoke, false);
            layNoSmok.setVisibility(View.GONE);
        }
        // D02 applies only when D01 is "1". Its codes are reversed: "2" is yes and opens the days
        // field (tv_smoke_yes stores "2"), and "1" is no.
        if ("1".equals(healths.getdSmoke())) {
            if (isEmptyText(healths.getdSmoke30())) {
                tvSmoke30.setBackground(getResources().getDrawable(R.drawable.put_choice_unchecked));
                tvSmoke30No.setBackground(getResources().getDrawable(R.drawable.put_choice_unchecked));
                laySmokeDays.setVisibility(View.GONE);
                smoke30Days.setText("");
            } else if ("2".equals(healths.getdSmoke30())) {
                setOptionState(tvSmoke30, tvSmoke30No, laySmokeDays, true);
                // The stored count is shown as is, so a stored 0 shows "0".
                smoke30Days.setText(String.valueOf(healths.getSmoke30Days()));
            } else {
                setOptionState(tvSmoke30No, tvSmoke30, laySmokeDays, false);
                smoke30Days.setText("");
            }
        } else {
            tvSmoke30.setBackground(getResources().getDrawable(R.drawable.put_choice_unchecked));
            tvSmoke30No.setBackground(getResources().getDrawable(R.drawable.put_choice_unchecked));
            laySmokeDays.setVisibility(View.GONE);
            smoke30Days.setText("");
        }
        if (!isEmptyText(healths.getdSmokenum())) {
            smokeCountAdapter.setSelectedFromString(healths.getdSmokenum());
        } else {
            smokeCountAdapter.clearSelection();
        }
        // dSmoke7 holds comma-separated option positions, e.g. "0,2" gives [0, 2]. Without a
        // comma, only a one-character string is read, so "3" gives [3] and "12" gives an empty
        // list. A non-numeric piece throws NumberFormatException.
        List<Integer> smoke7Nums = new ArrayList<>();
        if (!isEmptyText(healths.getdSmoke7())) {
            String s = healths.getdSmoke7();
            if (s.contains(",")) {
                String[] s1 = s.split(",");
                for (String str : s1) {
                    smoke7Nums.add(Integer.valueOf(str));
                }
            } else {
                if (s.length() == 1) {
                    smoke7Nums.add(Integer.valueOf(s));
                }
            }
        }
        // An empty list is passed when nothing is stored, so earlier selections from another
        // student are replaced.
        passiveSmokeAdapter.setSelectedPositions(smoke7Nums);
        if (isEmptyText(healths.getdDrink())) {
            tvDrink.setBackground(getResources().getDrawable(R.drawable.put_choice_unchecked));
            tvDrinkNo.setBackground(getResources().getDrawable(R.drawable.put_choice_unchecked));
            layDrinkTimes.setVisibility(View.GONE);
            drinkAge.setText("");
        } else if ("1".equals(healths.getdDrink())) {
            setOptionState(tvDrink, tvDrinkNo, layDrinkTimes, true);
            if (healths.getDrinkAge() > -1) {
                drinkAge.setText(String.valueOf(healths.getDrinkAge()));
            } else {
                drinkAge.setText("");
            }
        } else {
            setOptionState(tvDrinkNo, tvDrink, layDrinkTimes, false);
            drinkAge.setText("");
        }
        // Parsed like dSmoke7, except that a single value of any length is kept. For example "12"
        // gives [12], which the 16-option harmful grid needs.
        List<Integer> drugsNums = new ArrayList<>();
        if (!isEmptyText(healths.getdDrugs())) {
            String s = healths.getdDrugs();
            if (s.contains(",")) {
                String[] s1 = s.split(",");
                for (String str : s1) {
                    drugsNums.add(Integer.valueOf(str));
                }
            } else {
                drugsNums.add(Integer.valueOf(s));
            }
        }
        harmfulSubstanceAdapter.setSelectedPositions(drugsNums);
        Logger.log("healths.getVersionType()" + healths.getVersionType());
        // Version "2" shows the count grid and the harmful grid and numbers the passive and
        // drinking questions D04 and D05. Other versions hide those grids and number the questions
        // D03 and D04.
        if ("2".equals(healths.getVersionType())) {
            tvGv1.setVisibility(View.VISIBLE);
            gv1.setVisibility(View.VISIBLE);
            gvHarmfull.setVisibility(View.VISIBLE);
            tvHarmfull.setVisibility(View.VISIBLE);
            // This replaces the lay_no_smok visibility set above. In version "2" the block is
            // hidden only when D01 is "2", so it also shows when D01 is unanswered.
            if (!isEmptyText(healths.getdSmoke()) && "2".equals(healths.getdSmoke())) {
                layNoSmok.setVisibility(View.GONE);
            } else {
                layNoSmok.setVisibility(View.VISIBLE);
            }
            tv1.setText("D04、过去7天里，是否有人当着你的面吸烟？（可多选）");
            tv2.setText("D05、你是否喝过一整杯酒？（相当于一听啤酒，一小盅白酒，一杯葡萄酒或黄酒）");
        } else {
            tvGv1.setVisibility(View.GONE);
            gv1.setVisibility(View.GONE);
            gvHarmfull.setVisibility(View.GONE);
            tvHarmfull.setVisibility(View.GONE);
            tv1.setText("D03、过去7天里，是否有人当着你的面吸烟？（可多选）");
            tv2.setText("D04、你是否喝过一整杯酒？（相当于一听啤酒，一小盅白酒，一杯葡萄酒或黄酒）");
        }
        // In read-only mode only the six yes/no buttons are disabled here; the grids receive mode
        // through their adapters.
        if(mode.equals("2")){
            disableView(tvSmoke);
            disableView(tvSmokeNo);
            disableView(tvSmoke30No);
            disableView(tvSmoke30);
            disableView(tvDrinkNo);
            disableView(tvDrink);
        }
        // Returns to the top so a newly loaded student starts at D01.
        scrollview.smoothScrollTo(0,0);
    }

    /**
     * Checks run in question order. The first failure toasts and returns, but values already
     * copied into healths by earlier steps stay there.
     */
    private void submitHealths() {
        // Read-only mode moves to the same next step as a full submit without validating or
        // writing anything.
        if(mode.equals("2")){
            if ("2".equals(healths.getVersionType())) {
                stepNavigator.onResult(5);
            } else {
                stepNavigator.onResult(6);
            }
            return;
        }
        if (isEmptyText(healths.getdSmoke())) {
            ToastUtil.showToast(getContext(), "D01没有选择");
            return;
        }
        if (healths.getdSmoke().equals("1")) {
            if(isEmptyText(smokeAge.getText().toString())){
                ToastUtil.showToast(getContext(),"D01没有填写");
                return;
            }
            // The age text must parse as an int; text that is not a number or is too large throws
            // NumberFormatException.
            healths.setSmokeAge(Integer.valueOf(smokeAge.getText().toString()));
            if (isEmptyText(healths.getdSmoke30())) {
                ToastUtil.showToast(getContext(), "D02没有选择");
                return;
            }
            // "1" is the D02 no answer, so the day count is forced to 0 instead of reading the
            // hidden field.
            if (healths.getdSmoke30().equals("1")) {
                healths.setSmoke30Days(0);
            } else {
                if(isEmptyText(smoke30Days.getText().toString())){
                    ToastUtil.showToast(getContext(),"D02没有填写");
                    return;
                }
                healths.setSmoke30Days(Integer.valueOf(smoke30Days.getText().toString()));
            }
            // Version "1" has no count question, so any old value is cleared. Every other version
            // requires a selection.
            if ("1".equals(healths.getVersionType())) {
                healths.setdSmokenum(null);
            } else {
                if (isEmptyText(smokeCountAdapter.getSelectedValues())) {
                    ToastUtil.showToast(getContext(), "D03没有选择");
                    return;
                }
                healths.setdSmokenum(smokeCountAdapter.getSelectedValues());
            }
        } else {
            // For a non-smoker, the follow-up answers are reset so stale D02 and D03 values from
            // an earlier yes are not kept.
            healths.setSmokeAge(0);
            healths.setdSmoke30(null);
            healths.setSmoke30Days(0);
            healths.setdSmokenum(null);
        }

        // The toast uses the label number that refreshView showed for this version: D03 in version
        // "1", otherwise D04.
        if (isEmptyText(passiveSmokeAdapter.getSelectedValues())) {
            if ("1".equals(healths.getVersionType())) {
                ToastUtil.showToast(getContext(), "D03没有选择");
            } else {
                ToastUtil.showToast(getContext(), "D04没有选择");
            }
            return;
        }

        healths.setdSmoke7(passiveSmokeAdapter.getSelectedValues());

        if (isEmptyText(healths.getdDrink())) {
            if ("1".equals(healths.getVersionType())) {
                ToastUtil.showToast(getContext(), "D04没有选择");
            } else {
                ToastUtil.showToast(getContext(), "D05没有选择");
            }
            return;
        }

        // "2" is the drinking no answer; only a yes needs the age field.
        if ("2".equals(healths.getdDrink())) {
            healths.setDrinkAge(0);
        } else {
            if (isEmptyText(drinkAge.getText().toString())) {
                if ("1".equals(healths.getVersionType())) {
                    ToastUtil.showToast(getContext(), "D04没有填写");
                } else {
                    ToastUtil.showToast(getContext(), "D05没有填写");
                }
                return;
            }
            healths.setDrinkAge(Integer.valueOf(drinkAge.getText().toString()));
        }
        // The harmful-substance question, D06, exists only outside version "1"; there it is
        // cleared.
        if ("1".equals(healths.getVersionType())) {
            healths.setdDrugs(null);
        } else {


            if (isEmptyText(harmfulSubstanceAdapter.getSelectedValues())) {
                ToastUtil.showToast(activity, "D06没有选择");
                return;
            }
            healths.setdDrugs(harmfulSubstanceAdapter.getSelectedValues());
        }
        Logger.log(JsonHelper.toJson(healths));
        // Version "2" reports 5 and other versions report 6, the same values as the read-only
        // branch above.
        if ("2".equals(healths.getVersionType())) {
            stepNavigator.onResult(5);
        } else {
            stepNavigator.onResult(6);
        }
    }

    /**
     * The host activity cast in onAttach; onResult receives the next step number.
     */
    private IntCallback stepNavigator;

    @Override
    public void onDestroy() {
        // Checking first makes this a no-op when onActivityCreated() never registered the fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both casts require the host to be a SightCheckStuHealthyActivity that implements
        // IntCallback. Any other host throws ClassCastException when the fragment attaches.
        stepNavigator = (IntCallback) context;
        healths = ((SightCheckStuHealthyActivity)context).healths;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paired with the guarded unregister in onDestroy, so changeStudents only receives events
        // between these two calls.
        EventBus.getDefault().register(this);
    }


    /**
     * Delivered on the main thread because refreshView touches views. healths and mode are
     * replaced even when isAdded() is false; the views are refreshed only when it is true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeStudents(Healths s) {
        healths = s;
        mode = healths.getMode();
        if (!isAdded()) {
            return;
        }
        refreshView();
    }


    @Override
    protected void initData() {
        // Unlike refreshView, this reads healths without a null check, so onAttach must have
        // supplied a non-null object.
        mode = healths.getMode();
        Logger.log("healths.getdSmoke" + healths.getdSmoke());
        List<ItemEntity> itemEntities = new ArrayList<>();
        itemEntities.add(new ItemEntity( "没有吸过"));
        itemEntities.add(new ItemEntity( "不到1支"));
        itemEntities.add(new ItemEntity( "每天1-10(含10)支"));
        itemEntities.add(new ItemEntity( "每天11-20(含20)支"));
        itemEntities.add(new ItemEntity( "每天超过20支"));
        // Five count options at positions 0 to 4.
        smokeCountAdapter = new HealthyBaseAdapter(activity, itemEntities, false, mode);
        gv1.setAdapter(smokeCountAdapter);


        // The same list is cleared and refilled with the four passive-smoking options, positions 0
        // to 3.
        itemEntities.clear();
        itemEntities.add(new ItemEntity( "没有"));
        itemEntities.add(new ItemEntity( "有，在家"));
        itemEntities.add(new ItemEntity( "有，在学校"));
        itemEntities.add(new ItemEntity( "有，在其他公共场合"));
        passiveSmokeAdapter = new HealthyBaseAdapter(activity, itemEntities, true, mode);
        gv2.setAdapter(passiveSmokeAdapter);

        // A new list holds the sixteen harmful-substance options, positions 0 to 15; the last
        // means none of them was used.
        itemEntities = new ArrayList<>();
        itemEntities.add(new ItemEntity( "胶水、汽油、笑气等\n可吸入性溶剂 "));
        itemEntities.add(new ItemEntity( "止咳药水"));
        itemEntities.add(new ItemEntity( "镇静催眠类药品\n（如安定、三唑仑）"));
        itemEntities.add(new ItemEntity( "曲马多"));
        itemEntities.add(new ItemEntity( "可卡因"));
        itemEntities.add(new ItemEntity( "杜冷丁"));
        itemEntities.add(new ItemEntity( "吗啡"));
        itemEntities.add(new ItemEntity( "摇头丸"));
        itemEntities.add(new ItemEntity( "冰毒(甲基苯丙胺)"));
        itemEntities.add(new ItemEntity( "K粉（氯胺酮）"));
        itemEntities.add(new ItemEntity( "芬太尼"));
        itemEntities.add(new ItemEntity( "大麻"));
        itemEntities.add(new ItemEntity( "海洛因"));
        itemEntities.add(new ItemEntity( "鸦片"));
        itemEntities.add(new ItemEntity( "其他"));
        itemEntities.add(new ItemEntity( "从未用过任何上述物质"));
        harmfulSubstanceAdapter = new HealthyBaseAdapter(activity, itemEntities, true, mode);
        gvHarmfull.setAdapter(harmfulSubstanceAdapter);
        // Runs only after all three adapters exist, since refreshView sets selections on each one.
        refreshView();
    }

    // Marks the chosen option, resets the other one and shows or hides the follow-up layout.
    private void setOptionState(View primary, View secondary, View extra, boolean showExtra) {
        primary.setBackground(getResources().getDrawable(R.drawable.put_choice_checked));
        secondary.setBackground(getResources().getDrawable(R.drawable.put_choice_unchecked));
        extra.setVisibility(showExtra ? View.VISIBLE : View.GONE);
    }

    /**
     * Each answer button stores its code and repaints only its own pair. tv_smoke_no2 is the D01
     * no, while tv_smoke_no is the D02 no.
     */
    @OnClick({R.id.tv_previous, R.id.tv_next, R.id.tv_smoke, R.id.tv_smoke_no2, R.id.tv_smoke_yes, R.id.tv_smoke_no, R.id.tv_drink, R.id.tv_drink_no})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_previous:
                // Going back pops the page without copying the typed ages, which only
                // submitHealths does. Codes from clicks are already in healths.
                activity.getSupportFragmentManager().popBackStack();
                break;
            case R.id.tv_next:
                submitHealths();
                break;
            case R.id.tv_smoke:
                healths.setdSmoke("1");
                setOptionState(tvSmoke, tvSmokeNo, laySmoke, true);
                layNoSmok.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_smoke_no2:
                // Hiding the follow-ups leaves dSmoke30 as it was; submitHealths clears it when
                // this no is submitted.
                healths.setdSmoke("2");
                setOptionState(tvSmokeNo, tvSmoke, laySmoke, false);
                layNoSmok.setVisibility(View.GONE);
                break;
            case R.id.tv_smoke_yes:
                // Stores "2" for the D02 yes, matching the reversed codes that refreshView reads.
                healths.setdSmoke30("2");
                setOptionState(tvSmoke30, tvSmoke30No, laySmokeDays, true);
                break;
            case R.id.tv_smoke_no:
                healths.setdSmoke30("1");
                setOptionState(tvSmoke30No, tvSmoke30, laySmokeDays, false);
                break;
            case R.id.tv_drink:
                // "1" opens the drinking-age field, which submitHealths then requires.
                healths.setdDrink("1");
                setOptionState(tvDrink, tvDrinkNo, layDrinkTimes, true);
                break;
            case R.id.tv_drink_no:
                healths.setdDrink("2");
                setOptionState(tvDrinkNo, tvDrink, layDrinkTimes, false);
                break;
        }
    }
}
