/*
 * Writes debug messages to logcat only while AppConfig.debugEnabled is true; otherwise it drops
 * them.
 */
package com.drarario.daily.common;

import android.util.Log;

import com.drarario.daily.config.AppConfig;

public class Logger {

    public static void debug(String tag, String message) {
        if (AppConfig.debugEnabled) {
            Log.d(tag, message);
        }
    }
}
