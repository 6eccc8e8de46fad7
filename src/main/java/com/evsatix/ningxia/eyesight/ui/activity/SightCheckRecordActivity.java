/*
 * Lists the sight check reports for one school year and reopens a chosen report in edit or view
 * mode. onCreate sets up the list, picks the first school year option and runs loadRecords.
 * loadRecords also runs on pull to refresh and after another year is chosen in the picker. Each
 * load replaces the contents of records, the list the adapter draws from. The edit and view
 * actions call openRecord, which fetches the report, hands it to the next screen as a sticky
 * EventBus event and closes this screen.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.adapter.SightCheckHistoryAdapter;
import com.evsatix.ningxia.eyesight.api.EyesightApi;
import com.evsatix.ningxia.eyesight.base.BaseActivity;
import com.evsatix.ningxia.eyesight.util.ResponseParser;
import com.evsatix.ningxia.eyesight.util.SchoolYearUtil;
import com.evsatix.ningxia.eyesight.util.ToastUtil;
import com.evsatix.ningxia.eyesight.entity.CheckRecord;
import com.evsatix.ningxia.eyesight.entity.Factors;
import com.evsatix.ningxia.eyesight.entity.Healths;
import com.evsatix.ningxia.eyesight.entity.Options;
import com.evsatix.ningxia.eyesight.entity.ResponseList;
import com.evsatix.ningxia.eyesight.entity.ResponseResult;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SightCheckRecordActivity extends BaseActivity implements SightCheckHistoryAdapter.OnHistoryClickListener {
    @BindView(R.id.to_fill_in)
    TextView toFillIn;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.mlv)
    ListView mlv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_study_year)
    TextView tvStudyYear;

    /**
     * Shared with historyAdapter. It is cleared and refilled in place, so the adapter keeps the
     * same list instance.
     */
    private List<CheckRecord> records;
    private SightCheckHistoryAdapter historyAdapter;
    /**
     * The value of the selected school year option, sent with every load request.
     */
    private String studyYear;
    private List<Options> studyYearOptions;
    private OptionsPickerView studyYearPicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleText.setText("历史记录");
        setContentView(R.layout.activity_sight_check_record);
        ButterKnife.bind(this);
        rightText.setVisibility(View.GONE);
        // Only pull to refresh is enabled. Paging is off, so each load is a single request.
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(false);

        // A fixed end-of-list label, inflated without a parent.
        TextView lastFooterView = (TextView) LayoutInflater.from(this).inflate(R.layout.view_refresh_footer, null);
        lastFooterView.setText("没有更多记录");
        mlv.addFooterView(lastFooterView);

        records = new ArrayList<>();
        historyAdapter = new SightCheckHistoryAdapter(this, SightCheckRecordActivity.this, records);
        mlv.setAdapter(historyAdapter);
        // setEmptyView shows the empty layout at once because records is still empty. Hiding it
        // here keeps it out of sight until a successful load notifies the adapter and the list
        // checks again whether it is empty.
        mlv.setEmptyView(layoutEmpty);
        layoutEmpty.setVisibility(View.GONE);
        // Assumes the options list is non-empty. Its first entry is the default year shown and
        // queried.
        studyYearOptions = SchoolYearUtil.getSchoolYearOptions();
        studyYear = studyYearOptions.get(0).getValue();
        tvStudyYear.setText(studyYearOptions.get(0).getTitle());

        smartRefreshLayout.setOnRefreshListener(refreshLayout -> loadRecords());

        loadRecords();

    }

    /**
     * Builds the school year picker once. Confirming a row stores its index as the tag, shows its
     * title, switches studyYear to its value and reloads, so the list follows the picker.
     */
    private void initStudyYearPicker() {
        if (studyYearPicker == null) {
            OptionsPickerBuilder builder =
                    new OptionsPickerBuilder(
                            this,
                            (options1, option2, option3, v) -> {
                                tvStudyYear.setTag(options1);
                                tvStudyYear.setText(studyYearOptions.get(options1).getTitle());
                                studyYear = studyYearOptions.get(options1).getValue();
                                loadRecords();
                            });
            builder.setTitleText("请选择时间");
            builder.setSubmitColor(Color.BLACK).setCancelColor(Color.BLACK);
            builder.setSelectOptions(tvStudyYear.getTag() == null ? 0 : ((int) tvStudyYear.getTag()));
            builder.setContentTextSize(18);

            builder.setDecorView(getWindow().getDecorView().findViewById(android.R.id.content));
            studyYearPicker = builder.build();
            studyYearPicker.setPicker(studyYearOptions);
        }
    }

    /**
     * Requests the reports for the current studyYear. Both the error path and the success path
     * call finishRefresh, so a pull-to-refresh spinner stops whatever the outcome.
     */
    private void loadRecords() {
        EyesightApi.getReportsBySchoolYear(studyYear, SightCheckRecordActivity.this, new EyesightApi.ErrorHandlingCallback(this) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response<String> response) {
                ResponseParser<CheckRecord> parser = new ResponseParser<CheckRecord>(CheckRecord.class, response.body());
                ResponseList<CheckRecord> responseList = parser.parseList();
                // A code of 0 means success. Any other code leaves the previous records on screen
                // and shows a toast.
                if (responseList.getCode() == 0) {
                    // Clearing before adding replaces the rows rather than appending them, so
                    // repeated refreshes do not duplicate entries.
                    records.clear();
                    records.addAll(responseList.getResult());
                    historyAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(SightCheckRecordActivity.this, "历史记录查询失败");
                }
                smartRefreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onEditRecord(int index) {
        // Mode "3" is for editing and "2" for viewing. The index must be a valid position in
        // records.
        openRecord(records.get(index).getId(), records.get(index).getFlag(), "3");
    }

    @Override
    public void onViewRecord(int index) {
        // Same as onEditRecord but opens the report in view mode.
        openRecord(records.get(index).getId(), records.get(index).getFlag(), "2");
    }

    /**
     * 打开历史记录
     *
     * @param flag   为 "1" 时打开 SightCheckFactorActivity，否则打开 SightCheckStuHealthyActivity
     */
    private void openRecord(String id, String flag, String mode) {
        // Fetches the report for id. flag must be non-null, because the success path calls
        // flag.equals.
        EyesightApi.updateReportView(id, flag, SightCheckRecordActivity.this, new EyesightApi.ErrorHandlingCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                if (flag.equals("1")) {
                    ResponseParser<Factors> parser = new ResponseParser<Factors>(Factors.class, response.body());
                    ResponseResult<Factors> responseResult = parser.parseResult();
                    if (responseResult.getCode() == 0) {
                        Factors factors = responseResult.getResult();
                        factors.setMode(mode);
                        // A sticky post keeps the latest event of its type. The activity started
                        // next can therefore still receive it after it registers, even though this
                        // screen finishes right away.
                        EventBus.getDefault().postSticky(factors);
                        startActivity(new Intent(SightCheckRecordActivity.this,SightCheckFactorActivity.class));
                        finish();
                    } else {
                        ToastUtil.showToast(SightCheckRecordActivity.this, "历史记录查询失败");
                    }
                } else {
                    ResponseParser<Healths> parser = new ResponseParser<>(Healths.class, response.body());
                    ResponseResult<Healths> responseResult = parser.parseResult();
                    if (responseResult.getCode() == 0) {
                        Healths healths = responseResult.getResult();
                        healths.setMode(mode);
                        EventBus.getDefault().postSticky(healths);
                        startActivity(new Intent(SightCheckRecordActivity.this,SightCheckStuHealthyActivity.class));
                        finish();
                    } else {
                        ToastUtil.showToast(SightCheckRecordActivity.this, "历史记录查询失败");
                    }
                }
            }
        });
    }

    @OnClick({R.id.to_fill_in, R.id.tv_study_year})
    public void onClickView(View view) {
        switch (view.getId()) {
            // Returns to the screen below instead of opening a new fill-in screen.
            case R.id.to_fill_in:
                finish();
                break;
            case R.id.tv_study_year:
                // initStudyYearPicker also checks for null. The picker is built on the first tap
                // and shown on every tap.
                if (studyYearPicker == null) {
                    initStudyYearPicker();
                }
                studyYearPicker.show();
                break;
        }
    }
}
