/*
 * Writes a Bitmap to a path as a JPEG and, separately, asks the media scanner to index a path. A
 * caller who wants a saved picture to appear in galleries calls scanMediaFile after saveBitmap
 * returns a non-null path.
 */
package com.drarario.daily.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {

    public static String saveBitmap(String path, boolean recycle, Bitmap bitmap, int quality) {
        File file = new File(path);
        // Missing parent folders are created. The result of mkdirs is ignored, so a failure to
        // create them surfaces as an IOException below and a null return.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality runs from 0 to 100. When compress reports failure, the method returns null
            // before the recycle step, so the bitmap stays usable.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        // A recycled bitmap can no longer be drawn. Callers still showing the bitmap pass false,
        // as SaveBitmapRunnable does.
        if (recycle) {
            bitmap.recycle();
        }
        return path;
    }

    public static void scanMediaFile(Context context, String path, MediaScannerConnection.OnScanCompletedListener listener) {
        // Passing null MIME types lets the scanner infer the type from the file extension. The
        // listener is told when the scan finishes.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, listener);
    }
}
