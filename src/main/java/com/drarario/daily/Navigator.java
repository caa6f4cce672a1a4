/*
 * Starts CameraActivity from the given activity, which then asks the system camera for a picture.
 */
package com.drarario.daily;

import android.app.Activity;
import android.content.Intent;

import com.drarario.daily.ui.camera.CameraActivity;

public class Navigator {

    public static void openCamera(Activity activity) {
        activity.startActivity(new Intent(activity, CameraActivity.class));
    }
}
