/*
 * Shows short toasts, including fixed messages for a failed network connection and for a request
 * that timed out.
 */
package com.evsatix.ningxia.eyesight.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showNetworkError(Context context) {
        showToast(context, "网络连接失败，请检查网络");
    }

    public static void showTimeout(Context context) {
        showToast(context, "请求超时，请稍后重试");
    }
}
