/*
 * An eagerly created process-wide singleton that exposes an upload token through getUploadToken.
 */
package com.drarario.daily.logic.camera;

public class CameraConfig {

    private static final CameraConfig instance = new CameraConfig();
    private String uploadToken;

    public static CameraConfig getInstance() {
        return instance;
    }

    public String getUploadToken() {
        return uploadToken;
    }
}
