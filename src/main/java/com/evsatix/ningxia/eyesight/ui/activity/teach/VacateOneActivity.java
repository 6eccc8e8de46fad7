/*
 * Shows a list filled by a StudentAdapter built with false, with emptyText standing in for an
 * empty list, under the title 学生请假. It adds no row or search listeners. The right-hand title text
 * is its only navigation, and it leads to StudentLeaveActivity in another package.
 */
package com.evsatix.ningxia.eyesight.ui.activity.teach;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.adapter.StudentAdapter;
import com.evsatix.ningxia.eyesight.base.BaseActivity;
import com.evsatix.ningxia.eyesight.ui.activity.studentLeave.StudentLeaveActivity;

@SuppressLint("NonConstantResourceId")
public class VacateOneActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText etName;

    @BindView(R.id.lv)
    ListView lv;

    @BindView(R.id.emptyText)
    TextView emptyText;

    private StudentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is activity_vacate_two. It must contain et_name, lv and emptyText, or the
        // bind call below throws.
        setContentView(R.layout.activity_vacate_two);
        ButterKnife.bind(this);
        titleText.setText("学生请假");
        // Unlike the other teach screens, which hide rightText, this one shows it and routes its clicks to
        // openStudentLeave.
        rightText.setVisibility(View.VISIBLE);
        rightText.setOnClickListener(this::openStudentLeave);

        adapter = new StudentAdapter(this, false);
        lv.setAdapter(adapter);
        // While the adapter count is zero, the ListView hides and emptyText shows.
        lv.setEmptyView(emptyText);
    }

    /**
     * The clicked view is not read; every tap starts the same Intent with no extras.
     */
    private void openStudentLeave(View view) {
        startActivity(new Intent(this, StudentLeaveActivity.class));
    }
}
