/*
 * Records an event id as an info log under the tag "Analytics", only when AppConfig.statsEnabled
 * is on. PublishActivityTest reads these lines back.
 */
package com.drarario.daily.logic.stats;

import android.util.Log;

import com.drarario.daily.config.AppConfig;

public class Analytics {

    public static void onEvent(String eventId) {
        if (AppConfig.statsEnabled) {
            Log.i("Analytics", eventId);
        }
    }
}
