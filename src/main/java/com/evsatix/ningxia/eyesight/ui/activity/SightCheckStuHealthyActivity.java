/*
 * Runs a multi-page student health survey inside one container, one fragment per page. A sticky
 * EventBus `Healths` record, or a default one when none was posted, is stored in `healths` and
 * sets `mode`; `onCreate` uses that mode to pick the first page. Pages then call `onResult` with a
 * page index. That shows the chosen fragment, hides whichever is visible and pushes the change on
 * the back stack, so Back returns to the previous page. `register` must run before the null check,
 * because sticky delivery is what fills `healths`.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.callback.IntCallback;
import com.evsatix.ningxia.eyesight.base.BaseActivity;
import com.evsatix.ningxia.eyesight.util.Logger;
import com.evsatix.ningxia.eyesight.entity.Healths;
import com.evsatix.ningxia.eyesight.ui.fragment.studentHealthStatus.AdolescenceFirstFragment;
import com.evsatix.ningxia.eyesight.ui.fragment.studentHealthStatus.AdolescenceSecondFragment;
import com.evsatix.ningxia.eyesight.ui.fragment.studentHealthStatus.BadEarFragment;
import com.evsatix.ningxia.eyesight.ui.fragment.studentHealthStatus.DamageRelatedFragment;
import com.evsatix.ningxia.eyesight.ui.fragment.studentHealthStatus.EatAndExerciseFragment;
import com.evsatix.ningxia.eyesight.ui.fragment.studentHealthStatus.InternetUseFragment;
import com.evsatix.ningxia.eyesight.ui.fragment.studentHealthStatus.SmokeAndDrinkFragment;
import com.evsatix.ningxia.eyesight.ui.fragment.studentHealthStatus.StudentHealthBaseInfoFragment;
import com.evsatix.ningxia.eyesight.ui.fragment.studentHealthStatus.StudentHealthFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 学生健康
 */
public class SightCheckStuHealthyActivity extends BaseActivity implements IntCallback {
    /**
     * Page list whose index is the `flag` passed to `onResult`; the order set in `initFragment`
     * fixes which number opens which page.
     */
    private List<Fragment> fragments;
    private FragmentManager fragmentManager;
    /**
     * Record shared by the pages, filled from the sticky event or from the default built in
     * `onCreate`.
     */
    public Healths healths;
    /**
     * Chooses the first page: "1" starts at index 0, anything else starts at index 1.
     */
    private String mode;

    /**
     * 添加尚未添加的页面，隐藏正在显示的页面并显示当前页
     */
    @Override
    public void onResult(int flag) {
        // A page is attached only on its first visit; later visits reuse the same instance through
        // hide and show.
        if (!fragments.get(flag).isAdded()) {
            fragmentManager.beginTransaction().setCustomAnimations(R.anim.fragment_enter_anim,R.anim.fragment_exit_anim,R.anim.fragment_back_enter_anim,R.anim.fragment_back_exit_anim).add(R.id.content, fragments.get(flag)).commit();
        }
        // Second transaction that hides every page currently visible, so only the requested page
        // stays on screen.
        FragmentTransaction transaction = fragmentManager.beginTransaction().setCustomAnimations(R.anim.fragment_enter_anim,R.anim.fragment_exit_anim,R.anim.fragment_back_enter_anim,R.anim.fragment_back_exit_anim);
        for (Fragment fragment : fragments) {
            if (fragment.isAdded() && !fragment.isHidden()) {
                transaction.hide(fragment);
            }
        }
        // Putting the switch on the back stack lets Back reverse it, re-showing the page that was
        // hidden with the back animations.
        transaction.show(fragments.get(flag)).addToBackStack(null).commit();
    }

    /**
     * Sticky subscription: a `Healths` posted before this screen opened is delivered during
     * `register`, before `onCreate` continues.
     */
    @Subscribe(sticky = true)
    public void getHealths(Healths healths) {
        this.healths = healths;
        mode = healths.getMode();
        Logger.log("mode:" + mode);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState){

        // The pages are built anew below, so none is restored beside them from a saved state.
        super.onCreate(null);
        setContentView(R.layout.activity_container);
        titleBar.setVisibility(View.GONE);
        // Registering here delivers any sticky `Healths` at once, so the null check below only
        // catches the case where nothing was posted.
        EventBus.getDefault().register(this);
        if (healths == null) {
            // Opened with no record posted: a new survey, as the data tab starts it.
            getHealths(new Healths("1"));
        }
        initFragment();
        // Assigned after `initFragment` and before the first transaction below uses it.
        fragmentManager= getSupportFragmentManager();
        Logger.log(" savedInstanceState mode:"+mode);
        // For example, a posted record whose mode is "2" skips index 0 and opens on the base-info
        // page at index 1.
        if (mode.equals("1")){
            fragmentManager.beginTransaction().add(R.id.content,fragments.get(0)).commit();
        }else {
            fragmentManager.beginTransaction().add(R.id.content,fragments.get(1)).commit();
        }

    }

    /**
     * 添加控制器
     */
    private void initFragment(){
        // Nine pages, indices 0 to 8; `onResult` expects a flag in that range.
        fragments = new ArrayList<>();
        fragments.add(new StudentHealthFragment());
        fragments.add(new StudentHealthBaseInfoFragment());
        fragments.add(new EatAndExerciseFragment());
        fragments.add(new DamageRelatedFragment());
        fragments.add(new SmokeAndDrinkFragment());
        fragments.add(new InternetUseFragment());
        fragments.add(new BadEarFragment());
        fragments.add(new AdolescenceFirstFragment());
        fragments.add(new AdolescenceSecondFragment());
    }

    @Override
    protected void onDestroy() {
        // Dropping the list before unregistering means a later sticky delivery to this instance
        // would not find any pages.
        fragments.clear();
        fragments = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }


}
