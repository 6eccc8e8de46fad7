/*
 * Startup screen that gates entry to the app. On first launch an agreement dialog must be
 * accepted, and the acceptance is stored in preferences. On API 23+ it then checks storage and
 * phone-state permissions. When they are missing, it explains why, asks at runtime, then offers
 * the app settings page, and finishes if the user still refuses. Once everything passes, a
 * one-second delayed message on the shared `handler` sends the user to login or to the main
 * screen, depending on `UserSession`. `onDestroy` clears that message so navigation never fires
 * after the screen is gone.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.session.UserSession;
import com.evsatix.ningxia.eyesight.base.AppBaseActivity;
import com.evsatix.ningxia.eyesight.util.PrefsUtil;
import com.evsatix.ningxia.eyesight.util.TitleBarUtils;
import com.evsatix.ningxia.eyesight.ui.fragment.dialog.AgreementDialog;

import java.text.MessageFormat;

public class SplashActivity extends AppBaseActivity {

    /**
     * Every entry must be granted before startup continues; both `requestPermissions` and the
     * settings check use this array.
     */
    private final String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
    };


    /**
     * Below API 23 permissions are granted at install, so the check is skipped and navigation is
     * scheduled directly.
     */
    private void startNextStep() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasPermissions()) {
            showPermissionDeniedDialog();
        } else {
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    /**
     * Opens this app's system details page; the result comes back to `onActivityResult` under
     * `INTENT_CODE_APP_SETTINGS`.
     */
    private void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", this.getPackageName(), null));
        this.startActivityForResult(intent, INTENT_CODE_APP_SETTINGS);
    }

    /**
     * Fails as soon as one permission is missing; for example, storage granted but phone state
     * denied returns false.
     */
    private boolean hasPermissions() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void showAgreement(){
        final AgreementDialog dialog = new AgreementDialog();
        dialog.setListener(new AgreementDialog.AgreementListener() {
            @Override
            public void onAgree() {
                dialog.dismiss();
                // The stored flag makes the next launch skip the agreement and go straight to
                // `startNextStep`.
                PrefsUtil.putBoolean(SplashActivity.this,"SFSFSfdfa",true);
                startNextStep();
            }

            @Override
            public void onDisagree() {
                dialog.dismiss();
                // Refusing the agreement closes the app entry point without checking permissions.
                SplashActivity.this.finish();
            }
        });
        dialog.show(this.getSupportFragmentManager(),"agreement");
    }

    /**
     * Second refusal stage, shown after a runtime request still leaves a permission missing; the
     * only way forward is the settings page.
     */
    private void showPermissionSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("我们需要获取足够的信息来为您提供服务");
        builder.setMessage(MessageFormat.format("设置路径：设置->应用->{0}->权限",this.getResources().getString(R.string.app_name)));
        // The user's choice is handled in `onActivityResult` when they return from settings.
        builder.setPositiveButton("立即开启", (dialog, which) -> {
            dialog.dismiss();
            openAppSettings();
        });
        builder.setNegativeButton("取消", (dialog, which) -> {
            dialog.dismiss();
            finish();
        });
        // Not cancelable, so the user must choose one of the two buttons and the flow cannot
        // stall.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * First refusal stage, reached from `startNextStep`; accepting it triggers the system
     * permission request.
     */
    private void showPermissionDeniedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("权限不可用");
        builder.setMessage(MessageFormat.format("由于{0}需要获取存储空间，电话信息；\n否则，您将无法正常使用应用", this.getResources().getString(R.string.app_name)));
        builder.setPositiveButton("立即开启", (dialog, which) -> {
            dialog.dismiss();
            requestPermissions();
        });
        builder.setNegativeButton("取消", (dialog, which) -> {
            dialog.dismiss();
            finish();
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Separate request codes let the two callbacks tell a return from settings apart from a
     * runtime request result.
     */
    private static final int INTENT_CODE_APP_SETTINGS = 123;
    private static final int REQUEST_CODE_REQUEST_PERMISSIONS = 321;

    private void requestPermissions() {
        ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_REQUEST_PERMISSIONS);
    }

    @Override
    protected void setStatusBarColor() {
        TitleBarUtils.setStatusBarColor(this, Color.TRANSPARENT, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Permissions are rechecked on return from settings; there is no further prompt, so a
        // still-missing permission ends the activity.
        if (requestCode == INTENT_CODE_APP_SETTINGS && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (hasPermissions()) {
                handler.sendEmptyMessageDelayed(0, 1000);
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);
        // Reads as true only after the agreement was accepted on an earlier launch.
        boolean isFirst = PrefsUtil.getBoolean(this, "SFSFSfdfa", false);
        if (!isFirst) {
            showAgreement();
        }else {
            startNextStep();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The current permission state is rechecked rather than reading `grantResults`, so a
        // partial grant still counts as a refusal.
        if (requestCode == REQUEST_CODE_REQUEST_PERMISSIONS && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (hasPermissions()) {
                handler.sendEmptyMessageDelayed(0, 1000);
            } else {
                // A denial after the runtime request escalates to the settings dialog instead of
                // asking again.
                showPermissionSettingsDialog();
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                navigateToNextPage();
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Dropping the pending message stops `navigateToNextPage` from starting a new screen after
        // this one is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Both branches finish the splash so Back does not return to it.
     */
    protected void navigateToNextPage() {
        if (!UserSession.isLoggedIn(this)) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }
}
