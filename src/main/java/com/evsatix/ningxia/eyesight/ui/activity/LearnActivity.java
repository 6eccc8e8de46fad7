/*
 * Shows a menu of study topics. Each of six rows opens LearnInfoActivity with a "type" extra from
 * 1 to 6 that selects the topic to load.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.base.BaseActivity;

@SuppressLint("NonConstantResourceId")
public class LearnActivity extends BaseActivity {

    /**
     * Only the six ids listed are routed here, so the default case adds no extra, and
     * LearnInfoActivity then starts with no "type".
     */
    @OnClick({R.id.rl_disease, R.id.rl_prevention, R.id.rl_about, R.id.rl_regime, R.id.rl_recovery, R.id.rl_udesign})
    public void onClick(View view) {
        Intent intent = new Intent(this, LearnInfoActivity.class);
        switch (view.getId()) {
            case R.id.rl_disease:
                intent.putExtra("type", 1);
                break;

            case R.id.rl_prevention:
                intent.putExtra("type", 2);
                break;

            case R.id.rl_about:
                intent.putExtra("type", 3);
                break;

            case R.id.rl_regime:
                intent.putExtra("type", 4);
                break;

            case R.id.rl_recovery:
                intent.putExtra("type", 5);
                break;

            case R.id.rl_udesign:
                intent.putExtra("type", 6);
                break;
            default:
                break;
        }
        // A new screen is started on every click, with no check for one already open.
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn);
        // Binding must follow setContentView so the click targets exist.
        ButterKnife.bind(this);
        titleText.setText("学习资料");
        rightText.setVisibility(View.GONE);
    }
}
