/*
 * Shows the activity_stu_information_detail layout under the title 学生信息, with the inherited
 * right-hand title text hidden; it has no bound views and reads no extras.
 */
package com.evsatix.ningxia.eyesight.ui.activity.teach;

import android.os.Bundle;
import android.view.View;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.base.BaseActivity;

public class StuInformationDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stu_information_detail);
        titleText.setText("学生信息");
        rightText.setVisibility(View.GONE);
    }
}
