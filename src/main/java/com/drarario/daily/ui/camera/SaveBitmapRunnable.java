/*
 * Saves the bitmap as a quality-100 JPEG in CameraSession's photo folder, stores the path in the
 * activity's savedPath, and reports the outcome with a toast. Toaster posts the toast to the main
 * thread, so this can run on a background thread.
 */
package com.drarario.daily.ui.camera;

import android.graphics.Bitmap;

import com.drarario.daily.Toaster;
import com.drarario.daily.common.util.ImageUtil;
import com.drarario.daily.logic.camera.CameraSession;

import java.io.File;

class SaveBitmapRunnable implements Runnable {

    private final PublishActivity activity;
    private final Bitmap bitmap;

    SaveBitmapRunnable(PublishActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        CameraSession session = CameraSession.getInstance();
        try {
            // recycle is false because the page is still displaying this bitmap. A null return
            // from saveBitmap marks a failed write.
            activity.savedPath = ImageUtil.saveBitmap(session.getPhotoDir() + File.separator + session.getPhotoName(), false, bitmap, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The message depends only on whether savedPath is null after the save.
        Toaster.show(activity.savedPath != null ? "图片保存成功" : "图片处理失败");
    }
}
