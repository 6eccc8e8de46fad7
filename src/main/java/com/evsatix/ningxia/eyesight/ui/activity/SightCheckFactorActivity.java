/*
 * Hosts a sequence of eight factor-survey fragments in one container, starting at the first or
 * second depending on the mode carried by a sticky Factors event. Fragments move forward through
 * onResult, which hides the previous one and shows the requested one on the back stack, so Back
 * reverses each step. The received Factors object is kept in a public field.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.base.BaseActivity;
import com.evsatix.ningxia.eyesight.callback.IntCallback;
import com.evsatix.ningxia.eyesight.entity.Factors;
import com.evsatix.ningxia.eyesight.ui.fragment.sightEffectFactor.CloseRangeFragment;
import com.evsatix.ningxia.eyesight.ui.fragment.sightEffectFactor.ElectronicFragment;
import com.evsatix.ningxia.eyesight.ui.fragment.sightEffectFactor.FactorFragment;
import com.evsatix.ningxia.eyesight.ui.fragment.sightEffectFactor.FactorStudentInfoFragment;
import com.evsatix.ningxia.eyesight.ui.fragment.sightEffectFactor.InSchoolFragment;
import com.evsatix.ningxia.eyesight.ui.fragment.sightEffectFactor.MyopiaCheckFragment;
import com.evsatix.ningxia.eyesight.ui.fragment.sightEffectFactor.OutSchoolFragment;
import com.evsatix.ningxia.eyesight.ui.fragment.sightEffectFactor.ReadPostureFragment;
import com.evsatix.ningxia.eyesight.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SightCheckFactorActivity extends BaseActivity implements IntCallback {
    public Factors factors;

    /**
     * The fixed order matters: onResult treats index - 1 as the fragment currently visible.
     */
    private List<Fragment> fragments;
    private FragmentManager fragmentManager;
    private String mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sight_check_factor);
        titleBar.setVisibility(View.GONE);
        // Must come before mode is read: EventBus delivers an already-posted sticky Factors to
        // getFactors during register, which sets mode, so a sticky Factors must be posted before
        // this activity starts.
        EventBus.getDefault().register(this);
        fragments = new ArrayList<>();
        fragments.add(new FactorFragment());
        fragments.add(new FactorStudentInfoFragment());
        fragments.add(new InSchoolFragment());
        fragments.add(new OutSchoolFragment());
        fragments.add(new ReadPostureFragment());
        fragments.add(new ElectronicFragment());
        fragments.add(new CloseRangeFragment());
        fragments.add(new MyopiaCheckFragment());
        fragmentManager = getSupportFragmentManager();
        // Mode "1" starts at FactorFragment; any other mode skips it and starts at
        // FactorStudentInfoFragment.
        if (mode.equals("1")) {
            fragmentManager.beginTransaction().add(R.id.flSight, fragments.get(0)).commit();
        } else {
            fragmentManager.beginTransaction().add(R.id.flSight, fragments.get(1)).commit();
        }
    }

    /**
     * Shows the fragment at the given index in place of the previous one,
     * adding it to the container first if needed.
     *
     * @param index position of the fragment to show
     */
    @Override
    public void onResult(int index) {
        // The add is committed in its own transaction, outside the back stack, so Back reverses
        // only the hide/show below and leaves the fragment added but hidden. Example: onResult(3)
        // adds OutSchoolFragment if needed, hides InSchoolFragment at 2 and shows index 3. index
        // must be between 1 and 7.
        if (!fragments.get(index).isAdded()) {
            fragmentManager.beginTransaction().setCustomAnimations(R.anim.fragment_enter_anim, R.anim.fragment_exit_anim, R.anim.fragment_back_enter_anim, R.anim.fragment_back_exit_anim)
                    .add(R.id.flSight, fragments.get(index)).commit();
        }
        fragmentManager.beginTransaction().setCustomAnimations(R.anim.fragment_enter_anim, R.anim.fragment_exit_anim, R.anim.fragment_back_enter_anim, R.anim.fragment_back_exit_anim)
                .hide(fragments.get(index - 1))
                .show(fragments.get(index))
                .addToBackStack(null)
                .commit();
    }

    /**
     * Sticky subscription on the default posting thread, so a Factors posted before registration
     * arrives inside register itself.
     */
    @Subscribe(sticky = true)
    public void getFactors(Factors factors) {
        this.factors = factors;
        this.mode = factors.getMode();
        Logger.log("mode:" + mode);
    }

    @Override
    protected void onDestroy() {
        fragments.clear();
        fragments = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
