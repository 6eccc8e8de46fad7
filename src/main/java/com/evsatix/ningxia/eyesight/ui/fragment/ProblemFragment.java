/*
 * Loads a list of question entries through EyesightApi, shows it in a ListView and filters it by a
 * search keyword. Two lists are kept: allProblems holds the last successful response and
 * filteredProblems holds what the adapter displays; both are cleared and refilled in place, each
 * change followed by notifyDataSetChanged. A search rebuilds only filteredProblems from
 * allProblems, while every successful load replaces both and resets the keyword. A tap posts the
 * chosen entry as a sticky EventBus event and starts ProblemDetailActivity.
 */
package com.evsatix.ningxia.eyesight.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;
import com.lzy.okgo.model.Response;
import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.adapter.ProblemAdapter;
import com.evsatix.ningxia.eyesight.api.EyesightApi;
import com.evsatix.ningxia.eyesight.base.BaseFragment;
import com.evsatix.ningxia.eyesight.util.ResponseParser;
import com.evsatix.ningxia.eyesight.util.ToastUtil;
import com.evsatix.ningxia.eyesight.entity.ProblemEntity;
import com.evsatix.ningxia.eyesight.entity.ResponseList;
import com.evsatix.ningxia.eyesight.ui.activity.ProblemDetailActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 常见问题
 */

public class ProblemFragment extends BaseFragment {

    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.et_search)
    EditText etSearch;
    private ProblemAdapter adapter;
    private List<ProblemEntity> allProblems;
    private List<ProblemEntity> filteredProblems;
    /**
     * The keyword of the last filter run, starting empty; a search whose text equals it is
     * skipped.
     */
    private String keyword = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_problem;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        setStatusBarColor(Color.parseColor("#EED12D"));
        initLoadingDialog();
    }

    public void setStatusBarColor(int color) {
        fakeStatusBar.setBackgroundColor(color);
    }

    @Override
    protected void initData() {
        tvTitle.setText("\u5e38\u89c1\u95ee\u9898");
        // INVISIBLE rather than GONE keeps the space these two views occupy, so the title bar
        // layout stays put.
        ivBack.setVisibility(View.INVISIBLE);
        tvUpload.setVisibility(View.INVISIBLE);
        allProblems = new ArrayList<>();
        filteredProblems = new ArrayList<>();
        // The adapter is given filteredProblems, and the code below always mutates that same list
        // instead of assigning a new one.
        adapter = new ProblemAdapter(getContext(), filteredProblems);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener((parent, view, position, id) -> {
            // The selected entity goes through EventBus.postSticky before the detail screen starts. The
            // Intent carries no extra.
            EventBus.getDefault().postSticky(filteredProblems.get(position));
            startActivity(new Intent(getContext(), ProblemDetailActivity.class));
        });
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Pressing search again with the same text does nothing; an empty search after a
                // non-empty one matches every entry with a non-empty title, since contains with an
                // empty string is true, while entries with an empty title stay out.
                if (!etSearch.getText().toString().equals(keyword)) {
                    keyword = etSearch.getText().toString();
                    filteredProblems.clear();
                    try {
                    for (ProblemEntity item : allProblems) {
                        // A title matches if it contains the keyword as typed. Otherwise a
                        // non-empty title is converted to pinyin (upper case) and checked against the
                        // keyword in upper case.
                        if (!TextUtils.isEmpty(item.getInfoTitle()) && item.getInfoTitle().contains(keyword) || (!TextUtils.isEmpty(item.getInfoTitle())
                                && PinyinHelper.convertToPinyinString(item.getInfoTitle(), "", PinyinFormat.WITHOUT_TONE).toUpperCase().contains(keyword.toUpperCase()))) {
                            // For example, keyword "shi" becomes "SHI" and matches any title whose
                            // joined, toneless pinyin contains SHI, even across two syllables,
                            // since the separator is empty.
                            filteredProblems.add(item);
                        }
                    }
                    } catch (PinyinException e) {
                        // A pinyin failure is rethrown unchecked, ending the loop before
                        // notifyDataSetChanged runs.
                        throw new RuntimeException(e);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
            return false;
        });
        loadProblems();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when onHiddenChanged(...) is called with hidden false, in addition to the first load from
        // initData.
        if (!hidden) loadProblems();
    }

    private void loadProblems() {
        showLoading();
        // Both callbacks end in hideLoading, matching the showLoading just above.
        EyesightApi.getFaqList(activity, new EyesightApi.ErrorHandlingCallback(activity) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
            }

            @Override
            public void onSuccess(Response<String> response) {
                ResponseList<ProblemEntity> problemEntities = new ResponseParser<>(ProblemEntity.class, response.body()).parseList();
                // Code 0 is the only value treated as success; any other code keeps the current
                // lists and shows a toast.
                if (problemEntities.getCode() == 0) {
                    allProblems.clear();
                    filteredProblems.clear();
                    allProblems.addAll(problemEntities.getResult());
                    filteredProblems.addAll(problemEntities.getResult());
                    // The keyword is reset but the search field's text is not, so pressing search
                    // on that unchanged text filters again.
                    keyword = "";
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(ProblemFragment.this.activity, "\u7cfb\u7edf\u6d88\u606f\u8bf7\u6c42\u5931\u8d25");
                }
                hideLoading();
            }
        });
    }
}
