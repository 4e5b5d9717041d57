/*
 * Keeps one shared DownloadTask per cache key, so repeated enqueue calls for the same key attach
 * their listeners to a single task instead of starting a second download. enqueue creates and
 * registers a task on the first request and hands each listener to it. cancel removes the task
 * from the map and flags it cancelled. Both methods are synchronized on the class and do their map
 * work only on API level M and above.
 */
package app.download.task;

import android.content.Context;
import android.os.Build;

import app.core.listener.DownloadListener2;
import app.util.helper.Logger2;
import com.beldetec.vpn.StringDecryptor;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Simple class to coordinate and implement downloads of Remote URIs.
 * It has concept of cancelling downloads and enqueue similar requests
 * into  one request.
 */
public class DownloadManager {

    /**
     * An entry lives from the first enqueue until cancel, which DownloadTask calls itself when a
     * download fails, ends or is found already complete.
     */
    public static final ConcurrentHashMap<String, DownloadTask> tasks = new ConcurrentHashMap<String, DownloadTask>();

    /**
     * A null config is only logged. Below API M no task is made, so the listener is never called.
     */
    public static synchronized void enqueue(Context ctx, app.core.config.DownloadTask config, DownloadListener2 listener) {
        if (config == null) {
            Logger2.debug(StringDecryptor.decrypt(""));
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            DownloadTask task = tasks.get(config.getCacheKey());
            if (task == null) {
                task = new DownloadTask(ctx, config);
                tasks.put(config.getCacheKey(), task);
                Logger2.verboseInfo(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), config.getMaxSize(), config.getCacheKey());
            }
            task.addListener(listener);
        }
        Logger2.verboseInfo(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), config.getMaxSize(), config.getCacheKey());
    }

    public static synchronized void cancel(app.core.config.DownloadTask config) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            DownloadTask task = tasks.remove(config.getCacheKey());
            if (task != null) task.setCancelled(true);
            Logger2.verboseInfo(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), config.getMaxSize(), config.getCacheKey());
        }
    }
}
