/*
 * Shows the camera session's preview bitmap with a text box capped at 100 characters, an ad
 * container, and buttons to publish, share or retake. Publishing draws the picture view into a
 * bitmap on the UI thread and hands it to a background runnable for saving. Sharing runs
 * ProcessImageTask, which reuses savedPath or captures and saves the view itself, then opens the
 * system share chooser. SaveImageTask saves a bitmap, uploads it with the entered text under a
 * generated key, and fires an upload-started event. The activity registers with CameraEvents in
 * onCreate and must unregister in onDestroy, where the ad view is also released.
 */
package com.drarario.daily.ui.camera;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarario.daily.BaseFragmentActivity;
import com.drarario.daily.Navigator;
import com.drarario.daily.R;
import com.drarario.daily.Toaster;
import com.drarario.daily.common.DeviceUtil;
import com.drarario.daily.common.DialogUtil;
import com.drarario.daily.common.Logger;
import com.drarario.daily.common.util.ImageUtil;
import com.drarario.daily.common.util.StringUtil;
import com.drarario.daily.logic.camera.CameraConfig;
import com.drarario.daily.logic.camera.CameraEvents;
import com.drarario.daily.logic.camera.CameraSession;
import com.drarario.daily.logic.stats.Analytics;
import com.drarario.daily.logic.task.TaskExecutor;
import com.drarario.daily.logic.upload.QiniuStorageManager;
import com.miravel.ads.sdk.a.c;
import com.miravel.ads.sdk.adcore.Mvad;

import java.io.File;
import java.util.Random;

public class PublishActivity extends BaseFragmentActivity implements View.OnClickListener, CameraEvents.Listener {

    /**
     * Log tag built from the class name; SaveImageTask uses it when it logs the saved path.
     */
    static String TAG = PublishActivity.class.getSimpleName();

    // view
    private ImageView   pictureView;
    private EditText    contentEdit;
    private TextView    limitLabel;
    private Button      publishButton;
    private LinearLayout shareLayout;
    private LinearLayout  remarkLayout;

    //织女
    private RelativeLayout advertLayout;
    private ImageView closeView;

    // data
    private String      content;
    /**
     * Path of an image that is already saved. While it is null, the share button makes
     * ProcessImageTask capture and save the view again. onDestroy resets it to null.
     */
    String savedPath=null;
    /**
     * Character cap shared by the input filter, the limit label and isLimitReached. It must be
     * changed before applyLengthFilter runs, or the filter keeps the old cap.
     */
    private int maxLength = 100;
    /**
     * Count shown in the limit label; this class only reads it, so the label shows whatever value
     * the text watcher last stored.
     */
    int postCount = 0 ;// 当前文本字数
    
