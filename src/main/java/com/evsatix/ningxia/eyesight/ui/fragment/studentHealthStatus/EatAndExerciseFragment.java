/*
 * Shows the eating and exercise page of a student health questionnaire and writes the answers into
 * a Healths object shared with the hosting SightCheckStuHealthyActivity. onAttach takes healths
 * and the callback from the host. initData reads the mode, builds one single-choice grid adapter
 * per item and restores earlier answers through showSavedData. An EventBus subscription can swap
 * in another student's Healths and redraw the page. The Next button validates each item in order,
 * copies the selections into healths and asks the host to move on with onResult(3), while mode "2"
 * skips straight to that call.
 */
package com.evsatix.ningxia.eyesight.ui.fragment.studentHealthStatus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.adapter.HealthyBaseAdapter;
import com.evsatix.ningxia.eyesight.base.BaseFragment;
import com.evsatix.ningxia.eyesight.callback.IntCallback;
import com.evsatix.ningxia.eyesight.util.KeyboardUtil;
import com.evsatix.ningxia.eyesight.util.Logger;
import com.evsatix.ningxia.eyesight.util.ToastUtil;
import com.evsatix.ningxia.eyesight.entity.Healths;
import com.evsatix.ningxia.eyesight.entity.ItemEntity;
import com.evsatix.ningxia.eyesight.ui.activity.SightCheckStuHealthyActivity;
import com.evsatix.ningxia.eyesight.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 饮食与运动
 */

public class EatAndExerciseFragment extends BaseFragment {
    /**
     * One adapter per grid question; the sitting-time item has no adapter and is handled through
     * edSitdownTime and tvNoSitDown instead.
     */
    private HealthyBaseAdapter drinkAdapter;
    private HealthyBaseAdapter eatSweetAdapter;
    private HealthyBaseAdapter fruitAdapter;
    private HealthyBaseAdapter friedFoodAdapter;
    private HealthyBaseAdapter greensAdapter;
    private HealthyBaseAdapter breakfastAdapter;
    private HealthyBaseAdapter sportAdapter;
    private HealthyBaseAdapter gymClassAdapter;
    /**
     * Belongs to the host activity or to the latest EventBus event; answers are written straight
     * into it, so the host sees them without a copy step.
     */
    private Healths healths;
    /**
     * The host cast to IntCallback; used only to report that this page is done.
     */
    private IntCallback callback;
    /**
     * Read from healths and passed into every adapter at construction; "2" is treated as
     * view-only.
     */
    private String mode;
    @BindView(R.id.ed_sitdownTime)
    EditText edSitdownTime;
    @BindView(R.id.gv_1)
    NoScrollGridView gv1;
    @BindView(R.id.gv_2)
    NoScrollGridView gv2;
    @BindView(R.id.gv_3)
    NoScrollGridView gv3;
    @BindView(R.id.gv_4)
    NoScrollGridView gv4;
    @BindView(R.id.gv_5)
    NoScrollGridView gv5;
    @BindView(R.id.gv_6)
    NoScrollGridView gv6;
    @BindView(R.id.gv_7)
    NoScrollGridView gv7;
    @BindView(R.id.gv_8)
    NoScrollGridView gv8;
    @BindView(R.id.tv_noSitDown)
    TextView tvNoSitDown;
    /**
     * Holds the sitting-time question, which exists only for versionType other than "1".
     */
    @BindView(R.id.lay_midleschool)
    LinearLayout layMidleschool;
    @BindView(R.id.lay_leaveNumber)
    RelativeLayout layLeaveNumber;
    /**
     * The gym-class label, whose question number changes between B08 and B09 depending on
     * versionType.
     */
    @BindView(R.id.tv_8)
    TextView tv8;

