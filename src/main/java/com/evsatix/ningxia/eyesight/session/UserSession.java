/*
 * Derives login state only from the stored jwt string, so there is no separate flag to keep in
 * sync with it.
 */
package com.evsatix.ningxia.eyesight.session;

import android.content.Context;
import android.text.TextUtils;

import com.evsatix.ningxia.eyesight.util.PrefsUtil;

public class UserSession {

    /** Logged in while a jwt is kept; logging in stores it, the login screen and logging out clear it. */
    public static boolean isLoggedIn(Context context) {
        return !TextUtils.isEmpty(PrefsUtil.getString(context, "JWT", ""));
    }
}
