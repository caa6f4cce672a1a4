/*
 * Uploads a file to Qiniu storage on TaskExecutor's background thread. upload returns at once and
 * gives the caller no result or callback. The caption travels as the custom variable x:content,
 * and a QiniuException is only written to the debug log.
 */
package com.drarario.daily.logic.upload;

import com.drarario.daily.common.Logger;
import com.drarario.daily.logic.task.TaskExecutor;
import com.qiniu.common.QiniuException;
import com.qiniu.storage.Configuration;
import com.qiniu.storage.UploadManager;
import com.qiniu.util.StringMap;

import java.io.File;

public class QiniuStorageManager {

    private static final QiniuStorageManager instance = new QiniuStorageManager();
    private final UploadManager uploadManager = new UploadManager(new Configuration());

    public static QiniuStorageManager getInstance() {
        return instance;
    }

    public void upload(final String key, final File file, final String content, final String token) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // putNotEmpty leaves x:content out when content is null or empty. The null
                    // MIME leaves the type to the SDK, and false skips its CRC check.
                    uploadManager.put(file, key, token, new StringMap().putNotEmpty("x:content", content), null, false);
                } catch (QiniuException e) {
                    Logger.debug("QiniuStorageManager", e.getMessage());
                }
            }
        });
    }
}
