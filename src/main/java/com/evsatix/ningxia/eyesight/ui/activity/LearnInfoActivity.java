package com.evsatix.ningxia.eyesight.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.adapter.LearnInfoAdapter;
import com.evsatix.ningxia.eyesight.adapter.VideoAdapter;
import com.evsatix.ningxia.eyesight.base.BaseActivity;
import com.evsatix.ningxia.eyesight.api.EyesightApi;
import com.evsatix.ningxia.eyesight.util.ResponseParser;
import com.evsatix.ningxia.eyesight.util.ToastUtil;
import com.evsatix.ningxia.eyesight.entity.ResponseList;
import com.evsatix.ningxia.eyesight.entity.StudyData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class LearnInfoActivity extends BaseActivity {
    private LearnInfoAdapter adapter;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.gv)
    GridView gv;
    @BindView(R.id.lv)
    ListView lv;
    private List<StudyData> studyData;
    /**
     * This array is indexed by type - 1, so type must stay within 1..6 or the title lookups throw.
     */
    private final String[] title = {"常见疾病", "体育锻炼", "食品安全", "近视防控", "视频学习", "心理健康"};
    private VideoAdapter videoAdapter;

    private void onVideoItemClick(AdapterView adapterView, View view, int i, long j) {
        startActivity(
                new Intent(this, PlayerActivity.class)
                        .putExtra("title", this.studyData.get(i).getTitle())
                        .putExtra("healthyId", this.studyData.get(i).getHealthyId())
                        .putExtra("video", this.studyData.get(i).getVideo()));
    }

    /**
     * i is the category type captured in onCreate. The tapped item is posted as a sticky event
     * before the next screen starts, so it is already waiting when that screen subscribes.
     */
    private void onStudyItemClick(int i, AdapterView adapterView, View view, int i2, long j) {
        EventBus.getDefault().postSticky(this.studyData.get(i2));
        startActivity(new Intent(this, WebViewActivity.class).putExtra("title", this.title[i - 1]));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427375);
        // 8 is View.GONE and 0 is View.VISIBLE.
        this.rightText.setVisibility(8);
        ButterKnife.bind(this);
        final int intExtra = getIntent().getIntExtra("type", 1);
        this.titleText.setText(this.title[intExtra - 1]);
        // This one list backs whichever adapter is in use. It is refilled in place so the adapter
        // keeps seeing it.
        this.studyData = new ArrayList<>();
        if (intExtra == 5) {
            this.gv.setVisibility(0);
            this.lv.setVisibility(8);
            VideoAdapter videoAdapter = new VideoAdapter(this, this.studyData);
            this.videoAdapter = videoAdapter;
            this.gv.setAdapter(videoAdapter);
        } else {
            this.gv.setVisibility(8);
            this.lv.setVisibility(0);
            LearnInfoAdapter learnInfoAdapter = new LearnInfoAdapter(this, this.studyData);
            this.adapter = learnInfoAdapter;
            this.lv.setAdapter(learnInfoAdapter);
        }
        this.gv.setOnItemClickListener(
                (adapterView, view, i, j) ->
                        onVideoItemClick(adapterView, view, i, j));
        this.lv.setOnItemClickListener(
                (adapterView, view, i, j) ->
                        onStudyItemClick(intExtra, adapterView, view, i, j));
        initLoadingDialog();
        showLoading();
        // The category goes out as "0" + type, so type 3 is sent as "03".
        EyesightApi.getStudyData(
                "0" + intExtra,
                this,
                new EyesightApi.ErrorHandlingCallback(this) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LearnInfoActivity.this.hideLoading();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        ResponseList responseList =
                                new ResponseParser<>(StudyData.class, response.body()).parseList();
                        if (responseList.getCode() == 0) {
                            // The contents are replaced in place. Assigning a new list would leave
                            // the adapter showing the old one.
                            LearnInfoActivity.this.studyData.clear();
                            LearnInfoActivity.this.studyData.addAll(responseList.getResult());
                            if (intExtra == 5) {
                                LearnInfoActivity.this.videoAdapter.notifyDataSetChanged();
                            } else {
                                LearnInfoActivity.this.adapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtil.showToast(LearnInfoActivity.this, responseList.getMessage());
                        }
                        // The empty view is attached only after a response, so the placeholder
                        // stays hidden while loading. After an error it is never attached.
                        if (intExtra == 5) {
                            LearnInfoActivity.this.gv.setEmptyView(LearnInfoActivity.this.emptyText);
                        } else {
                            LearnInfoActivity.this.lv.setEmptyView(LearnInfoActivity.this.emptyText);
                        }
                        LearnInfoActivity.this.hideLoading();
                    }
                });
    }
}
