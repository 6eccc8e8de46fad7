/*
 * Shows system messages page by page in a ListView inside a pull-to-refresh layout. Each page
 * comes from getMessageList and is added to the messages list that the adapter reads. Refresh and
 * onResume set page to 1, so the next success replaces the list; load-more raises page, so the
 * next success appends to it. Each successful load posts the unread count on the default EventBus,
 * and clicking an unread message lowers that count and posts it again before the detail screen
 * opens. initViews must run before any load, because the callbacks use messages, adapter and
 * footerView.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.adapter.MessageAdapter;
import com.evsatix.ningxia.eyesight.base.BaseActivity;
import com.evsatix.ningxia.eyesight.api.EyesightApi;
import com.evsatix.ningxia.eyesight.util.ResponseParser;
import com.evsatix.ningxia.eyesight.util.ToastUtil;
import com.evsatix.ningxia.eyesight.entity.MessageEntity;
import com.evsatix.ningxia.eyesight.entity.ResponseList;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageActivity extends BaseActivity {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    private TextView footerView;

    /**
     * Page number sent to getMessageList, starting at 1. Refresh and onResume reset it to 1;
     * load-more increments it.
     */
    private int page = 1;

    /**
     * Holds the unread count last posted to EventBus. Each load sets it from the first row's
     * getCount, and a click on a row whose msgType is "0" lowers it by one.
     */
    private int unreadCount;
    private MessageAdapter adapter;
    private List<MessageEntity> messages;

    /**
     * Every request ends by finishing both the refresh and the load-more animations and hiding the
     * loading dialog, on error and on success, so whichever gesture started it stops.
     */
    private void loadMessages() {
        showLoading();
        EyesightApi.getMessageList(String.valueOf(page), this, new EyesightApi.ErrorHandlingCallback(this) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // a failed page is asked for again by the next load-more
                if (page > 1) {
                    page--;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                hideLoading();
            }

            @Override
            public void onSuccess(Response<String> response) {
                ResponseList<MessageEntity> result = new ResponseParser<>(MessageEntity.class, response.body()).parseList();
                if (result.getCode() == 0) {
                    // Page 1 replaces the list instead of appending to it, so a refresh does not
                    // repeat earlier rows.
                    if (page == 1) {
                        messages.clear();
                    }
                    if (result.getResult() != null) {
                        messages.addAll(result.getResult());
                    }
                    // Empty page: setEnableLoadMore(false) is applied, but the footer keeps its current
                    // visibility.
                    if (result.getResult() == null || result.getResult().size() == 0) {
                        smartRefreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
                    } else if (messages.size() != 0 && messages.size() % 10 == 0) {
                        smartRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
                        footerView.setVisibility(View.GONE);
                    } else {
                        footerView.setVisibility(View.VISIBLE);
                        smartRefreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
                    }
                    if (result.getResult() == null) {
                        smartRefreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
                    }
                    //通过EventBus发送未读消息数量
                    if (messages.size() > 0) {
                        // The unread total is read from the first row's getCount, not counted over
                        // the list. An empty list posts 0.
                        unreadCount = messages.get(0).getCount();
                    } else {
                        unreadCount = 0;
                    }

                    EventBus.getDefault().post(unreadCount);
                    adapter.notifyDataSetChanged();
                } else {
                    // A non-zero code rolls page back as onError does, so the next load-more asks
                    // for the same page again.
                    if (page > 1) {
                        page--;
                    }
                    ToastUtil.showToast(MessageActivity.this, "系统消息请求失败");
                }

                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                hideLoading();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);

        titleText.setText("系统消息");
        rightText.setVisibility(View.GONE);
        initLoadingDialog();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Going back to page 1 on every resume makes the returned rows replace the list instead of
        // being appended a second time.
        page = 1;
        loadMessages();
    }

    protected void initViews() {
        //1.添加数据
        messages = new ArrayList<>();
        //2.创建适配器
        adapter = new MessageAdapter(this, messages);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能

        //增加脚布局
        footerView = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_list_footer, null);
        lv.addFooterView(footerView);
        footerView.setVisibility(View.GONE);

        //3.添加适配器
        lv.setAdapter(adapter);
        lv.setOnItemClickListener((parent, view, position, id) -> {
            // 点击脚布局时不处理
            if (position >= messages.size()) {
                return;
            }
            // Only msgType "0" lowers the count. The row is switched to "1" locally, so a second
            // click on it does not lower the count again.
            if (messages.get(position).getMsgType().equals("0")) {
                messages.get(position).setMsgType("1");
                unreadCount--;
                EventBus.getDefault().post(unreadCount);
            }
            Intent intent = new Intent(this, MessageDetailActivity.class);
            intent.putExtra("msgId", messages.get(position).getMsgId());
            startActivity(intent);
        });
        //3.2自己设置空布局
        lv.setEmptyView(layoutEmpty);
        layoutEmpty.setVisibility(View.GONE);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            onRefresh();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            onLoadMore();
        });


        // onResume, which follows onCreate, also calls loadMessages with page 1.
        loadMessages();
    }

    private void onRefresh() {
        page = 1;
        loadMessages();
    }

    private void onLoadMore() {
        // page goes up before the request, and the failure paths in loadMessages undo the step
        // while page is above 1.
        page++;
        loadMessages();
    }
}
