/*
 * Home screen that hosts four tab fragments in fl_content, switched by four radio buttons, and
 * shows an unread-message badge. initFragments creates all four fragments up front but adds only
 * the data tab. The others are added the first time their tab is picked and are afterwards only
 * hidden and shown, so each keeps its state. The badge is refreshed from the server in onResume
 * and also by Integer events on EventBus, registered in onCreate and unregistered in onDestroy.
 * Back must be pressed twice within two seconds to exit.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.lzy.okgo.model.Response;
import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.api.EyesightApi;
import com.evsatix.ningxia.eyesight.base.AppBaseActivity;
import com.evsatix.ningxia.eyesight.base.BaseFragment;
import com.evsatix.ningxia.eyesight.base.MainApplication;
import com.evsatix.ningxia.eyesight.entity.OverEventEntity;
import com.evsatix.ningxia.eyesight.entity.ResponseResult;
import com.evsatix.ningxia.eyesight.ui.fragment.DataProvidedFragment;
import com.evsatix.ningxia.eyesight.ui.fragment.MessageFragement;
import com.evsatix.ningxia.eyesight.ui.fragment.MineFragment;
import com.evsatix.ningxia.eyesight.ui.fragment.ProblemFragment;
import com.evsatix.ningxia.eyesight.util.Logger;
import com.evsatix.ningxia.eyesight.util.ResponseParser;
import com.evsatix.ningxia.eyesight.util.TitleBarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends AppBaseActivity {

    @BindView(R.id.rb_data)
    RadioButton rbData;
    @BindView(R.id.rb_message)
    RadioButton rbMessage;
    @BindView(R.id.rb_problem)
    RadioButton rbProblem;
    @BindView(R.id.rb_mine)
    RadioButton rbMine;
    @BindView(R.id.tv_message_num)
    TextView tvMessageNum;

    private FragmentManager fragmentManager;
    // 用于对Fragment进行管理

    private BaseFragment dataFragment;
    private BaseFragment messageFragment;
    private BaseFragment problemFragment;
    private BaseFragment mineFragment;
    /**
     * Tracks the fragment that is visible now; switchFragment compares against it and hides it
     * before revealing the next one.
     */
    private Fragment currentFragment;
    // 当前fragment

    private long lastBackPressTime = 0;
    // 上次点击返回建时间

    private void initFragments() {
        // The four instances are created once and reused for the life of the activity, so
        // switching tabs never recreates a fragment.
        dataFragment = new DataProvidedFragment();
        messageFragment = new MessageFragement();
        problemFragment = new ProblemFragment();
        mineFragment = new MineFragment();
        currentFragment = dataFragment;
        fragmentManager = getSupportFragmentManager();

        // 默认显示dataFragment
        fragmentManager.beginTransaction().add(R.id.fl_content, currentFragment).commit();

    }

    @OnCheckedChanged({R.id.rb_data, R.id.rb_message, R.id.rb_problem, R.id.rb_mine})
    public void OnCheckedChangeListener(CompoundButton btn, boolean isChecked) {
        // The code makes the tabs exclusive itself: checking one unchecks the other three. Each of
        // those unchecks calls this method again with isChecked false, which reaches the break
        // without switching.
        switch (btn.getId()) {
            case R.id.rb_data:
                if (isChecked) {
                    rbMessage.setChecked(false);
                    rbProblem.setChecked(false);
                    rbMine.setChecked(false);

                    switchFragment(currentFragment, dataFragment);
                }
                break;
            case R.id.rb_message:
                if (isChecked) {
                    rbData.setChecked(false);
                    rbProblem.setChecked(false);
                    rbMine.setChecked(false);

                    switchFragment(currentFragment, messageFragment);
                }
                break;
            case R.id.rb_problem:
                if (isChecked) {
                    rbData.setChecked(false);
                    rbMessage.setChecked(false);
                    rbMine.setChecked(false);

                    switchFragment(currentFragment, problemFragment);
                }
                break;
            case R.id.rb_mine:
                if (isChecked) {
                    rbData.setChecked(false);
                    rbMessage.setChecked(false);
                    rbProblem.setChecked(false);

                    switchFragment(currentFragment, mineFragment);
                }
                break;
        }
    }

    public void switchFragment(Fragment from, Fragment to) {
        // Picking the tab that is already visible does nothing. Example: the first move from data
        // to message hides data and adds message; going back to data only hides message and shows
        // data.
        if (currentFragment != to) {
            // The field is updated before the transaction, so a re-entrant call for the same
            // target sees it as current and returns.
            currentFragment = to;
            // 开启事务
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            // isAdded chooses between add and show, so each fragment is added to the container at
            // most once.
            if (!to.isAdded()) {
                transaction.hide(from).add(R.id.fl_content, to).commit();
            } else {
                transaction.hide(from).show(to).commit();
            }
        }
    }

    @Override
    protected void setStatusBarColor() {
        TitleBarUtils.setStatusBarColor(this, 0, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // The registration lasts until onDestroy, so badge counts and OverEventEntity events also
        // arrive while the activity is behind other screens.
        EventBus.getDefault().register(this);

        initFragments();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard skips unregistering when this instance is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // lastBackPressTime starts at 0, so the first press always shows the hint. Example:
            // presses at 0 ms and 1500 ms exit; presses at 0 ms and 2500 ms show the hint again
            // and restart the window.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                MainApplication.getInstance().finishAll();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the badge picks up messages that were read in
        // other screens.
        EyesightApi.getNoMessageCount(this, new EyesightApi.ErrorHandlingCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                ResponseResult<Integer> result = new ResponseParser<>(Integer.class,response.body()).parseResult();
                if (result.getCode() == 0){
                    int count = result.getResult();
                    if (count > 0){
                        tvMessageNum.setVisibility(View.VISIBLE);
                        // Counts above 99 are shown as 99, so 150 displays "99". A zero count or a
                        // non-zero result code uses INVISIBLE, which keeps the badge's layout
                        // space.
                        tvMessageNum.setText(String.valueOf(count>99?99:count));
                    }else {
                        tvMessageNum.setVisibility(View.INVISIBLE);
                    }
                }else {
                    tvMessageNum.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void overEvent(OverEventEntity entity) {
        // Both event names close the home screen.
        if (entity.getEvent().equals("update_phone") || entity.getEvent().equals("FIND_PASSWORD")) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setMessageNum(Integer newCount){
        Logger.log("setMessageNum: " + newCount);
        int count = newCount;
        if (count > 0){
            tvMessageNum.setVisibility(View.VISIBLE);
            tvMessageNum.setText(String.valueOf(count>99?99:count));
        }else {
            tvMessageNum.setVisibility(View.INVISIBLE);
        }
    }
}
