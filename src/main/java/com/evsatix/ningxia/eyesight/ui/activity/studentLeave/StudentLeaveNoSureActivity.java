/*
 * Opens with a fixed title, hides the right-hand header text and reads the record id "abId" from
 * the launching intent. Clicks on close and iv_confirm both reach onClick, and only the close view
 * finishes the activity.
 */
package com.evsatix.ningxia.eyesight.ui.activity.studentLeave;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.base.BaseActivity;
import com.evsatix.ningxia.eyesight.entity.HolidayInfo;

@SuppressLint("NonConstantResourceId")
public class StudentLeaveNoSureActivity extends BaseActivity {

    @BindView(R.id.stname)
    TextView stname;
    @BindView(R.id.absence_start)
    TextView absenceStart;
    @BindView(R.id.absence_day_num)
    TextView absenceDayNum;
    @BindView(R.id.absence_reason_type)
    TextView absenceReasonType;
    @BindView(R.id.symptom)
    TextView symptom;
    @BindView(R.id.illness)
    TextView illness;
    @BindView(R.id.absence_cure_type)
    TextView absenceCureType;
    @BindView(R.id.hospital)
    TextView hospital;


    String abId;

    HolidayInfo holiday = new HolidayInfo();

    @OnClick({R.id.close,R.id.iv_confirm})
    public void onClick(View view) {
        // Clicks on iv_confirm arrive here too, but no branch handles them.
        if(view.getId()==R.id.close)
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_leave_no_sure);
        ButterKnife.bind(this);
        titleText.setText("请假信息暂未确定");
        rightText.setVisibility(View.GONE);
        abId = getIntent().getStringExtra("abId");
    }

}
