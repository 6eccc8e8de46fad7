/*
 * Lists students received through a sticky EventBus event and opens a report screen for the chosen
 * student. The register call in onCreate delivers the waiting List<Students> to getStudent before
 * the adapter is built from that field; on recreation, the saved list is read back in onCreate.
 * The "type" extra picks the title and is passed on unchanged to the next screen, and a tapped
 * student is posted as a sticky event for that screen to receive.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.adapter.ReportFirstAdapter;
import com.evsatix.ningxia.eyesight.base.BaseActivity;
import com.evsatix.ningxia.eyesight.entity.Students;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MedicalReportFirstActivity extends BaseActivity {
    private ReportFirstAdapter adapter;

    @BindView(R.id.lv)
    @SuppressLint("NonConstantResourceId")
    ListView lv;
    private int type;
    private List<Students> students;

    @Subscribe(sticky = true)
    public void getStudent(List<Students> students) {
        this.students = students;
        // The event is consumed once, so it is not redelivered to later registrations. The list is
        // kept in the saved state for a recreated screen.
        EventBus.getDefault().removeStickyEvent(students);
    }

    private void onStudentItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Posted before startActivity so the next screen finds the student waiting when it
        // registers.
        EventBus.getDefault().postSticky(this.students.get(position));
        startActivity(new Intent(this, MedicalReportSecondActivity.class).putExtra("type", this.type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview);
        EventBus.getDefault().register(this);
        if (savedInstanceState != null) {
            this.students = (List<Students>) savedInstanceState.getSerializable("students");
        }
        ButterKnife.bind(this);
        this.rightText.setVisibility(View.GONE);
        this.type = getIntent().getIntExtra("type", 1);
        // Types 1 and 2 each have their own title; every other value shares the third.
        this.titleText.setText(this.type == 1 ? "体检报告" : this.type == 2 ? "体检结果与建议" : "多病共防结果");
        this.adapter = new ReportFirstAdapter(this, this.students);
        this.lv.setAdapter(this.adapter);
        this.lv.setOnItemClickListener((parent, view, position, id) -> onStudentItemClick(parent, view, position, id));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The list is copied into an ArrayList because the List received from the event need not
        // be Serializable.
        outState.putSerializable("students", new ArrayList<>(this.students));
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
