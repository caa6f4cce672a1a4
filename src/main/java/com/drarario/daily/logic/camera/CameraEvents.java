/*
 * A process-wide registry of camera listeners. Listeners join with addListener, and
 * notifyFinishRequested calls them synchronously, in registration order, on the caller's thread.
 * CameraActivity fires it after a successful capture with a null path. Listeners must be removed
 * when their owner goes away, or the singleton keeps them, and whatever they reference, alive.
 */
package com.drarario.daily.logic.camera;

import android.content.res.Configuration;

import com.drarario.daily.common.Logger;

import java.util.ArrayList;
import java.util.List;

public class CameraEvents {

    public interface Listener {
        void onPictureChanged(String filePath);

        void onFinishRequested(String filePath, Configuration newConfig);

        void onConfigChanged(String filePath, Configuration newConfig);
    }

    private static final CameraEvents instance = new CameraEvents();
    /**
     * This is a plain ArrayList. Adding the same listener twice makes it get called twice, and
     * removeListener takes out only the first occurrence.
     */
    private final List<Listener> listeners = new ArrayList<Listener>();

    public static CameraEvents getInstance() {
        return instance;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void notifyFinishRequested(String filePath, Configuration newConfig) {
        // The loop uses the list's iterator, so a listener that adds or removes listeners from
        // inside the callback can make it throw ConcurrentModificationException.
        for (Listener listener : listeners) {
            listener.onFinishRequested(filePath, newConfig);
        }
    }

    /**
     * This only writes a debug line, so it is visible only when AppConfig.debugEnabled is on.
     */
    public void notifyUploadStarted() {
        Logger.debug("CameraEvents", "upload started");
    }
}
