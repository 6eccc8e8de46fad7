/*
 * Closing screen shown after a sight check, with links back to the record list or to the home
 * screen. Both links start their target with FLAG_ACTIVITY_CLEAR_TOP and then finish this
 * activity, and the right title button just finishes it.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.base.BaseActivity;

public class SightCheckResultActivity extends BaseActivity {
    @BindView(R.id.to_fill_in)
    TextView toFillIn;

    @OnClick({R.id.to_fill_in, R.id.home})
    public void onClickView(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.to_fill_in:
                intent = new Intent(SightCheckResultActivity.this, SightCheckRecordActivity.class);
                // With CLEAR_TOP, if a record screen already exists in this task, the activities
                // above it are closed instead of a second copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
            case R.id.home:
                //回到首页
                intent = new Intent(SightCheckResultActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rightText.setText("关闭");
        // The back button is hidden, so the only ways out are the right-hand close text and the
        // two links.
        backButton.setVisibility(View.GONE);
        titleText.setText("视力检查");
        setContentView(R.layout.activity_sight_check_result);
        ButterKnife.bind(this);
        rightText.setOnClickListener((v) -> {
            finish();
        });

    }
}