    @SuppressLint("ClickableViewAccessibility")
    private void setupAdapters() {
        List<ItemEntity> itemEntities = new ArrayList<>();// B01
        itemEntities.add(new ItemEntity("从来不喝"));
        itemEntities.add(new ItemEntity("少于每天1次"));
        itemEntities.add(new ItemEntity("每天一次及以上"));
        drinkAdapter = new HealthyBaseAdapter(activity, itemEntities, false, mode);
        gv1.setAdapter(drinkAdapter);

        itemEntities.clear();
        itemEntities.add(new ItemEntity("从来不吃"));// B02
        itemEntities.add(new ItemEntity("少于每天1次"));
        itemEntities.add(new ItemEntity("每天1次及以上"));
        eatSweetAdapter = new HealthyBaseAdapter(activity, itemEntities, false, mode);
        gv2.setAdapter(eatSweetAdapter);

        // B03 is built from the same three options as B02, so the list is not refilled before this
        // adapter.
        friedFoodAdapter = new HealthyBaseAdapter(activity, itemEntities, false, mode);// B03
        gv3.setAdapter(friedFoodAdapter);

        itemEntities.clear();
        itemEntities.add(new ItemEntity("从来不吃"));// B04
        itemEntities.add(new ItemEntity("少于每天1次"));
        itemEntities.add(new ItemEntity("每天1次"));
        itemEntities.add(new ItemEntity("每天2次及以上"));
        fruitAdapter = new HealthyBaseAdapter(activity, itemEntities, false, mode);
        gv4.setAdapter(fruitAdapter);

        itemEntities.clear();
        itemEntities.add(new ItemEntity("从来不吃"));// B05
        itemEntities.add(new ItemEntity("少于每天1次"));
        itemEntities.add(new ItemEntity("每天1次"));
        itemEntities.add(new ItemEntity("每天2次及以上"));
        greensAdapter = new HealthyBaseAdapter(activity, itemEntities, false, mode);
        gv5.setAdapter(greensAdapter);

        itemEntities.clear();
        itemEntities.add(new ItemEntity("天天吃"));// B06
        itemEntities.add(new ItemEntity("有时吃"));
        itemEntities.add(new ItemEntity("从来不吃"));
        breakfastAdapter = new HealthyBaseAdapter(activity, itemEntities, false, mode);
        gv6.setAdapter(breakfastAdapter);

        itemEntities.clear();
        itemEntities.add(new ItemEntity("0天"));// B07
        itemEntities.add(new ItemEntity("1天"));
        itemEntities.add(new ItemEntity("2天"));
        itemEntities.add(new ItemEntity("3天"));
        itemEntities.add(new ItemEntity("4天"));
        itemEntities.add(new ItemEntity("5天"));
        itemEntities.add(new ItemEntity("6天"));
        itemEntities.add(new ItemEntity("7天"));
        sportAdapter = new HealthyBaseAdapter(activity, itemEntities, false, mode);
        gv7.setAdapter(sportAdapter);

        // Touching the field counts as answering "yes, with a time". It marks bSit "1" and resets
        // the no-sitting button to green before any text is typed.
        edSitdownTime.setOnTouchListener((v, event) -> {// B08
            edSitdownTime.setFocusable(true);
            edSitdownTime.setFocusableInTouchMode(true);
            tvNoSitDown.setBackground(getResources().getDrawable(R.drawable.textview_sel_green));
            healths.setbSit("1");// 父数据改变
            // Returning false leaves the touch to the EditText itself, so it still takes focus and
            // places the cursor.
            return false;
        });

        itemEntities.clear();
        itemEntities.add(new ItemEntity("0节"));// B09
        itemEntities.add(new ItemEntity("1节"));
        itemEntities.add(new ItemEntity("2节"));
        itemEntities.add(new ItemEntity("3节"));
        itemEntities.add(new ItemEntity("4节"));
        itemEntities.add(new ItemEntity("5节及以上"));
        gymClassAdapter = new HealthyBaseAdapter(activity, itemEntities, false, mode);
        gv8.setAdapter(gymClassAdapter);
    }

