/*
 * Shows a list filled by a StudentAdapter, with emptyText standing in when it has no rows, under
 * the title 学生信息. After onCreate inflates and binds the layout, a row tap opens
 * StuInformationDetailActivity, and the keyboard's search action closes the soft keyboard.
 */
package com.evsatix.ningxia.eyesight.ui.activity.teach;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.adapter.StudentAdapter;
import com.evsatix.ningxia.eyesight.base.BaseActivity;

public class StuInformationActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.lv)
    ListView lv;

    @BindView(R.id.emptyText)
    TextView emptyText;

    private StudentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stu_information);

        // Must come after setContentView, because the bound fields stay null until ButterKnife
        // finds them in the inflated layout.
        ButterKnife.bind(this);

        rightText.setVisibility(View.GONE);

        titleText.setText("学生信息");

        adapter = new StudentAdapter(this);

        lv.setAdapter(adapter);
        // The ListView swaps itself for emptyText whenever the adapter count is zero.
        lv.setEmptyView(emptyText);

        lv.setOnItemClickListener((parent, view, position, id) -> openDetail(parent, view, position, id));

        etSearch.setOnEditorActionListener((v, actionId, event) -> hideKeyboardOnSearch(v, actionId, event));
    }

    // 打开详情页
    private void openDetail(AdapterView<?> parent, View view, int position, long id) {
        // The same Intent is started for any row; position and id are ignored.
        startActivity(new Intent(this, StuInformationDetailActivity.class));
    }

    // 回车确认后收起软键盘
    private boolean hideKeyboardOnSearch(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        }
        // False means the action is not consumed, so the editor still applies its default
        // handling. Actions other than search skip the keyboard call.
        return false;
    }
}
