/*
 * Shows a short toast from any thread by posting it to the main looper. It uses DailyApp.context,
 * so DailyApp.onCreate must have run first.
 */
package com.drarario.daily;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class Toaster {

    public static void show(final String text) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(DailyApp.context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
