/*
 * Lists FAQ entries that are fetched once from getFaqList and filtered locally when the search key
 * is pressed. allProblems holds the full result and filteredProblems holds the rows shown. The
 * adapter is built on filteredProblems, so filtering means refilling that list and notifying the
 * adapter. Clicking a row posts that entry as a sticky EventBus event and then opens
 * ProblemDetailActivity.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.adapter.ProblemAdapter;
import com.evsatix.ningxia.eyesight.base.BaseActivity;
import com.evsatix.ningxia.eyesight.api.EyesightApi;
import com.evsatix.ningxia.eyesight.util.ResponseParser;
import com.evsatix.ningxia.eyesight.util.ToastUtil;
import com.evsatix.ningxia.eyesight.entity.ProblemEntity;
import com.evsatix.ningxia.eyesight.entity.ResponseList;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class ProblemActivity extends BaseActivity {
    @BindView(R.id.lv_problem)
    ListView lv;
    @BindView(R.id.etSearch)
    EditText etSearch;
    private List<ProblemEntity> allProblems;
    private List<ProblemEntity> filteredProblems;
    private ProblemAdapter adapter;

    /**
     * Stores the last query that was applied, and a search with the same text skips refiltering.
     * Because it starts as "", searching an empty box before any other query changes nothing.
     */
    private String lastQuery = "";

    private void loadProblems() {
        showLoading();
        EyesightApi.getFaqList(this, new EyesightApi.ErrorHandlingCallback(this) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
            }

            @Override
            public void onSuccess(Response<String> response) {
                ResponseList<ProblemEntity> result = new ResponseParser<>(ProblemEntity.class, response.body()).parseList();
                if (result.getCode() == 0) {
                    // Both lists are refilled from the same result, so after a load every entry is
                    // shown.
                    allProblems.clear();
                    filteredProblems.clear();
                    allProblems.addAll(result.getResult());
                    filteredProblems.addAll(result.getResult());
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(ProblemActivity.this, "系统消息请求失败");
                }
                hideLoading();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem);
        ButterKnife.bind(this);

        rightText.setVisibility(View.GONE);
        titleText.setText("常见问题");

        allProblems = new ArrayList<>();
        filteredProblems = new ArrayList<>();

        adapter = new ProblemAdapter(this, filteredProblems);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent, view, position, id));
        etSearch.setOnEditorActionListener((view, actionId, event) -> onSearchAction(view, actionId, event));
        initLoadingDialog();
        loadProblems();
    }

    /**
     * Returns false on every path, so the editor's own action handling still runs.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            try {
                if (!etSearch.getText().toString().equals(lastQuery)) {
                    lastQuery = etSearch.getText().toString();
                    filteredProblems.clear();
                    // 按标题或标题拼音匹配
                    for (ProblemEntity entity : allProblems) {
                        // A title matches if it contains the query as typed, or if its toneless
                        // pinyin, joined with no separator, contains the lower-cased query. For
                        // example, "SHI" fails the title check but passes as "shi" against the
                        // pinyin.
                        if (!TextUtils.isEmpty(entity.getInfoTitle()) && entity.getInfoTitle().contains(lastQuery) || (!TextUtils.isEmpty(entity.getInfoTitle()) && PinyinHelper.convertToPinyinString(entity.getInfoTitle(), "", PinyinFormat.WITHOUT_TONE).contains(lastQuery.toLowerCase()))) {
                            filteredProblems.add(entity);
                        }
                    }
                }
            } catch (PinyinException e) {
                // The checked PinyinException is rethrown unchecked; the finally block still notifies the
                // adapter first.
                throw new RuntimeException(e);
            } finally {
                adapter.notifyDataSetChanged();
            }
        }
        return false;
    }

    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes filteredProblems, the list the adapter shows. The sticky post keeps the
        // event for a subscriber that registers after the detail screen starts.
        EventBus.getDefault().postSticky(filteredProblems.get(position));
        Intent intent = new Intent(this, ProblemDetailActivity.class);
        startActivity(intent);
    }
}
