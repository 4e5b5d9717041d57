/*
 * Singleton that keeps a directory of downloaded template resources in step with the TemplateInfo
 * supplied by the ad config. Creating the instance schedules a background init that loads
 * ExpressCache from disk, clears the initializing flag, checks every listed file's MD5, and then
 * runs an update. An update compares the new resource list with the cached one, downloads
 * additions, deletes dropped files, stores and saves the new info, and checks the files again. The
 * updating flag turns away overlapping updates, and queued requests made meanwhile can trigger one
 * follow-up update.
 */
package com.bytedance.sdk.component.adexpress.cache;

import android.os.Environment;

import com.bytedance.sdk.component.adexpress.AdExpressSettings;
import com.bytedance.sdk.component.adexpress.template.config.AdExpressContext;
import com.bytedance.sdk.component.adexpress.model.TemplateInfo;
import com.bytedance.sdk.component.adexpress.model.TemplateInfo.ResourceItem;
import com.bytedance.sdk.component.adexpress.webview.WebViewPool;
import com.bytedance.sdk.component.executor.PriorityTask;
import com.bytedance.sdk.component.executor.ThreadPools;
import com.bytedance.sdk.component.http.NetResponse;
import com.bytedance.sdk.component.network.cache.ResumableDownload;
import com.bytedance.sdk.component.utils.HashUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.NetworkUtils;
import com.beldetec.vpn.StringDecryptor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class ResourceCacheManager {
    /**
     * Filled lazily by getCacheDir2 and kept afterwards. It stays null if building it threw, so
     * the next call tries again.
     */
    private static File cacheDir;
    private static volatile ResourceCacheManager instance;
    /**
     * True from construction until the disk load finishes. While it is set, update returns at
     * once.
     */
    private AtomicBoolean initializing;
    /**
     * Set while update works. Every return path and the catch block in update clear it again.
     */
    private AtomicBoolean updating;
    /**
     * Written only by verifyFiles and reset. ResourceCache checks it before serving any file.
     */
    private boolean ready;
    /**
     * Read once per update via getAndSet(false). When set, the version comparison is skipped.
     */
    private AtomicBoolean forceRefresh;
    /**
     * Counts update(true) calls that arrived while another update was running.
     */
    private AtomicInteger pendingRequests;
    /**
     * Set after an update that found no newer version and after a completed update.
     */
    private AtomicLong lastUpdateTime;

    private ResourceCacheManager() {
        this.initializing = new AtomicBoolean(true);
        this.updating = new AtomicBoolean(false);
        this.ready = false;
        this.forceRefresh = new AtomicBoolean(false);
        this.pendingRequests = new AtomicInteger(0);
        this.lastUpdateTime = new AtomicLong();
        scheduleInit();
    }

    /**
     * Uses the internal cache dir when settings ask for it. Otherwise it uses the external cache
     * dir, unless external storage is removable with a state other than a fixed value, or no
     * external cache dir exists. Two nested subdirectories are created under the chosen root.
     */
    public static File getCacheDir2() {
        if (cacheDir == null) {
            try {
                File rootDir;
                if (AdExpressSettings.useInternalCache()) {
                    rootDir = AdExpressContext.getInstance().getAdConfig().getContext().getCacheDir();
                } else {
                    if ((!StringDecryptor.decrypt("").equals(Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable()) || AdExpressContext.getInstance().getAdConfig().getContext().getExternalCacheDir() == null) {
                        rootDir = AdExpressContext.getInstance().getAdConfig().getContext().getCacheDir();
                    } else {
                        rootDir = AdExpressContext.getInstance().getAdConfig().getContext().getExternalCacheDir();
                    }
                }
                File parent = new File(rootDir, StringDecryptor.decrypt(""));
                File mainDir = new File(parent, StringDecryptor.decrypt(""));
                // cacheDir is stored whether or not mkdirs reports creating anything.
                mainDir.mkdirs();
                cacheDir = mainDir;
            } catch (Throwable e) {
                LogUtils.error(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), e);
            }
        }
        return cacheDir;
    }

    /**
     * The order matters. The disk load finishes before initializing is cleared, so update sees the
     * loaded cache. verifyFiles runs before updateNow, so ready reflects the files already on
     * disk. restart reuses this method and does not set initializing back to true.
     */
    private void scheduleInit() {
        ThreadPools.executeDefault(new PriorityTask(StringDecryptor.decrypt("")) {
            @Override
            public void run() {
                ExpressCache.loadFromDisk();
                ResourceCacheManager.this.initializing.set(false);
                ResourceCacheManager.this.verifyFiles();
                ResourceCacheManager.this.updateNow();
                // The config refresh is posted to the config's handler only when the network is
                // available.
                if (AdExpressContext.getInstance().getAdConfig() != null && NetworkUtils.isNetworkAvailable(AdExpressContext.getInstance().getAdConfig().getContext())) {
                    AdExpressContext.getInstance().getAdConfig().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (AdExpressContext.getInstance().getAdConfig() != null) {
                                AdExpressContext.getInstance().getAdConfig().refresh();
                            }
                        }
                    });
                }
            }
        }, 10);
    }

    /**
     * A null or invalid cached info returns early and leaves ready unchanged. Otherwise the first
     * resource whose file is missing or has a different MD5 stops the loop and clears the cache.
     * An empty resource list counts as valid.
     */
    private void verifyFiles() {
        LogUtils.info(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        TemplateInfo cachedInfo = ExpressCache.getCachedInfo();
        if (cachedInfo == null || !cachedInfo.isValid()) {
            LogUtils.info(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            return;
        }
        boolean isValid = true;
        for (ResourceItem r : cachedInfo.getResources()) {
            String url = r.getKey();
            String path = HashUtils.md5(url);
            // Files are named md5(key) inside the cache dir.
            File f = new File(getCacheDir2(), path);
            String currentHash = HashUtils.fileMd5(f);
            if (f.exists() && f.isFile() && r.getPath() != null && r.getPath().equals(currentHash)) {
                continue;
            }
            isValid = false;
            LogUtils.info(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + url + StringDecryptor.decrypt("") + f.getAbsolutePath());
            break;
        }
        if (!isValid) {
            ExpressCache.clearCache();
        }
        LogUtils.info(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + isValid);
        this.ready = isValid;
    }

    private void refreshIfStale() {
        // Example: with 2 pending requests and the last update 660000 ms ago, 660000 > 600000, so
        // update runs. getAndSet(0) empties the count even when the last update is too recent, and
        // those requests are then dropped.
        if (this.pendingRequests.getAndSet(0) > 0 && System.currentTimeMillis() - this.lastUpdateTime.get() > 600000) {
            updateNow();
        }
    }

    public boolean isReady() {
        return this.ready;
    }

    public TemplateInfo getSnapshot() {
        return ExpressCache.getCachedInfo();
    }

    /**
     * It passes false, so a call that arrives during a running update is not counted for a
     * follow-up.
     */
    public void updateNow() {
        update(false);
    }

    /**
     * After reset the next update ignores the version check, and ready stays false until
     * verifyFiles runs. updating is cleared even if an update is running.
     */
    public void reset() {
        this.forceRefresh.set(true);
        this.ready = false;
        this.updating.set(false);
    }

    public static ResourceCacheManager getInstance() {
        if (instance == null) {
            synchronized (ResourceCacheManager.class) {
                if (instance == null) {
                    instance = new ResourceCacheManager();
                }
            }
        }
        return instance;
    }

    public void restart() {
        scheduleInit();
    }

    public void setForceRefresh(boolean forceRefresh) {
        this.forceRefresh.set(forceRefresh);
    }

    /**
     * Exits early while initializing or updating, when the config's info is invalid (reporting
     * code 109), or when no force is set and the version is not newer. Otherwise it performs the
     * full download and cleanup.
     */
    public void update(final boolean queue) {
        if (this.initializing.get()) {
            LogUtils.info(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            return;
        }
        try {
            if (this.updating.get()) {
                if (queue) {
                    this.pendingRequests.getAndIncrement();
                }
                LogUtils.info(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + queue);
                return;
            }
            this.updating.set(true);
            TemplateInfo newInfo = AdExpressContext.getInstance().getAdConfig().getTemplateInfo();
            TemplateInfo cachedInfo = ExpressCache.getCachedInfo();
            if (newInfo == null || !newInfo.isValid()) {
                this.updating.set(false);
                reportStatus(109);
                LogUtils.info(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                return;
            } else if (!this.forceRefresh.getAndSet(false) && !ExpressCache.isVersionNewer(newInfo.getVersion())) {
                this.updating.set(false);
                this.lastUpdateTime.set(System.currentTimeMillis());
                LogUtils.info(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                return;
            } else {
                if (AdExpressContext.getInstance().getAdConfig() != null) {
                    // Destroying the pooled web views is posted to the config's handler, so it
                    // runs apart from the downloads that follow on this thread.
                    AdExpressContext.getInstance().getAdConfig().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            WebViewPool.getInstance().destroyAll();
                        }
                    });
                }
                List<ResourceItem> removeItems = new ArrayList();
                List<ResourceItem> addItems = new ArrayList();
                // An empty cache downloads everything, and an empty new list removes everything.
                // When both are empty, the first branch runs with nothing to add.
                if (cachedInfo == null || cachedInfo.getResources().isEmpty()) {
                    addItems.addAll(newInfo.getResources());
                    LogUtils.info(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                } else if (newInfo.getResources().isEmpty()) {
                    removeItems.addAll(cachedInfo.getResources());
                    LogUtils.info(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                } else {
                    // New or changed resources are downloaded, resources no longer listed are removed.
                    for (ResourceItem item : newInfo.getResources()) {
                        if (!cachedInfo.getResources().contains(item)) {
                            addItems.add(item);
                        } else {
                            ResourceItem old = ExpressCache.findResource(item.getKey());
                            // An item already listed still counts as changed when the cached entry
                            // with the same key has a different content hash.
                            if (old != null && item.getPath() != null && !item.getPath().equals(old.getPath())) {
                                addItems.add(item);
                            }
                        }
                    }
                    for (ResourceItem item : cachedInfo.getResources()) {
                        if (!newInfo.getResources().contains(item)) {
                            removeItems.add(item);
                        }
                    }
                    LogUtils.info(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                }
                for (ResourceItem item : addItems) {
                    String url = item.getKey();
                    String path = HashUtils.md5(url);
                    File f = new File(getCacheDir2(), path);
                    File flag = new File(f + StringDecryptor.decrypt(""));
                    // The old file and its companion flag file are deleted before each download,
                    // so the download writes into cacheDir/md5(key) from nothing.
                    if (f.exists()) {
                        try {
                            f.delete();
                        } catch (Throwable th) {
                        }
                    }
                    if (flag.exists()) {
                        try {
                            flag.delete();
                        } catch (Throwable th2) {
                        }
                    }
                    ResumableDownload download = AdExpressContext.getInstance().getAdConfig().newDownload();
                    download.setUrl(url);
                    download.setFilePaths(getCacheDir2().getAbsolutePath(), path);
                    NetResponse resp = download.downloadSync();
                    // One failed download aborts the whole update. Every file named in addItems is
                    // deleted, including those already fetched, and the cached info and ready stay
                    // as they were.
                    if (resp == null || !resp.isSuccessful() || resp.getFile() == null || !resp.getFile().exists()) {
                        this.updating.set(false);
                        deleteFiles(addItems);
                        LogUtils.info(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                        return;
                    }
                    LogUtils.info(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                }
                // The result of this call is not checked, and the update goes on either way.
                removeFile(newInfo.getMd5());
                for (ResourceItem item2 : removeItems) {
                    String path2 = HashUtils.md5(item2.getKey());
                    File f2 = new File(getCacheDir2(), path2);
                    File flag2 = new File(f2 + StringDecryptor.decrypt(""));
                    if (f2.exists()) {
                        try {
                            f2.delete();
                        } catch (Throwable th3) {
                        }
                    }
                    if (flag2.exists()) {
                        try {
                            flag2.delete();
                        } catch (Throwable th4) {
                        }
                    }
                }
                // The new info is stored and saved before verifyFiles, so the check covers the new
                // list. A mismatch there clears the cache again and leaves ready false.
                ExpressCache.updateCache(newInfo);
                ExpressCache.saveToDisk();
                LogUtils.info(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + newInfo.getVersion());
                verifyFiles();
                this.updating.set(false);
                // This runs after updating is cleared, so a follow-up update is not turned away by
                // the guard.
                refreshIfStale();
                this.lastUpdateTime.set(System.currentTimeMillis());
                return;
            }
        } catch (Throwable e) {
            // Clearing the flag on any throwable lets later updates run. lastUpdateTime is left
            // unchanged.
            this.updating.set(false);
            LogUtils.warn(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), e);
        }
    }

    // Downloads the given file; leftovers are deleted only if the download failed.
    private void removeFile(String url) {
        String path = HashUtils.md5(url);
        ResumableDownload download = AdExpressContext.getInstance().getAdConfig().newDownload();
        download.setUrl(url);
        download.setFilePaths(getCacheDir2().getAbsolutePath(), path);
        NetResponse resp = download.downloadSync();
        if (resp == null || !resp.isSuccessful() || resp.getFile() == null || !resp.getFile().exists()) {
            File f = new File(getCacheDir2(), path);
            File flag = new File(f + StringDecryptor.decrypt(""));
            if (f.exists()) {
                try {
                    f.delete();
                } catch (Throwable th) {
                }
            }
            if (flag.exists()) {
                try {
                    flag.delete();
                } catch (Throwable th2) {
                }
            }
        }
    }

    /**
     * The code is reported only when a reporter is present in the context.
     */
    private void reportStatus(int errorCode) {
        if (AdExpressContext.getInstance().getReporter() != null) {
            AdExpressContext.getInstance().getReporter().report(errorCode);
        }
    }

    /**
     * A null or empty list does nothing. For each item, the md5(key) file and its flag file are
     * deleted, and failed deletes are ignored.
     */
    private void deleteFiles(List<ResourceItem> list) {
        if (list != null && !list.isEmpty()) {
            for (ResourceItem r : list) {
                String path = HashUtils.md5(r.getKey());
                File f = new File(getCacheDir2(), path);
                File flag = new File(f + StringDecryptor.decrypt(""));
                if (f.exists()) {
                    try {
                        f.delete();
                    } catch (Throwable th) {
                    }
                }
                if (flag.exists()) {
                    try {
                        flag.delete();
                    } catch (Throwable th2) {
                    }
                }
            }
        }
    }
}
