/*
 * Colours the status bar and makes room beneath it, either by padding a given view or by sizing
 * the layout's status bar holder. Both use the system's status bar height.
 */
package com.evsatix.ningxia.eyesight.util;

import android.app.Activity;
import android.view.View;

import com.evsatix.ningxia.eyesight.R;

public class TitleBarUtils {

    public static void setStatusBarColor(Activity activity, int color) {
        setStatusBarColor(activity, color, null);
    }

    /** Colours the status bar; a given view is pushed down below it. */
    public static void setStatusBarColor(Activity activity, int color, View view) {
        activity.getWindow().setStatusBarColor(color);
        if (view != null) {
            // The top padding is replaced, not added to, so a second call does not push the view
            // down twice.
            view.setPadding(view.getPaddingLeft(), statusBarHeight(activity), view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    /** Gives the title bar's status bar holder the status bar's height. */
    public static void setupTitleBar(Activity activity) {
        View holder = activity.findViewById(R.id.status_bar_holder);
        if (holder != null) {
            // The layout params are changed in place, and a layout without the holder view is left
            // as it is.
            holder.getLayoutParams().height = statusBarHeight(activity);
        }
    }

    private static int statusBarHeight(Activity activity) {
        // The height comes from the framework's "status_bar_height" dimension, and if that
        // resource is not found it is 0 and nothing moves.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
