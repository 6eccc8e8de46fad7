/*
 * Shows the activity_leave_inform_detail layout under the title 请假信息, with the inherited
 * right-hand title text hidden; it binds no views and reads no Intent extras.
 */
package com.evsatix.ningxia.eyesight.ui.activity.teach;

import android.os.Bundle;
import android.view.View;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.base.BaseActivity;

public class LeaveInformDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_inform_detail);
        rightText.setVisibility(View.GONE);
        titleText.setText("请假信息");
    }
}
