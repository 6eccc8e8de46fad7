/*
 * Shows a list filled by a VacateAdapter, with an empty-state label, under the title 首页, with the
 * inherited back button and right-hand text hidden. The generated binding class routes clicks on
 * three views to onClick. onClick opens VacateOneActivity, StuInformationActivity or
 * LeaveInformActivity.
 */
package com.evsatix.ningxia.eyesight.ui.activity.teach;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.adapter.VacateAdapter;
import com.evsatix.ningxia.eyesight.base.BaseActivity;

@SuppressLint("NonConstantResourceId")
public class TeachHomeActivity extends BaseActivity {

    @BindView(R.id.view_vacate)
    View viewVacate;

    @BindView(R.id.view_student)
    View viewStudent;

    @BindView(R.id.iv_more_vacate)
    ImageView ivMoreVacate;

    @BindView(R.id.lv_vacate)
    ListView lvVacate;

    @BindView(R.id.emptyText)
    TextView emptyText;

    private VacateAdapter adapter;

    /**
     * TeachHomeActivity_ViewBinding installs the listeners that call this method. The switch on
     * resource ids is why the class suppresses NonConstantResourceId.
     */
    @OnClick({R.id.view_vacate, R.id.view_student, R.id.iv_more_vacate})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_vacate:
                startActivity(new Intent(this, VacateOneActivity.class));
                break;
            case R.id.view_student:
                startActivity(new Intent(this, StuInformationActivity.class));
                break;
            case R.id.iv_more_vacate:
                startActivity(new Intent(this, LeaveInformActivity.class));
                break;

            // Any other id does nothing.
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teach_home);
        // Besides filling the @BindView fields, this attaches the three click listeners that feed
        // onClick, so no click is delivered before it runs.
        ButterKnife.bind(this);
        titleText.setText("首页");
        rightText.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);
        adapter = new VacateAdapter(this, 1);
        lvVacate.setAdapter(adapter);
        // While the adapter is empty, lvVacate is hidden and emptyText shown in its place.
        lvVacate.setEmptyView(emptyText);
    }
}
