/*
 * Robolectric tests that drive the real flow: launching the app starts CameraActivity, and a faked
 * camera result opens PublishActivity. Each test then checks one behaviour of that page: picture
 * and title, caption counter, saving, sharing, retaking, the advert and the back button. Saving
 * and sharing finish on TaskExecutor's background thread, so the helpers poll with real sleeps
 * while idling the main looper instead of idling once.
 */
package com.drarario.daily.ui.camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarario.daily.R;
import com.drarario.daily.logic.camera.CameraEvents;
import com.drarario.daily.logic.camera.CameraSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;

@RunWith(RobolectricTestRunner.class)
public class PublishActivityTest {

    /**
     * One fixed instance, so start can use assertSame to check that the page shows this very
     * object.
     */
    private final Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);

    /**
     * The intent must name an explicit component. The class is resolved by name, and setup()
     * creates, starts and resumes the activity.
     */
    private Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Answers the camera's request as the device would; gives the page it opens, if any. */
    private Activity snap(Activity camera, Bitmap bitmap) throws Exception {
        // CameraActivity issues the capture request in onCreate, so it is the first intent
        // recorded for that activity.
        Intent capture = shadowOf(camera).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // A null bitmap is delivered as RESULT_CANCELED, which CameraActivity answers only by
        // finishing. Otherwise the result is RESULT_OK with the picture under the "data" key that
        // CameraActivity reads.
        shadowOf(camera).receiveResult(capture, bitmap == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                new Intent().putExtra("data", bitmap));
        assertTrue(camera.isFinishing());
        // After success this is the PublishActivity intent. After a cancel nothing was started, so
        // the method returns null.
        Intent next = shadowOf(camera).getNextStartedActivity();
        return next == null ? null : open(next);
    }

    private Activity launch() throws Exception {
        // Relies on the launcher activity requesting a capture immediately, which snap asserts.
        return open(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.drarario.daily"));
    }

    private PublishActivity publishPage() throws Exception {
        return (PublishActivity) snap(launch(), picture);
    }

    private Bitmap shown(Activity page) {
        // Assumes the page puts the picture into publish_pic as a BitmapDrawable; any other
        // drawable fails the cast.
        return ((BitmapDrawable) ((ImageView) page.findViewById(R.id.publish_pic)).getDrawable()).getBitmap();
    }

    private void click(Activity page, int id) {
        page.findViewById(id).performClick();
    }

    private boolean isJpeg(String path) throws Exception {
        try (FileInputStream in = new FileInputStream(path)) {
            // Checks only the first two bytes, the JPEG start-of-image marker.
            return in.read() == 0xFF && in.read() == 0xD8;
        }
    }

    private String waitToast() throws Exception {
        // Up to 500 rounds of 10 ms, about 5 seconds. Each round runs whatever Toaster posted to
        // the main looper. Returns null if no toast appeared.
        for (int i = 0; ShadowToast.shownToastCount() == 0 && i < 500; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private Intent waitStarted(Activity page) throws Exception {
        Intent started = null;
        // Same polling budget as waitToast. Returns null if the page started nothing in about 5
        // seconds.
        for (int i = 0; started == null && i < 500; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(page).getNextStartedActivity();
        }
        return started;
    }

    private boolean logged(String event) {
        // Analytics logs only when AppConfig.statsEnabled is true, so these checks need that flag
        // on in tests.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            if (item.msg.equals(event)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void start() throws Exception {
        PublishActivity page = publishPage();
        assertSame(picture, shown(page));
        // Child 1 is TitleBar's title view, because its constructor adds the left button first.
        assertEquals("保存", ((TextView) ((ViewGroup) page.findViewById(R.id.titleBar)).getChildAt(1)).getText().toString());
        // A cancelled capture must open no page.
        assertNull(snap(launch(), null));
    }

    @Test
    public void caption() throws Exception {
        PublishActivity page = publishPage();
        EditText content = (EditText) page.findViewById(R.id.content);
        TextView limitLabel = (TextView) page.findViewById(R.id.limitLabel);
        assertEquals("0/100", limitLabel.getText().toString());
        content.setText("abc");
        assertEquals("3/100", limitLabel.getText().toString());
        // Builds 101 'x' characters by replacing every '\0' in a 101-char array. The field keeps
        // 100 of them, so the label reads 100/100.
        content.setText(new String(new char[101]).replace('\0', 'x'));
        assertEquals(100, content.length());
        assertEquals("100/100", limitLabel.getText().toString());
    }

    @Test
    public void save() throws Exception {
        PublishActivity page = publishPage();
        click(page, R.id.publish);
        assertEquals("图片保存成功", waitToast());
        // The saved file must sit directly in CameraSession's photo folder.
        assertEquals(CameraSession.getInstance().getPhotoDir(), new File(page.savedPath).getParent());
        assertTrue(isJpeg(page.savedPath));
        assertTrue(logged("Action_Share"));
        assertFalse(page.findViewById(R.id.publish).isEnabled());
    }

    @Test
    public void saveWithoutPicture() throws Exception {
        // CameraSession is a process-wide singleton that publishPage fills in the other tests, so
        // it is cleared here explicitly.
        CameraSession.getInstance().setPreviewBitmap(null);
        // Built without an intent, skipping the camera, so the page opens with no preview.
        PublishActivity page = Robolectric.buildActivity(PublishActivity.class).setup().get();
        click(page, R.id.publish);
        assertEquals("出错啦, 暂无可以发布的图片", waitToast());
        // Nothing may be written. list() returns null if the folder is missing, so this also needs
        // the folder to exist.
        assertEquals(0, new File(CameraSession.getInstance().getPhotoDir()).list().length);
        assertTrue(page.findViewById(R.id.publish).isEnabled());
    }

    @Test
    public void share() throws Exception {
        PublishActivity page = publishPage();
        click(page, R.id.publish_share);
        // The started intent is a chooser, and the real send intent is nested under EXTRA_INTENT.
        Intent send = waitStarted(page).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpg", send.getType());
        // Even before any save, sharing must put a JPEG on disk, found through the stream URI's
        // path.
        assertTrue(isJpeg(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()));
        assertTrue(logged("Action_Save"));

        click(page, R.id.publish);
        waitToast();
        click(page, R.id.publish_share);
        send = waitStarted(page).getParcelableExtra(Intent.EXTRA_INTENT);
        // Once saved, sharing must reuse savedPath instead of writing another file.
        assertEquals(page.savedPath, ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
    }

    @Test
    public void takeAnother() throws Exception {
        PublishActivity page = publishPage();
        click(page, R.id.publish_take_remark);
        Bitmap another = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        // The started intent opens the camera page. Answering it with another bitmap must finish
        // the old page and show the new picture on the next one.
        Activity next = snap(open(shadowOf(page).getNextStartedActivity()), another);
        assertTrue(page.isFinishing());
        assertSame(another, shown(next));
    }

    @Test
    public void ad() throws Exception {
        PublishActivity page = publishPage();
        ViewGroup advert = (ViewGroup) page.findViewById(R.id.advert);
        // Mvad.a tags its banner view with the API key, so this checks that the page passes
        // R.string.id as the key.
        assertEquals(page.getString(R.string.id), advert.getChildAt(0).getTag());
        click(page, R.id.close_iv);
        assertEquals(0, advert.getChildCount());
        assertEquals(View.GONE, advert.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.close_iv).getVisibility());

        // This second page is destroyed without closing the advert. Its banner must be gone, and
        // it must no longer react to CameraEvents, meaning its listener was removed.
        ActivityController<PublishActivity> left = Robolectric.buildActivity(PublishActivity.class).setup();
        advert = (ViewGroup) left.get().findViewById(R.id.advert);
        left.destroy();
        assertEquals(0, advert.getChildCount());
        CameraEvents.getInstance().notifyFinishRequested(null, null);
        assertFalse(left.get().isFinishing());
    }

    @Test
    public void back() throws Exception {
        // Child 0 is TitleBar's left button, which BaseFragmentActivity wires to closePage.
        PublishActivity page = publishPage();
        ((ViewGroup) page.findViewById(R.id.titleBar)).getChildAt(0).performClick();
        assertTrue(page.isFinishing());
    }
}