    // ad
    private c adHandle = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish);

        // TOP BAR
        titleBar.setTitle("保存");
        titleBar.setTitleSize(getResources().getDimension(R.dimen.title_bar_size));
        titleBar.setTitleColor(getResources().getColor(R.color.color_000000));
        titleBar.setLeftButtonRes(R.drawable.btn_back, "");

        // VIEW
        contentEdit = (EditText) findViewById(R.id.content);
        publishButton = (Button) findViewById(R.id.publish);
        publishButton.setOnClickListener(this);
        shareLayout = (LinearLayout) findViewById(R.id.publish_share);
        shareLayout.setOnClickListener(this);
        remarkLayout = (LinearLayout) findViewById(R.id.publish_take_remark);
        remarkLayout.setOnClickListener(this);
        //设置文字长度
        applyLengthFilter();
        contentEdit.addTextChangedListener(new PublishTextWatcher(this));
        limitLabel = (TextView)findViewById(R.id.limitLabel);
        // Must come after limitLabel is looked up, because updateLimitLabel writes to it; with
        // postCount 0 the label shows the template filled with 0, followed by /100.
        updateLimitLabel();
        
        
        
        // IMAGE SHOW
        pictureView = (ImageView) findViewById(R.id.publish_pic);
        pictureView.setImageBitmap(CameraSession.getInstance().getPreviewBitmap());

        //织女
        advertLayout = (RelativeLayout) findViewById(R.id.advert);
        String apikey = getResources().getString(R.string.id);
        // The handle is kept for the close button, and Mvad.c(this) in onDestroy pairs with this
        // call.
        adHandle = Mvad.a(advertLayout, this, apikey, true);
        closeView = (ImageView) findViewById(R.id.close_iv);
        closeView.setOnClickListener(this);

        // Registered last; it must stay paired with removeListener in onDestroy.
        CameraEvents.getInstance().addListener(this);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_iv: {
                // Calls a() on the ad handle, then hides the container and its close button. GONE,
                // unlike INVISIBLE, also frees the space they took in the layout.
                adHandle.a();
                advertLayout.setVisibility(View.GONE);
                closeView.setVisibility(View.GONE);
                break;
            }

            case R.id.publish: {
                if (!CameraSession.getInstance().hasPreview()) {
                    Toaster.show("出错啦, 暂无可以发布的图片");
                    break;
                }
                // Captures what the picture view currently draws rather than the raw preview
                // bitmap, then saves that capture off the UI thread.
                saveImage(captureView(pictureView));
                Analytics.onEvent("Action_Share");
                // The button is disabled right after the save is queued, so a second tap cannot
                // start another capture and save.
                publishButton.setEnabled(false);
                publishButton.setClickable(false);
                publishButton.setFocusable(false);
                break;
            }

            case R.id.publish_share: {
                // Passes savedPath, which may be null; in that case ProcessImageTask captures and
                // saves the view itself.
                new ProcessImageTask().execute(savedPath);
                break;
            }
            case R.id.publish_take_remark: {
                Navigator.openCamera(this);
                break;
            }

            default:
                break;
        }
    }

    /**
     * Allocates a bitmap of the view's current size at 4 bytes per pixel (1080 by 1080 takes about
     * 4.7 MB) and draws the view into it. The view must already be laid out, because
     * Bitmap.createBitmap rejects a width or height of 0.
     */
    public Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    public void shareContent(String title, String subject, String imgPath) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // A null or empty path sends plain text only. A path to a missing file or to a directory
        // sets no type and attaches no stream.
        if (imgPath == null || imgPath.equals("")) {
            intent.setType("text/plain"); // 纯文本
        } else {
            File f = new File(imgPath);
            if (f != null && f.exists() && f.isFile()) {
                intent.setType("image/jpg");
                Uri u = Uri.fromFile(f);
                intent.putExtra(Intent.EXTRA_STREAM, u);
            }
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, subject);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(intent, "分享到"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // 回收adview
        Mvad.c(this);

        savedPath = null;
        CameraEvents.getInstance().removeListener(this);
    }


    private void saveImage(Bitmap bitmap) {
        // Hands the captured bitmap and this activity to SaveBitmapRunnable on TaskExecutor, so
        // the file write does not block the UI thread.
        TaskExecutor.execute(new SaveBitmapRunnable(this, bitmap));
    }

    private void applyLengthFilter() {
        // Replaces any existing filters with a single length cap, so text beyond maxLength
        // characters is cut off whether it is typed or pasted.
        contentEdit.setFilters(new InputFilter[]{
            new InputFilter.LengthFilter(maxLength)});
    }
    public boolean isLimitReached(int length){
        // True at the cap itself: with maxLength 100, a length of 100 counts as reached and 99
        // does not.
        return (length >= maxLength);
    }
    final void updateLimitLabel() {
        String stringTmpl = getResources().getString(R.string.s_post_publish_limit);
        String postlimit =  String.format(stringTmpl, postCount);
        // The template is filled with postCount and the cap is appended; for example, 37 gives the
        // filled template followed by /100.
        limitLabel.setText(postlimit+"/"+maxLength);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onPictureChanged(String filePath) {

    }

    @Override
    public void onFinishRequested(String filePath, Configuration newConfig) {
        // Closes this screen whenever camera events ask for it; the path and configuration
        // arguments are ignored.
        closePage();
    }

    @Override
    public void onConfigChanged(String filePath, Configuration newConfig) {

    }

    /**
     * Saves one bitmap, then uploads the file with the entered text. The dialog shown in
     * onPreExecute is dismissed in onPostExecute on both success and failure.
     */
    private class SaveImageTask extends AsyncTask<Bitmap, Integer, String> {

        Bitmap bitmap;
        Dialog progressDialog;

        public SaveImageTask() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = DialogUtil.createProgressDialog(PublishActivity.this, "图片处理中...", false, true);
            progressDialog.show();
        }

        protected String doInBackground(Bitmap... params) {
            String savedfilePath = null;
            try {
                bitmap = params[0];
                String photoDirPath = CameraSession.getInstance().getPhotoDir();
                String fname = CameraSession.getInstance().getPhotoName();
                // Writes to the session's photo directory and file name at quality 100. A null
                // result or any exception leads to the failure toast in onPostExecute.
                savedfilePath = ImageUtil.saveBitmap(
                    photoDirPath + File.separator + fname,
                    false, bitmap, 100);
                if (bitmap != null) {
                    // The bitmap is recycled after saving, so the caller must not draw or reuse it
                    // once the task has run.
                    if (!bitmap.isRecycled())
                        bitmap.recycle();
                    bitmap = null;
                }

            } catch (Exception e) {
                e.printStackTrace();
                Toaster.show("图片处理错误，请退出相机并重试");
            }
            return savedfilePath;
        }

        @Override
        protected void onPostExecute(String savedfilePath) {
            super.onPostExecute(savedfilePath);
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (StringUtil.isEmpty(savedfilePath)) {
                Toaster.show("图片处理失败");
            } else {
                Logger.debug(TAG, "process file saved: " + savedfilePath);
                // Registers the new file with the media store before the upload starts.
                ImageUtil.scanMediaFile(context, savedfilePath, null);
                
                // The text is read here on the UI thread; if the edit box is missing, an empty
                // string is uploaded.
                content = (contentEdit!=null)?contentEdit.getText().toString():"";
                String uploadToken = CameraConfig.getInstance().getUploadToken();
                
                // build唯一id
                String deviceId = DeviceUtil.getDeviceId();
                // nextInt(Integer.MAX_VALUE) yields 0 to 2147483646; widening it to long only
                // changes how it is appended.
                long randNum = new Random().nextInt(Integer.MAX_VALUE);
                long utcStamp = System.currentTimeMillis();
                StringBuilder keyBuilder = new StringBuilder();
                // The parts after the random number are joined with no separator; for example,
                // random 42, device id D and time 1000 give a-42D1000.
                keyBuilder.append("a").append("-").append(randNum).append(deviceId).append(utcStamp);
                String key = keyBuilder.toString();
                // 触发upload图片操作
                QiniuStorageManager.getInstance().upload(key, new File(savedfilePath), content, uploadToken);
                // Fired right after upload is called, not when the upload completes.
                CameraEvents.getInstance().notifyUploadStarted();
            }
        }
    }

    /**
     * Finds an image file to share: it reuses the given path or saves a fresh capture of the
     * picture view, then opens the share chooser.
     */
    private class ProcessImageTask extends AsyncTask<String, Integer, String> {

        String filePath;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... parameter) {
            String savedfilePath = null;
            try {
                filePath = parameter[0];
                // A non-null path is used as given, without checking that the file still exists;
                // if it is missing, shareContent attaches nothing.
                if (filePath != null) {
                    savedfilePath = filePath;
                } else {
                    String photoDirPath = CameraSession.getInstance().getPhotoDir();
                    String fname = CameraSession.getInstance().getPhotoName();
                    savedfilePath = ImageUtil.saveBitmap(
                        photoDirPath + File.separator + fname,
                        false, captureView(pictureView), 100);
                }
            } catch (Exception e) {
            }
            // Any exception above is swallowed and leaves null, which onPostExecute reports with
            // the failure toast.
            return savedfilePath;
        }

        @Override
        protected void onPostExecute(String imagePath) {
            super.onPostExecute(imagePath);
            if (StringUtil.isEmpty(imagePath)) {
                Toaster.show("图片处理失败");
            } else {
                // Uses the title 爆照 with no body text; the analytics event is logged only after
                // the chooser is launched.
                shareContent("爆照", null, imagePath);
                Analytics.onEvent("Action_Save");
            }
        }
    }
}
