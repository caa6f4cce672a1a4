/*
 * Reads Settings.Secure.ANDROID_ID through the application's content resolver. It needs
 * DailyApp.context to be set.
 */
package com.drarario.daily.common;

import android.provider.Settings;

import com.drarario.daily.DailyApp;

public class DeviceUtil {

    public static String getDeviceId() {
        return Settings.Secure.getString(DailyApp.context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
