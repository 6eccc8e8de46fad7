package com.evsatix.ningxia.eyesight.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.base.BaseActivity;
import com.evsatix.ningxia.eyesight.api.EyesightApi;
import com.evsatix.ningxia.eyesight.entity.StudyData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tv_person)
    TextView tvPerson;

    private StudyData studyData;

    /**
     * Takes the sticky item, then removes it so a later registration doesn't receive the same data
     * again. The item is kept in the saved state, so a recreated screen shows it too.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getInfo(StudyData s) {
        studyData = s;
        EventBus.getDefault().removeStickyEvent(studyData);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Must come before any use of studyData. Registering on the main thread delivers the
        // sticky StudyData at once; a recreated screen takes it from its saved state instead.
        // Without either, studyData stays null and the loadData call throws.
        EventBus.getDefault().register(this);
        if (savedInstanceState != null) {
            studyData = (StudyData) savedInstanceState.getSerializable("studyData");
        }
        ButterKnife.bind(this);


        titleText.setText(getIntent().getStringExtra("title"));
        rightText.setVisibility( View.GONE);

        WebSettings s = webView.getSettings();
        // 设置是否支持JavaScript脚本：支持
        s.setJavaScriptEnabled( true);
        s.setDomStorageEnabled( true);
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        // Text is scaled to 225 percent.
        s.setTextZoom(225);
        webView.loadData(studyData.getText(), "text/html;charset=utf-8", "utf-8");
        tv.setText(studyData.getTitle());
        tvTime.setText(studyData.getHealthyDate());
        tvPerson.setText(studyData.getHealthyLl());

        // Marks the item as read. The response is ignored.
        EyesightApi.markHealthyRead(studyData.getHealthyId(), this, new EyesightApi.ErrorHandlingCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
            }
        });

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("studyData", studyData);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check avoids unregistering an object that isn't registered.
        if (EventBus.getDefault().isRegistered( this)) {
            EventBus.getDefault().unregister( this);
        }
    }
}
