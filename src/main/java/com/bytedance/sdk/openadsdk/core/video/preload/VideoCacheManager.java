/*
 * Keeps playable-ad resources on disk, one subdirectory per MD5 of the ad's detail URL under a
 * video cache folder inside the app cache directory. preloadVideo downloads the URL into the base
 * cache folder, copies the result into the video cache folder, then parses that directory's
 * metadata into metaCache. interceptRequest serves a resource from a cache directory only when the
 * file's MD5 equals the hash recorded for its relative path in that metadata. loadAllCachedFiles
 * must run first: until its background scan sets initialized, isVideoCached and interceptRequest
 * always report nothing cached. Callbacks are delivered on the main thread.
 */
package com.bytedance.sdk.openadsdk.core.video.preload;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import com.bytedance.sdk.component.http.NetResponse;
import com.bytedance.sdk.component.net.callback.DownloadListener2;
import com.bytedance.sdk.component.network.cache.BaseRequest;
import com.bytedance.sdk.component.network.cache.ResumableDownload;
import com.bytedance.sdk.component.executor.PriorityTask;
import com.bytedance.sdk.component.executor.ThreadPools;
import com.bytedance.sdk.component.utils.FileCopier;
import com.bytedance.sdk.component.utils.FileUtils;
import com.bytedance.sdk.component.utils.HashUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.MimeTypeUtils;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.CoreConfig;
import com.bytedance.sdk.openadsdk.core.InternalContainer;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.device.ImageLoader;
import com.beldetec.vpn.StringDecryptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class VideoCacheManager {

    /**
     * volatile lets getInstance's unlocked first read see a fully constructed instance published
     * inside the lock.
     */
    private static volatile VideoCacheManager instance;

    public interface CacheCallback {
        void onResult(boolean success);
    }

    private String baseDirPath;
    /**
     * An entry is added when a preload starts and removed when the item is found already cached,
     * when a response arrives, or when the request fails.
     */
    Map<AdModel, LoadTimer> pendingTimers = Collections.synchronizedMap(new HashMap<>());
    /**
     * Keyed by the cache directory name (the URL's MD5); each value maps relative resource paths
     * to MD5 strings that checkFileHash compares against.
     */
    private Map<String, JSONObject> metaCache = Collections.synchronizedMap(new HashMap<>());
    /**
     * Set only at the end of the startup scan, whether or not the scan succeeded.
     */
    private AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Holds URLs whose download is in flight so that a second preloadVideo for the same URL
     * returns immediately.
     */
    Set<String> loadingUrls = Collections.synchronizedSet(new HashSet<>());
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private VideoCacheManager() {
    }

    public static VideoCacheManager getInstance() {
        if (instance == null) {
            synchronized (VideoCacheManager.class) {
                if (instance == null) {
                    instance = new VideoCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * Sets the file's modification time to now. If setLastModified fails, it renames the file to
     * itself and logs when the time is still older than now. All errors are swallowed.
     */
    private void touchFile(File file) {
        try {
            if (file == null) {
                return;
            }
            if (!file.exists()) {
                return;
            }
            long v;
            v = System.currentTimeMillis();
            if (!file.setLastModified(v)) {
                file.renameTo(file);
                if (file.lastModified() < v) {
                    LogUtils.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + new Date(file.lastModified()) + StringDecryptor.decrypt("") + file.getAbsolutePath());
                }
            }
        } catch (Throwable ignore) {
        }
    }

    /**
     * Errors from the cleaner are ignored here because preloadVideo calls this inside a try whose
     * catch would otherwise report a finished copy as failure -704.
     */
    final void markUsed(File cacheDir) {
        touchFile(cacheDir);
        try {
            InternalContainer.getInstance().getPlayableCacheCleaner().touch(cacheDir);
        } catch (Throwable ignore) {
        }
    }

    /**
     * Only reads the flag, so every call made before the first scan finishes queues another scan.
     */
    public void loadAllCachedFiles() {
        if (!initialized.get()) {
            ThreadPools.executeDefault(new PriorityTask(StringDecryptor.decrypt("")) {
                @Override
                public void run() {
                    try {
                        String dir = getVideoCacheDir();

                        if (!TextUtils.isEmpty(dir)) {
                            File root = new File(dir);
                            if (root.exists() && root.isDirectory()) {
                                File[] files = root.listFiles();
                                if (files != null) {
                                    for (File f : files) {
                                        try {
                                            // Each entry gets its metadata file chosen and parsed
                                            // into metaCache. Errors are caught per entry, so one
                                            // unreadable directory does not stop the rest of the
                                            // scan.
                                            File cacheDir = resolveCachedFile(f);
                                            readJsonFile(cacheDir, true);
                                        } catch (Throwable ignore) {
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Throwable ignore) {
                    }
                    // Runs even after a failed scan, so the gated methods start answering with
                    // whatever metadata was loaded.
                    initialized.set(true);
                }
            }, 5);
        }
    }

    /**
     * Creates the subfolder if it is missing on each call, so callers can build child paths
     * without checking for it.
     */
    final String getVideoCacheDir() {
        File cachesDir = new File(getBaseCacheDir(), StringDecryptor.decrypt(""));
        if (!cachesDir.exists()) {
            cachesDir.mkdirs();
        }
        return cachesDir.getAbsolutePath();
    }

    /**
     * Computes the path once and memoizes it in baseDirPath. If getCacheDir throws, the error is
     * logged and null is returned, and the next call tries again.
     */
    private String getBaseCacheDir() {
        if (TextUtils.isEmpty(baseDirPath)) {
            try {
                File externalCacheDir = AppContext.getContext().getCacheDir();
                File videoCacheDir = new File(externalCacheDir, StringDecryptor.decrypt(""));
                if (!videoCacheDir.exists()) {
                    videoCacheDir.mkdirs();
                }
                baseDirPath = videoCacheDir.getAbsolutePath();
            } catch (Throwable e) {
                LogUtils.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + e);
            }
        }
        return baseDirPath;
    }

    /**
     * Needs three things: the scan has finished, metadata for MD5(url) is in metaCache, and the
     * directory lists the marker entry that hasCachedFiles looks for.
     */
    public boolean isVideoCached(AdModel ad) {
        if (!initialized.get()) {
            return false;
        }
        if (ad == null || ad.getDetailInfo() == null || ad.getDetailInfo().getUrl() == null) {
            return false;
        }
        try {
            String url = ad.getDetailInfo().getUrl();
            String fileName = HashUtils.md5(url);
            JSONObject meta = metaCache.get(fileName);
            if (meta == null) {
                return false;
            }
            File f = new File(getVideoCacheDir(), fileName);
            return hasCachedFiles(f);
        } catch (Throwable ignore) {
        }
        return false;
    }

    /**
     * Returns the first candidate name when it is a readable file; otherwise returns the second
     * name without checking it, leaving readJsonFile to reject it.
     */
    private File resolveCachedFile(File dir) {
        File f = new File(dir, StringDecryptor.decrypt(""));
        if (isReadableFile(f)) {
            return f;
        }
        return new File(dir, StringDecryptor.decrypt(""));
    }

    /**
     * Reads the whole file and decodes it with one of two routines, depending on whether the file
     * name matches one fixed name; the other routine uses CoreConfig.getKey(). The result is
     * stored under the parent directory's name only when inCache is set and the JSON is non-empty.
     * Unreadable, empty or malformed input returns null.
     */
    private JSONObject readJsonFile(File file, boolean inCache) {
        try {
            if (!isReadableFile(file)) {
                return null;
            }
            byte[] ba = FileUtils.d(file);
            if (ba != null && ba.length > 0) {
                String metaJson;
                if (TextUtils.equals(file.getName(), StringDecryptor.decrypt(""))) {
                    metaJson = com.bytedance.sdk.component.utils.a_2.b(new String(ba));
                } else {
                    metaJson = com.bytedance.sdk.component.c.a_2.a(new String(ba), CoreConfig.getKey());
                }
                if (!TextUtils.isEmpty(metaJson)) {
                    JSONObject l = new JSONObject(metaJson);
                    if (inCache && l.length() > 0) {
                        metaCache.put(file.getParentFile().getName(), l);
                    }
                    return l;
                }
            }
        } catch (Throwable ignore) {
        }
        return null;
    }

    private boolean isReadableFile(File file) {
        return file != null && file.exists() && file.isFile() && file.canRead();
    }

    /**
     * A directory counts as cached only when its listing contains one specific entry name; an
     * empty or missing directory returns false.
     */
    private boolean hasCachedFiles(File videoCacheDir) {
        if (videoCacheDir != null && videoCacheDir.isDirectory()) {
            String[] list = videoCacheDir.list();
            if (list != null && list.length > 0) {
                return Arrays.asList(list).contains(StringDecryptor.decrypt(""));
            }
        }
        return false;
    }

    public WebResourceResponse interceptRequest(String videoUrl, String manifestUrl, String resourceUrl) {
        String manifestEntryFinal;
        File resourceFile;
        try {
            if (!initialized.get()) {
                return null;
            }
            if (TextUtils.isEmpty(videoUrl) || TextUtils.isEmpty(manifestUrl) || TextUtils.isEmpty(resourceUrl)) {
                return null;
            }
            try {
                // Trims a suffix from the resource URL: when it starts with one prefix and
                // contains a separator, only the text before the first separator is kept, and one
                // trailing character is dropped if it ends with a given suffix. A failure here
                // leaves the URL unchanged.
                if (resourceUrl.startsWith(StringDecryptor.decrypt("")) && resourceUrl.contains(StringDecryptor.decrypt(""))) {
                    String[] rs = resourceUrl.split(StringDecryptor.decrypt(""));
                    resourceUrl = rs[0];
                    if (resourceUrl.endsWith(StringDecryptor.decrypt(""))) {
                        resourceUrl = resourceUrl.substring(0, resourceUrl.length() - 1);
                    }
                }
            } catch (Throwable ignore) {
            }

            // No known MIME type means the caller gets null, since a WebResourceResponse is built
            // only with a type.
            String mt = MimeTypeUtils.getMimeType(AppContext.getContext(), resourceUrl);
            if (TextUtils.isEmpty(mt)) {
                return null;
            }
            String key = HashUtils.md5(videoUrl);
            if (TextUtils.isEmpty(key)) {
                return null;
            }
            File cacheDir = new File(getVideoCacheDir(), key);
            if (hasCachedFiles(cacheDir)) {
                String manifestEntry;
                manifestEntry = extractPathSuffix(manifestUrl);
                if (TextUtils.isEmpty(manifestEntry)) {
                    return null;
                }
                manifestEntryFinal = resourceUrl.replace(manifestEntry, "");
                if (TextUtils.isEmpty(manifestEntryFinal)) {
                    return null;
                }
                resourceFile = new File(cacheDir, manifestEntryFinal);
                // The file is served only when its MD5 matches the metadata entry for exactly this
                // relative path.
                if (checkFileHash(key, manifestEntryFinal, resourceFile)) {
                    // Comparing canonical paths keeps a relative path containing ".." from
                    // resolving to a file outside this ad's cache directory.
                    if (resourceFile.getCanonicalPath().startsWith(cacheDir.getCanonicalPath())) {
                        // The open FileInputStream is handed to the response, so closing it is up
                        // to whoever consumes the response.
                        return new WebResourceResponse(mt, StringDecryptor.decrypt(""), new FileInputStream(resourceFile));
                    }
                }
            }
        } catch (Throwable e) {
            LogUtils.i(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), e);
        }
        return null;
    }

    /**
     * Starts from the whole manifest URL. When splitting on a separator gives exactly two parts
     * and the first part ends with a given marker, the first part becomes the prefix. Every
     * occurrence of one more constant is then removed.
     */
    private String extractPathSuffix(String manifestUrl) {
        if (TextUtils.isEmpty(manifestUrl)) {
            return null;
        }
        String manifestEntry;
        manifestEntry = manifestUrl;
        String[] urlParts = manifestUrl.split(StringDecryptor.decrypt(""));
        if (urlParts != null && urlParts.length == 2) {
            if (urlParts[0] != null && urlParts[0].endsWith(StringDecryptor.decrypt(""))) {
                manifestEntry = manifestEntry.substring(0, urlParts.length - 1);
            }
            if (urlParts[0] != null && urlParts[0].endsWith(StringDecryptor.decrypt(""))) {
                manifestEntry = urlParts[0];
            }
        }
        manifestEntry = manifestEntry.replace(StringDecryptor.decrypt(""), "");
        return manifestEntry;
    }

    /**
     * A path missing from the metadata yields "" from optString, which fails the case-insensitive
     * match against any non-empty file digest.
     */
    private boolean checkFileHash(String key, String path, File f) {
        if (f != null && f.exists()) {
            JSONObject meta = metaCache.get(key);
            if (meta == null) {
                return false;
            }
            String mh = meta.optString(path);
            String vh = HashUtils.fileMd5(f);

            return mh != null && mh.equalsIgnoreCase(vh);
        }
        return false;
    }

    /**
     * Error codes reported here are -701 for an ad without a URL, -702 for already cached, -700
     * for network failure or a response with code 0, and -704 for a failed copy.
     */
    public void preloadVideo(AdModel ad, CacheCallback cb) {
        if (ad != null && ad.getDetailInfo() != null && !TextUtils.isEmpty(ad.getDetailInfo().getUrl())) {
            String url = ad.getDetailInfo().getUrl();
            // A duplicate request returns without invoking cb, so its caller is never notified.
            if (loadingUrls.contains(url)) {
                return;
            }
            // Recording startMs before any I/O makes the total duration cover the whole network
            // phase.
            pendingTimers.put(ad, new LoadTimer().setStartMs(System.currentTimeMillis()));
            CacheEventReporter.reportPreloadStart(AppContext.getContext(), ad);
            String key = HashUtils.md5(url);
            File finalCacheDir = new File(getVideoCacheDir(), key);
            // An already cached item is reported through the failure event with -702, yet the
            // callback receives true.
            if (hasCachedFiles(finalCacheDir)) {
                CacheEventReporter.reportPreloadFailure(AppContext.getContext(), ad,
                        -702, null);
                // 已缓存：刷新目录的修改时间
                touchFile(finalCacheDir);
                pendingTimers.remove(ad);
                notifyCallback(cb, true);
                return;
            }
            try {
                // Clears any partial directory left by an earlier attempt so the copy starts from
                // an empty location.
                FileUtils.deleteRecursively(finalCacheDir);
            } catch (Throwable ignore) {
            }

            // Added before enqueue and removed first thing in both listener methods, so a finished
            // or failed URL can be preloaded again.
            loadingUrls.add(url);

            // The download lands in the base folder, outside the video cache folder the startup
            // scan walks, under the key plus a fixed suffix.
            File downloadFile = new File(getBaseCacheDir(), key + StringDecryptor.decrypt(""));
            ResumableDownload downloader = ImageLoader.getInstance().getNetClient().newDownloadRequest();
            downloader.setUrl(url);
            downloader.setFilePaths(downloadFile.getParent(), downloadFile.getName());
            downloader.enqueue(new DownloadListener2() {
                @Override
                public void onResponse(BaseRequest req, NetResponse resp) {
                    loadingUrls.remove(url);
                    // Removing the timer here means a later preload of the same ad starts a fresh
                    // one. With startMs 1000 and endMs 3500, getTotalDuration gives 2500.
                    final LoadTimer timer = pendingTimers.remove(ad);
                    if (timer != null) {
                        timer.setEndMs(System.currentTimeMillis());
                    }
                    if (resp.isSuccess() && resp.getFile() != null && resp.getFile().exists()) {
                        LogUtils.i(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                        // The copy and metadata parse run on a pool thread rather than the
                        // listener's thread.
                        ThreadPools.executeDefault(new PriorityTask(StringDecryptor.decrypt("")) {
                            @Override
                            public void run() {
                                boolean success = true;
                                try {
                                    if (timer != null) {
                                        timer.setDownloadStartMs(System.currentTimeMillis());
                                    }
                                    // The download* timestamps bracket this copy, so
                                    // getDownloadDuration measures the copy time; for example,
                                    // 4000 to 4300 reports 300.
                                    FileCopier.copy(resp.getFile().getAbsolutePath(), getVideoCacheDir());
                                    if (timer != null) {
                                        timer.setDownloadEndMs(System.currentTimeMillis());
                                    }
                                    // Without a timer, both durations are reported as zero.
                                    long total = 0, dl = 0;
                                    if (timer != null) {
                                        total = timer.getTotalDuration();
                                        dl = timer.getDownloadDuration();
                                    }
                                    CacheEventReporter.reportPreloadSuccess(AppContext.getContext(), ad, total, dl);
                                    markUsed(finalCacheDir);
                                } catch (Throwable e) {
                                    LogUtils.i(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), e);
                                    success = false;
                                    CacheEventReporter.reportPreloadFailure(AppContext.getContext(), ad,
                                            -704, e.getMessage());
                                }
                                // Metadata is loaded only after a successful copy, so
                                // isVideoCached and interceptRequest never see a half-copied
                                // directory as usable.
                                if (success) {
                                    try {
                                        // load the meta of the copied cache dir
                                        File cacheDir = resolveCachedFile(finalCacheDir);
                                        readJsonFile(cacheDir, true);
                                    } catch (Throwable ignore) {
                                    }
                                }
                                // clean temp after copy
                                try {
                                    // The downloaded temp file is removed whether or not the copy
                                    // succeeded.
                                    resp.getFile().delete();
                                } catch (Throwable ignore) {
                                }
                                notifyCallback(cb, success);
                            }
                        }, 5);
                    } else {
                        int respCode = resp.getCode();
                        // A response code of 0 carries no information, so it is replaced with
                        // -700, the same code used for network failure.
                        int code = respCode != 0 ? resp.getCode() : -700;
                        CacheEventReporter.reportPreloadFailure(AppContext.getContext(), ad, code, null);
                        LogUtils.i(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                        notifyCallback(cb, false);
                    }
                }

                @Override
                public void onFailure(BaseRequest r, IOException e) {
                    loadingUrls.remove(url);
                    pendingTimers.remove(ad);
                    String msg = e.getMessage();
                    CacheEventReporter.reportPreloadFailure(AppContext.getContext(), ad, -700, msg);
                    notifyCallback(cb, false);
                    LogUtils.i(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                }
            });
        } else {
            // A null ad, missing detail info or empty URL is reported as -701 without touching the
            // disk.
            CacheEventReporter.reportPreloadFailure(AppContext.getContext(), ad,
                    -701, null);
            notifyCallback(cb, false);
        }
    }

    /**
     * 保证回调在主线程调用
     */
    private void notifyCallback(CacheCallback cb, final boolean success) {
        // Called from the main thread, the callback runs at once; otherwise it is posted through
        // mainHandler. A null cb is skipped on both paths.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (cb != null) {
                cb.onResult(success);
            }
        } else {
            if (cb != null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (cb != null) {
                            cb.onResult(success);
                        }
                    }
                });
            }
        }
    }

    /**
     * Holds four timestamps: startMs when the preload is requested, endMs when the network
     * response arrives, and downloadStartMs and downloadEndMs around the copy into the cache
     * folder. Unset fields stay 0.
     */
    static class LoadTimer {
        long startMs;
        long endMs;
        long downloadStartMs;
        long downloadEndMs;

        private LoadTimer() {
        }

        public long getTotalDuration() {
            return endMs - startMs;
        }

        public long getDownloadDuration() {
            return downloadEndMs - downloadStartMs;
        }

        public LoadTimer setDownloadStartMs(long downloadStartMs) {
            this.downloadStartMs = downloadStartMs;
            return this;
        }

        public LoadTimer setDownloadEndMs(long downloadEndMs) {
            this.downloadEndMs = downloadEndMs;
            return this;
        }

        public LoadTimer setStartMs(long startMs) {
            this.startMs = startMs;
            return this;
        }

        public LoadTimer setEndMs(long endMs) {
            this.endMs = endMs;
            return this;
        }

    }

}
