/*
 * A camera step with no layout. onCreate immediately asks the system camera for a picture.
 * onActivityResult stores the returned bitmap in CameraSession, notifies CameraEvents listeners,
 * opens PublishActivity and always finishes. A cancelled or data-less result only finishes.
 */
package com.drarario.daily.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import com.drarario.daily.logic.camera.CameraEvents;
import com.drarario.daily.logic.camera.CameraSession;

public class CameraActivity extends Activity {

    private static final int REQUEST_CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without EXTRA_OUTPUT the capture app returns just a small Bitmap in the "data" extra,
        // which is what onActivityResult reads.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked because REQUEST_CAPTURE is the only request issued.
        if (resultCode == RESULT_OK && data != null) {
            CameraSession.getInstance().setPreviewBitmap((Bitmap) data.getParcelableExtra("data"));
            // This runs before PublishActivity is started, so only listeners registered earlier,
            // such as a page from a previous capture, receive the finish request.
            CameraEvents.getInstance().notifyFinishRequested(null, getResources().getConfiguration());
            startActivity(new Intent(this, PublishActivity.class));
        }
        finish();
    }
}