    /**
     * 加载回显数据
     */
    private void showSavedData() {
        if (!isEmptyText(healths.getbDrink())) {
            drinkAdapter.setSelectedFromString(healths.getbDrink());
        } else {
            drinkAdapter.clearSelection();
        }
        if (!isEmptyText(healths.getbEatsweet())) {
            eatSweetAdapter.setSelectedFromString(healths.getbEatsweet());
        } else {
            eatSweetAdapter.clearSelection();
        }
        if (!isEmptyText(healths.getbFriedfood())) {
            friedFoodAdapter.setSelectedFromString(healths.getbFriedfood());
        } else {
            friedFoodAdapter.clearSelection();
        }
        if (!isEmptyText(healths.getbFruit())) {
            fruitAdapter.setSelectedFromString(healths.getbFruit());
        } else {
            fruitAdapter.clearSelection();
        }
        if (!isEmptyText(healths.getbGreens())) {
            greensAdapter.setSelectedFromString(healths.getbGreens());
        } else {
            greensAdapter.clearSelection();
        }
        if (!isEmptyText(healths.getbBreakfast())) {
            breakfastAdapter.setSelectedFromString(healths.getbBreakfast());
        } else {
            breakfastAdapter.clearSelection();
        }
        if (!isEmptyText(healths.getbSport())) {
            sportAdapter.setSelectedFromString(healths.getbSport());
        } else {
            sportAdapter.clearSelection();
        }
        // bSit "2" means "no sitting time" is chosen: gray button and an empty field. Any other
        // non-empty value shows the stored minutes, and an empty bSit shows the unanswered state.
        if (!TextUtils.isEmpty(healths.getbSit())) {
            if ("2".equals(healths.getbSit())) {
                tvNoSitDown.setBackground(getResources().getDrawable(R.drawable.textview_sel_gray));
                edSitdownTime.setText("");// 置空内容
            } else {
                tvNoSitDown.setBackground(getResources().getDrawable(R.drawable.textview_sel_green));
                edSitdownTime.setText(healths.getbSitMm());
            }
        } else {
            tvNoSitDown.setBackground(getResources().getDrawable(R.drawable.textview_sel_green));
            edSitdownTime.setText("");
        }
        if (!isEmptyText(healths.getbGymclass())) {
            gymClassAdapter.setSelectedFromString(healths.getbGymclass());
        } else {
            gymClassAdapter.clearSelection();
        }
        if ("1".equals(healths.getVersionType())) {//1：小学，2：初中
            // For a primary-school record the sitting answer is dropped from healths as well as
            // hidden, so no B08 sitting value is saved for that level.
            healths.setbSit(null);
            healths.setbSitMm(null);
            layMidleschool.setVisibility(View.GONE);
            tv8.setText("B08、你现在平均每星期上几节体育课？");
        } else {
            layMidleschool.setVisibility(View.VISIBLE);
            tv8.setText("B09、你现在平均每星期上几节体育课？");
        }
        // mode must be non-null here because equals is called on it; in mode "2" only the sitting
        // controls are disabled here, while the grids got the mode through their adapters.
        if (mode.equals("2")) {
            tvNoSitDown.setEnabled(false);
            edSitdownTime.setEnabled(false);
            layMidleschool.setEnabled(false);
        }
    }

