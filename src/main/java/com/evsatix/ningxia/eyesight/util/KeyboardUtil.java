/*
 * Hides the soft keyboard, either for whichever view has focus in an activity or for the window of
 * a given view.
 */
package com.evsatix.ningxia.eyesight.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtil {

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With no focused view there is no window token to pass, so nothing is done.
        if (focus != null) {
            hideKeyboardViews(activity, focus);
        }
    }

    public static void hideKeyboardViews(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any attached view of the window will do, and flag 0 puts no condition on hiding.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
