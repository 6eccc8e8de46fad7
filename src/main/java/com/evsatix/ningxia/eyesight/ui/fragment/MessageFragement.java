/*
 * Shows a paged list of system messages with pull-to-refresh and load-more. requestMessages
 * fetches the page held in pageNumber: page 1 replaces the list, later pages append, and a failure
 * steps pageNumber back. After each successful reply, the unread count taken from the first
 * message is posted on EventBus as an Integer. Opening an unread item lowers that count and posts
 * it again. The list reloads from page 1 at setup, on pull-down and whenever the fragment is shown
 * again.
 */
package com.evsatix.ningxia.eyesight.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.adapter.MessageAdapter;
import com.evsatix.ningxia.eyesight.api.EyesightApi;
import com.evsatix.ningxia.eyesight.base.BaseFragment;
import com.evsatix.ningxia.eyesight.entity.MessageEntity;
import com.evsatix.ningxia.eyesight.entity.ResponseList;
import com.evsatix.ningxia.eyesight.ui.activity.MessageDetailActivity;
import com.evsatix.ningxia.eyesight.util.ResponseParser;
import com.evsatix.ningxia.eyesight.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MessageFragement extends BaseFragment {
    @BindView(R.id.view_fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * The adapter wraps messageList itself, so list changes appear only after
     * notifyDataSetChanged.
     */
    private MessageAdapter adapter;
    private List<MessageEntity> messageList;
    /**
     * The 1-based page to request. Refresh and re-show reset it to 1, and load-more raises it
     * before the call.
     */
    private int pageNumber = 1;
    @BindView(R.id.empty_layout)
    LinearLayout layoutEmpty;
    /**
     * A footer under the list, shown when the rule in requestMessages judges the data complete.
     */
    private TextView footerView;
    /**
     * The unread total last reported by the server, lowered locally each time an unread item is
     * first opened.
     */
    private int unreadCount;


    /**
     * 获取消息列表
     */
    private void requestMessages() {
        showLoading();
        // The reply is matched to the page it asked for, even when a refresh has reset pageNumber since.
        final int requestedPage = pageNumber;
        EyesightApi.getMessageList(String.valueOf(pageNumber), activity, new EyesightApi.ErrorHandlingCallback(activity) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // a failed page is asked for again by the next load-more
                if (requestedPage > 1) {
                    pageNumber = requestedPage - 1;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                MessageFragement.this.hideLoading();
            }

            @Override
            public void onSuccess(Response<String> response) {
                ResponseList<MessageEntity> responseList = new ResponseParser<>(MessageEntity.class, response.body()).parseList();
                if (responseList.getCode() == 0) {
                    // Only a reply for page 1 clears the list, so a load-more reply appends and a
                    // refresh reply replaces everything.
                    if (requestedPage == 1) {
                        messageList.clear();
                    }
                    if (responseList.getResult() != null) {
                        messageList.addAll(responseList.getResult());
                    }
                    // Load-more stays on only while the total is a multiple of ten. With 20
                    // messages the footer hides and load-more stays on; with 23 the footer shows
                    // and load-more turns off. An empty page also turns load-more off.
                    if (responseList.getResult() != null && responseList.getResult().size() != 0) {
                        if (messageList.size() != 0 && messageList.size() % 10 != 0) {
                            footerView.setVisibility(View.VISIBLE);
                            smartRefreshLayout.setEnableLoadMore(false);
                        } else {
                            footerView.setVisibility(View.GONE);
                            smartRefreshLayout.setEnableLoadMore(true);
                        }
                    } else {
                        smartRefreshLayout.setEnableLoadMore(false);
                    }
                    if (responseList.getResult() == null) {
                        smartRefreshLayout.setEnableLoadMore(false);
                    }
                    if (messageList.size() > 0) {
                        // The unread total is read from the first item's count field, not worked
                        // out by counting items.
                        unreadCount = messageList.get(0).getCount();
                    } else {
                        unreadCount = 0;
                    }
                    // Posted as a plain Integer, so any subscriber for Integer on the default bus
                    // receives it.
                    EventBus.getDefault().post(unreadCount);
                    adapter.notifyDataSetChanged();
                } else {
                    // A nonzero code steps the page back just as onError does, so the next
                    // load-more retries it; a failed page 1 keeps the current list.
                    if (requestedPage > 1) {
                        pageNumber = requestedPage - 1;
                    }
                    ToastUtil.showToast(MessageFragement.this.activity, "系统消息请求失败");
                }
                // Both finish calls run on every path, so whichever gesture started the request
                // stops its indicator.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                MessageFragement.this.hideLoading();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter exists only after initData has run, hence the null check.
        if (adapter != null) {
            //刷新未读消息的状态
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initData() {
        messageList = new ArrayList<>();
        adapter = new MessageAdapter(getContext(), messageList);
        smartRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        smartRefreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        // Inflated without a parent, added as the list footer, and hidden until requestMessages
        // shows it.
        footerView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.listview_footerview, null);
        lv.addFooterView(footerView);
        footerView.setVisibility(View.GONE);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener((parent, view, position, id) -> {
            // The footer sits at a position past the last message, so taps on it end here.
            if (position >= messageList.size()) {
                return;
            }
            // A msgType of "0" is handled as unread. The first open marks it "1" locally and posts
            // the lowered count, so later opens skip this step.
            if(messageList.get(position).getMsgType().equals("0")){
                messageList.get(position).setMsgType("1");
                unreadCount--;
                EventBus.getDefault().post(unreadCount);
            }
            Intent intent = new Intent(getContext(), MessageDetailActivity.class);
            intent.putExtra("msgId", messageList.get(position).getMsgId());
            startActivity(intent);
        });
        // From here on, the ListView shows layoutEmpty in place of the list according to whether
        // the adapter is empty.
        lv.setEmptyView(layoutEmpty);
        layoutEmpty.setVisibility(View.GONE);
        smartRefreshLayout.setOnRefreshListener(layout -> {
            pageNumber = 1;
            requestMessages();
        });
        smartRefreshLayout.setOnLoadMoreListener(layout -> {
            pageNumber += 1;
            requestMessages();
        });
        // The first load is triggered directly, not through the refresh listener.
        requestMessages();

    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        setStatusBarColor(Color.parseColor("#EED12D"));
        initLoadingDialog();
    }

    public void setStatusBarColor(int color) {
        fakeStatusBar.setBackgroundColor(color);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again reloads from page 1, while hiding it does nothing.
        if (!hidden) {
            pageNumber = 1;
            requestMessages();
        }
    }
}
