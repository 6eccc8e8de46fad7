/*
 * Shows the signed-in user's leave records as a paged list with pull-to-refresh and load-more.
 * Every fetch goes through loadHolidayInfo, which requests the page held in pageIndex. The refresh
 * handler and onResume reset pageIndex to 1, and the load-more handler increments it first. A
 * successful reply replaces the list on page 1 and appends to it on later pages. Tapping a row
 * opens one of two screens depending on its audit state.
 */
package com.evsatix.ningxia.eyesight.ui.activity.studentLeave;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.adapter.StudentLeaveInfoAdapter;
import com.evsatix.ningxia.eyesight.base.BaseActivity;
import com.evsatix.ningxia.eyesight.api.EyesightApi;
import com.evsatix.ningxia.eyesight.util.ResponseParser;
import com.evsatix.ningxia.eyesight.util.Logger;
import com.evsatix.ningxia.eyesight.util.ToastUtil;
import com.evsatix.ningxia.eyesight.entity.HolidayInfo;
import com.evsatix.ningxia.eyesight.entity.ResponseList;
import com.evsatix.ningxia.eyesight.ui.activity.ApplyActivity;
import com.evsatix.ningxia.eyesight.ui.activity.DataProvidedActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class StudentLeaveInfoActivity extends BaseActivity {


    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.emptyText)
    TextView emptyText;
    /**
     * Created in onCreate and handed to the adapter. Loads change it only through clear and addAll
     * and never reassign it.
     */
    private List<HolidayInfo> holidayList;
    /**
     * A 1-based page number. Any failed request that raised it steps it back down, so a later
     * load-more asks for the same page again.
     */
    private int pageIndex = 1;

    private StudentLeaveInfoAdapter adapter;


    /**
     * The loading dialog opens before the request. Both callbacks close it and end whichever
     * refresh or load-more gesture started the fetch.
     */
    private void loadHolidayInfo() {
        initLoadingDialog();
        showLoading();
        EyesightApi.fetchHolidayInfo(String.valueOf(pageIndex),this, new EyesightApi.ErrorHandlingCallback(this) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // a failed page is asked for again by the next load-more
                if (pageIndex > 1) {
                    pageIndex--;
                }
                StudentLeaveInfoActivity.this.hideLoading();
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(Response<String> response) {
                Logger.info("okgo", response.body());
                // The empty view is attached only once a reply arrives, so emptyText cannot show
                // while the first load is still in flight.
                lv.setEmptyView(emptyText);
                ResponseList<HolidayInfo> r = new ResponseParser(HolidayInfo.class, response.body()).parseList();
                // Code 0 means success. For example, page 2 returning 10 rows appends them and
                // keeps load-more on, while page 3 returning 4 appends them and turns it off.
                if (r.getCode() == 0) {
                    if (pageIndex == 1) {
                        holidayList.clear();
                    }
                    holidayList.addAll(r.getResult());
                    adapter.notifyDataSetChanged();
                    // fewer than a full page of 10 means there is nothing more to load
                    smartRefreshLayout.setEnableLoadMore(r.getResult().size() < 10 ? false : true);
                } else {
                    // A non-zero code is handled like a network error: the page is rolled back and
                    // the server's message is toasted.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    ToastUtil.showToast(StudentLeaveInfoActivity.this, r.getMessage());
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                StudentLeaveInfoActivity.this.hideLoading();
            }
        });
    }

    /**
     * Opens DataProvidedActivity with extra "type" set to 1.
     */
    @OnClick({R.id.tv_apply})
    public void onClick() {
        Intent intent = new Intent(this, DataProvidedActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    private void onRefreshList(RefreshLayout refreshLayout) {
        pageIndex = 1;
        loadHolidayInfo();
    }
    private void onLoadMoreList(RefreshLayout refreshLayout) {
            pageIndex++;
            loadHolidayInfo();
    }
    /**
     * Returns early on an empty list. Audit states "0" and "1" open ApplyActivity and any other
     * state opens StudentLeaveActivity. Both receive the row's abId and studentId.
     */
    private void onHolidayItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (holidayList == null || holidayList.size() == 0) {
            return;
        }
        if (holidayList.get(position).getAuditState().equals("0") || holidayList.get(position).getAuditState().equals("1")) {
            startActivity(new Intent(this, ApplyActivity.class).putExtra("abId", holidayList.get(position).getAbId()).putExtra("studentId", holidayList.get(position).getStudentId()));
        } else {
            startActivity(new Intent(this, StudentLeaveActivity.class).putExtra("abId", holidayList.get(position).getAbId()).putExtra("studentId", holidayList.get(position).getStudentId()));
        }
    }
    /**
     * ButterKnife.bind must run before any bound view is used. The list and adapter are set up
     * before the listeners that read them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_leave_info);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        titleText.setText("请假信息");
        rightText.setVisibility(View.GONE);
        holidayList=new ArrayList<>();
        adapter=new StudentLeaveInfoAdapter(this,holidayList);
        lv.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> onRefreshList(refreshLayout));
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMoreList(refreshLayout));
        lv.setOnItemClickListener((parent, view, position, id) -> onHolidayItemClick(parent, view, position, id));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Also runs on first start, so onCreate does not fetch. Coming back from a detail screen
     * reloads the data from page 1.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pageIndex = 1;
        loadHolidayInfo();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getHolidayInfo(HolidayInfo holidayInfo) {

    }
}
