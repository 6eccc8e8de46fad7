/*
 * Shows the glasses-type choices and opens SightCheckResultActivity from the title bar's submit
 * action without passing any data. A check handler keeps the fourth option exclusive of the other
 * three.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.base.BaseActivity;

public class SightCheckCommitActivity extends BaseActivity {

    @BindView(R.id.rbGlassesTypeFirst)
    RadioButton rbGlassesTypeFirst;
    @BindView(R.id.rbGlassesTypeSecond)
    RadioButton rbGlassesTypeSecond;
    @BindView(R.id.rbGlassesTypeThree)
    RadioButton rbGlassesTypeThree;
    @BindView(R.id.rgGlassesType)
    RadioGroup rgGlassesType;
    @BindView(R.id.rbGlassesTypeFour)
    RadioButton rbGlassesTypeFour;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleText.setText("视力检查");
        setContentView(R.layout.activity_sight_check_commit);
        ButterKnife.bind(this);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("提交");
        // The right-hand title text is reused as the submit button; the lambda only starts the
        // result screen and reads nothing from this screen.
        rightText.setOnClickListener(v -> {
            startActivity(new Intent(SightCheckCommitActivity.this, SightCheckResultActivity.class));
        });
    }

    @OnCheckedChanged({R.id.rbGlassesTypeFirst, R.id.rbGlassesTypeSecond, R.id.rbGlassesTypeThree, R.id.rbGlassesTypeFour})
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The setChecked(false) calls below fire this handler again with isChecked false, which
        // returns at once, so there is no loop. Example: checking the fourth clears the first
        // three; checking the second clears only the fourth.
        if (isChecked) {
            if (button.getId() == R.id.rbGlassesTypeFour) {
                rbGlassesTypeFirst.setChecked(false);
                rbGlassesTypeSecond.setChecked(false);
                rbGlassesTypeThree.setChecked(false);
            } else {
                rbGlassesTypeFour.setChecked(false);
            }
        }
    }
}
