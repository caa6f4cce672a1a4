/*
 * A singleton that hands the captured preview Bitmap from CameraActivity to the publishing page
 * and says where photos are saved. The bitmap is held by reference, so every reader sees the same
 * object. getPhotoDir and getPhotoName together form the path that SaveBitmapRunnable writes to.
 */
package com.drarario.daily.logic.camera;

import android.graphics.Bitmap;
import android.os.Environment;

import com.drarario.daily.DailyApp;
import com.drarario.daily.config.AppConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CameraSession {

    private static final CameraSession instance = new CameraSession();
    private Bitmap previewBitmap;

    public static CameraSession getInstance() {
        return instance;
    }

    public Bitmap getPreviewBitmap() {
        return previewBitmap;
    }

    public void setPreviewBitmap(Bitmap bitmap) {
        previewBitmap = bitmap;
    }

    public boolean hasPreview() {
        return previewBitmap != null;
    }

    public String getPhotoDir() {
        // Returns the app-specific external Pictures folder. getExternalFilesDir gives null when
        // shared storage is unavailable, and getPath then throws.
        return DailyApp.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath();
    }

    public String getPhotoName() {
        // A new formatter is built on each call, so no SimpleDateFormat is shared between threads.
        // Locale.US keeps the digits ASCII. Two calls within the format's resolution give the same
        // name, and the later save overwrites the earlier file.
        return new SimpleDateFormat(AppConfig.DATE_FORMAT_COMPACT, Locale.US).format(new Date()) + ".jpg";
    }
}
