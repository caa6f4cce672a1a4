/*
 * Stores the Application as a static Context in onCreate, so helpers can reach it without a
 * parameter. The field is null until onCreate has run.
 */
package com.drarario.daily;

import android.app.Application;
import android.content.Context;

public class DailyApp extends Application {

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }
}
