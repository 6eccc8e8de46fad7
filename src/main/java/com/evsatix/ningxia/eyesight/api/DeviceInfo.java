/*
 * Exposes build properties as constants that are read once when the class loads, and reads the
 * device's ANDROID_ID from secure settings on every call to getDeviceId.
 */
package com.evsatix.ningxia.eyesight.api;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/** What the app tells the server about the device when it asks for an app id. */
public class DeviceInfo {
    public static final String systemVersion = Build.VERSION.RELEASE;
    public static final String model = Build.MODEL;
    public static final String brand = Build.BRAND;

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
