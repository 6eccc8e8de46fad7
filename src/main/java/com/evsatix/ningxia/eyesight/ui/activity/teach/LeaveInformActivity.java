/*
 * Shows a list filled by a VacateAdapter, with emptyText standing in when the list has no rows,
 * under the title 请假信息. onCreate inflates the layout, binds the views through ButterKnife and sets
 * up the inherited title bar. A row tap opens LeaveInformDetailActivity, and the keyboard's search
 * action closes the soft keyboard.
 */
package com.evsatix.ningxia.eyesight.ui.activity.teach;

import android.annotation.SuppressLint;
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
import com.evsatix.ningxia.eyesight.adapter.VacateAdapter;
import com.evsatix.ningxia.eyesight.base.BaseActivity;

@SuppressLint("NonConstantResourceId")
public class LeaveInformActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.lv)
    ListView lv;

    @BindView(R.id.emptyText)
    TextView emptyText;

    private VacateAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_inform);
        // Must follow setContentView, because ButterKnife looks for etSearch, lv and emptyText in
        // the inflated layout. If it ran later, the calls below would hit null fields.
        ButterKnife.bind(this);
        rightText.setVisibility(View.GONE);
        titleText.setText("请假信息");
        adapter = new VacateAdapter(this,2);
        lv.setAdapter(adapter);
        // While the adapter reports zero items, the ListView hides itself and shows emptyText
        // instead.
        lv.setEmptyView(emptyText);

        lv.setOnItemClickListener((parent, view, position, id) -> openDetail(parent, view, position, id));

        etSearch.setOnEditorActionListener((v, actionId, event) -> hideKeyboardOnSearch(v, actionId, event));
    }

    // 打开详情页
    private void openDetail(AdapterView<?> parent, View view, int position, long id) {
        // Every row starts the same Intent with no extras; position and id are not read.
        startActivity(new Intent(this, LeaveInformDetailActivity.class));
    }

    // 回车确认后收起软键盘
    private boolean hideKeyboardOnSearch(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs after the keyboard is hidden. Actions other than search only reach this return.
        return false;
    }
}
