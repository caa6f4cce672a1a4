package com.drarario.daily;

import android.widget.Toast;

public class Toaster {

    public static void show(String text) {
        Toast.makeText(DailyApp.context, text, Toast.LENGTH_SHORT).show();
    }
}
