/*
 * Shows one category of learning material, picked by the integer "type" extra (1 to 6, default 1),
 * and fetches it from the server. onCreate sets the title, shows the grid for type 5 and the list
 * otherwise, and gives the new adapter the shared studyData list. The request callback refills
 * that list and notifies whichever adapter exists. A grid tap opens the player with the item's
 * fields as extras, and a list tap posts the item as a sticky event before it opens the web page
 * screen.
 */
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
     * Indexed by type - 1, so type 1 takes the first entry and type 6 the last; a type outside 1
     * to 6 throws ArrayIndexOutOfBoundsException in onCreate.
     */
    private final String[] title = {"常见疾病", "体育锻炼", "食品安全", "近视防控", "视频学习", "心理健康"};
    private VideoAdapter videoAdapter;

    private void onVideoItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes studyData directly, which matches the grid because its VideoAdapter was
        // built over this same list.
        startActivity(
                new Intent(this, PlayerActivity.class)
                        .putExtra("title", this.studyData.get(position).getTitle())
                        .putExtra("healthyId", this.studyData.get(position).getHealthyId())
                        .putExtra("video", this.studyData.get(position).getVideo()));
    }

    /**
     * type is the category captured in onCreate. The tapped item is posted as a sticky event
     * before the next screen starts, so it is already waiting when that screen subscribes.
     */
    private void onStudyItemClick(int type, AdapterView<?> parent, View view, int position, long id) {
        EventBus.getDefault().postSticky(this.studyData.get(position));
        startActivity(new Intent(this, WebViewActivity.class).putExtra("title", this.title[type - 1]));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_info);
        this.rightText.setVisibility(View.GONE);
        ButterKnife.bind(this);
        // Declared final so the list click listener and the network callback can capture it.
        final int type = getIntent().getIntExtra("type", 1);
        this.titleText.setText(this.title[type - 1]);
        this.studyData = new ArrayList<>();
        if (type == 5) {
            this.gv.setVisibility(View.VISIBLE);
            this.lv.setVisibility(View.GONE);
            this.videoAdapter = new VideoAdapter(this, this.studyData);
            this.gv.setAdapter(this.videoAdapter);
        } else {
            this.gv.setVisibility(View.GONE);
            this.lv.setVisibility(View.VISIBLE);
            this.adapter = new LearnInfoAdapter(this, this.studyData);
            this.lv.setAdapter(this.adapter);
        }
        // Both listeners are set whatever the type; only the visible view takes taps, and each
        // listener reads studyData by position.
        this.gv.setOnItemClickListener(
                (parent, view, position, id) ->
                        onVideoItemClick(parent, view, position, id));
        this.lv.setOnItemClickListener(
                (parent, view, position, id) ->
                        onStudyItemClick(type, parent, view, position, id));
        initLoadingDialog();
        showLoading();
        // The category code is "0" followed by type, so type 3 is sent as "03".
        EyesightApi.getStudyData(
                "0" + type,
                this,
                new EyesightApi.ErrorHandlingCallback(this) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LearnInfoActivity.this.hideLoading();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        ResponseList<StudyData> responseList =
                                new ResponseParser<>(StudyData.class, response.body()).parseList();
                        // Code 0 replaces studyData's contents in place instead of assigning a new
                        // list, because the adapter holds this same list object; any other code
                        // leaves the list as it was and shows the server message.
                        if (responseList.getCode() == 0) {
                            LearnInfoActivity.this.studyData.clear();
                            LearnInfoActivity.this.studyData.addAll(responseList.getResult());
                            if (type == 5) {
                                LearnInfoActivity.this.videoAdapter.notifyDataSetChanged();
                            } else {
                                LearnInfoActivity.this.adapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtil.showToast(LearnInfoActivity.this, responseList.getMessage());
                        }
                        // The empty view is attached only once a response is parsed, so the empty
                        // text does not show while the request is loading; the error path never
                        // attaches it.
                        if (type == 5) {
                            LearnInfoActivity.this.gv.setEmptyView(LearnInfoActivity.this.emptyText);
                        } else {
                            LearnInfoActivity.this.lv.setEmptyView(LearnInfoActivity.this.emptyText);
                        }
                        LearnInfoActivity.this.hideLoading();
                    }
                });
    }
}
