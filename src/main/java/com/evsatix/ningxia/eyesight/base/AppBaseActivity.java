/*
 * Base activity that registers itself with MainApplication for its lifetime and applies the status
 * bar colour and title bar setup after every layout is set. It also offers an optional blocking
 * loading dialog, which must be built with initLoadingDialog before showLoading or setLoadingText
 * have any effect.
 */
package com.evsatix.ningxia.eyesight.base;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lzy.okgo.OkGo;
import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.util.TitleBarUtils;

public class AppBaseActivity extends AppCompatActivity {
    private Dialog loadingDialog;
    TextView loadingText;

    public void setLoadingText(String string) {
        if (loadingText != null && string != null) {
            loadingText.setText(string);
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void initLoadingDialog() {
        if (loadingDialog == null) {
            // Built once, so later calls keep the first dialog. Because it is not cancelable, only
            // hideLoading dismisses it.
            loadingDialog = new Dialog(this, R.style.loadingDialog);
            loadingDialog.setContentView(R.layout.loadingpage2);
            loadingText = loadingDialog.getWindow().findViewById(R.id.tv_loadmore_text);
            loadingText.setText("加载中");
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
    }

    protected void setStatusBarColor() {
        TitleBarUtils.setStatusBarColor(this, getResources().getColor(R.color.statusbar));
    }

    @Override
    public void setContentView(int layoutResID) {
        // The content must exist before the title bar helper runs, so super comes first.
        super.setContentView(layoutResID);
        setStatusBarColor();
        TitleBarUtils.setupTitleBar(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window goes away; cancelTag then stops every OkGo
        // request tagged with this activity, such as those RequestHelper sends with it as context.
        hideLoading();
        super.onDestroy();
        MainApplication.getInstance().removeActivity(this);
        OkGo.getInstance().cancelTag(this);
    }

    public void showLoading() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

}
