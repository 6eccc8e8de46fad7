/*
 * Lets a user toggle two zero reports, "mon" and "illness", and log out. onResume fetches the
 * current state with getZeroReportInfo into zeroData and sets each label to its submit or cancel
 * wording. A tap sends submitZeroReport with the opposite flag, and once the reply is parsed the
 * screen fetches again, so the labels follow the server's state instead of a local toggle.
 * Pressing back twice within 2000 ms ends every activity through MainApplication.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.base.AppBaseActivity;
import com.evsatix.ningxia.eyesight.base.MainApplication;
import com.evsatix.ningxia.eyesight.api.EyesightApi;
import com.evsatix.ningxia.eyesight.util.TitleBarUtils;
import com.evsatix.ningxia.eyesight.util.ResponseParser;
import com.evsatix.ningxia.eyesight.util.PrefsUtil;
import com.evsatix.ningxia.eyesight.util.ToastUtil;
import com.evsatix.ningxia.eyesight.entity.ResponseResult;
import com.evsatix.ningxia.eyesight.entity.ZeroData;
import com.evsatix.ningxia.eyesight.wxapi.WXEntryActivity;

@SuppressLint("NonConstantResourceId")
public class SchoolManageActivity extends AppBaseActivity {
    @BindView(R.id.tvMon)
    TextView tvMon;
    @BindView(R.id.tvIllness)
    TextView tvIllness;
    /**
     * Stays null until the first successful fetch. Taps check it and show a toast instead of
     * submitting.
     */
    private ZeroData zeroData;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. Starting at 0 means
     * the first press always shows the toast.
     */
    private long lastBackTime = 0;

    /**
     * type names the report, "mon" or "illness". A flag of "1" gets the submitted toast, and any
     * other flag gets the cancelled toast.
     */
    private void submitReport(String type, String flag) {
        showLoading();
        EyesightApi.submitZeroReport(type, flag, this, new EyesightApi.ErrorHandlingCallback(this) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
            }

            @Override
            public void onSuccess(Response<String> response) {
                ResponseResult<String> result = new ResponseParser<>(String.class, response.body()).parseResult();
                if (result.getCode() == 0) {
                    if (flag.equals("1")) {
                        ToastUtil.showToast(SchoolManageActivity.this, "已上报零报告");
                    } else {
                        ToastUtil.showToast(SchoolManageActivity.this, "已取消零报告");
                    }
                } else {
                    ToastUtil.showToast(SchoolManageActivity.this, result.getMessage());
                }
                // The state is fetched again whatever the code was, and hiding the loading dialog
                // is left to loadZeroReportInfo's callbacks.
                loadZeroReportInfo();
            }
        });
    }

    private void loadZeroReportInfo() {
        // onCreate never calls initLoadingDialog, so it happens here. submitReport's showLoading
        // depends on a fetch having run first, and onResume makes sure of that before any tap.
        initLoadingDialog();
        showLoading();
        EyesightApi.getZeroReportInfo(this, new EyesightApi.ErrorHandlingCallback(this) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
            }

            @Override
            public void onSuccess(Response<String> response) {
                ResponseResult<ZeroData> result = new ResponseParser<>(ZeroData.class, response.body()).parseResult();
                if (result.getCode() == 0) {
                    zeroData = result.getResult();
                    // Putting the constant first lets a null field fall to the else branch without
                    // throwing.
                    if ("1".equals(zeroData.getIllness())) {
                        tvIllness.setText("取消因病缺课零报告");
                    } else {
                        tvIllness.setText("因病缺课零报告");
                    }
                    if ("1".equals(zeroData.getMon())) {
                        tvMon.setText("取消晨午检零报告");
                    } else {
                        tvMon.setText("晨午检零报告");
                    }
                } else {
                    ToastUtil.showToast(SchoolManageActivity.this, result.getMessage());
                }
                hideLoading();
            }
        });

    }

    @Override
    protected void setStatusBarColor() {
        TitleBarUtils.setStatusBarColor(this, Color.TRANSPARENT, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_manage);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.llMon, R.id.llIllness, R.id.tvLogout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llMon:
                if (zeroData == null) {
                    ToastUtil.showToast(this, "学校零报告信息未获取到");
                    return;
                }
                // If getMon is "1", flag "2" is sent; any other value, including null, sends "1".
                submitReport("mon", "1".equals(zeroData.getMon()) ? "2" : "1");
                break;
            case R.id.llIllness:
                if (zeroData == null) {
                    ToastUtil.showToast(this, "学校零报告信息未获取到");
                    return;
                }
                submitReport("illness", "1".equals(zeroData.getIllness()) ? "2" : "1");
                break;
            case R.id.tvLogout:
                // Sets the stored JWT to an empty string, then goes back to WXEntryActivity.
                // CLEAR_TOP with SINGLE_TOP reuses an instance already on the stack and drops the
                // activities above it.
                PrefsUtil.putString(this, "JWT", "");
                Intent intent = new Intent(this, WXEntryActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 两秒内再按一次返回键退出
            if ((System.currentTimeMillis() - lastBackTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackTime = System.currentTimeMillis();
            } else {
                MainApplication.getInstance().finishAll();
            }
            // The press is consumed in both branches, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadZeroReportInfo();
    }
}