    @OnClick({R.id.tv_previous, R.id.tv_next, R.id.tv_noSitDown})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_previous:// 上一页
                // Going back only pops the fragment; grid choices made on this page are not copied
                // into healths because only saveAndGoNext does that.
                activity.getSupportFragmentManager().popBackStack();
                break;
            case R.id.tv_next:// 下一页
                // 判断当前数据是否完整，完整则保存父数据，通知保存数据并跳转到目的页面
                saveAndGoNext();
                break;
            case R.id.tv_noSitDown:// 清空时间
                // Choosing "no sitting" hides the keyboard, sets bSit "2" and clears both the
                // field and bSitMm, the reverse of the touch listener on edSitdownTime.
                KeyboardUtil.hideKeyboardViews(activity, edSitdownTime);
                healths.setbSit("2");
                tvNoSitDown.setBackground(getResources().getDrawable(R.drawable.textview_sel_gray));
                edSitdownTime.setText("");
                healths.setbSitMm("");// 该值置空
                break;
        }
    }

    /**
     * 保存和下一页方法
     */
    private void saveAndGoNext() {
        // View-only mode moves on without validating or writing anything.
        if ("2".equals(healths.getMode())) {//查看下一页
            callback.onResult(3);
            return;
        }
        if (isEmptyText(drinkAdapter.getSelectedValues())) {// B01
            ToastUtil.showToast(activity, "B01没有选择");
            return;
        }
        if (isEmptyText(eatSweetAdapter.getSelectedValues())) {// B02
            ToastUtil.showToast(activity, "B02没有选择");
            return;
        }
        if (isEmptyText(friedFoodAdapter.getSelectedValues())) {// B03
            ToastUtil.showToast(activity, "B03没有选择");
            return;
        }
        if (isEmptyText(fruitAdapter.getSelectedValues())) {// B04
            ToastUtil.showToast(activity, "B04没有选择");
            return;
        }
        if (isEmptyText(greensAdapter.getSelectedValues())) {// B05
            ToastUtil.showToast(activity, "B05没有选择");
            return;
        }
        if (isEmptyText(breakfastAdapter.getSelectedValues())) {// B06
            ToastUtil.showToast(activity, "B06没有选择");
            return;
        }
        if (isEmptyText(sportAdapter.getSelectedValues())) {// B07
            ToastUtil.showToast(activity, "B07没有选择");
            return;
        }
        if ("2".equals(healths.getVersionType())) {//1：小学，2：初中
            // An empty bSit means the user neither touched the time field nor pressed the
            // no-sitting button.
            if (isEmptyText(healths.getbSit())) {
                ToastUtil.showToast(getContext(), "B08没有选择");
                return;
            }
            // bSit "1" with an empty field means the user started the time answer without entering
            // a value.
            if (!"2".equals(healths.getbSit()) && isEmptyText(edSitdownTime.getText().toString())) {
                ToastUtil.showToast(getContext(), "B08没有填写");
                return;
            }
            // Normalizes the sitting answer from the field text. Typing "30" gives bSit "1" and
            // bSitMm "30". An empty field can only reach the else branch with bSit already "2",
            // since the check above rejects bSit "1" with no text.
            if (!isEmptyText(edSitdownTime.getText().toString())) {
                healths.setbSit("1");
                healths.setbSitMm(edSitdownTime.getText().toString());
                Logger.logLong("中学=", healths.getbSit());
            } else {
                healths.setbSit("2");
                healths.setbSitMm("");// 该值置空
            }
            // In the middle-school layout the gym-class question is numbered B09 because the
            // sitting item takes B08.
            if (isEmptyText(gymClassAdapter.getSelectedValues())) {
                ToastUtil.showToast(activity, "B09没有选择");
                return;
            }
        } else {
            if (isEmptyText(gymClassAdapter.getSelectedValues())) {
                ToastUtil.showToast(activity, "B08没有选择");
                return;
            }
        }
        // Reached only when all checks pass, so every grid value written here is non-empty.
        healths.setbDrink(drinkAdapter.getSelectedValues());// B01
        healths.setbEatsweet(eatSweetAdapter.getSelectedValues());// B02
        healths.setbFriedfood(friedFoodAdapter.getSelectedValues());// B03
        healths.setbFruit(fruitAdapter.getSelectedValues());// B04
        healths.setbGreens(greensAdapter.getSelectedValues());// B05
        healths.setbBreakfast(breakfastAdapter.getSelectedValues());// B06
        healths.setbSport(sportAdapter.getSelectedValues());// B07
        healths.setbGymclass(gymClassAdapter.getSelectedValues());// B08 / B09
        // The same value 3 is sent on the view-only path, so the host advances identically in both
        // modes.
        callback.onResult(3);
    }

    @Override
    public void onDestroy() {
        // Paired with the registration in onCreate; the isRegistered check avoids an error if
        // registration never happened.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both casts throw ClassCastException unless the host is a SightCheckStuHealthyActivity
        // that also implements IntCallback.
        callback = (IntCallback) context;
        healths = ((SightCheckStuHealthyActivity) context).healths;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_eatandvenation;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate rather than with the view, so a posted student can replace
        // healths before the page is shown; changeStudents redraws only once the fragment is
        // added.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread when another student's data is posted. It swaps the data and mode
     * and redraws only when isAdded() is true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeStudents(final Healths healths) {
        this.healths = healths;
        mode = this.healths.getMode();
        if (isAdded()) {
            showSavedData();
        }
    }

    @Override
    protected void initViews(final View view, final Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // Order matters: mode feeds the adapters, and showSavedData needs the adapters that
        // setupAdapters creates.
        mode = healths.getMode();
        setupAdapters();
        showSavedData();
    }
}
