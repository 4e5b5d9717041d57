/*
 * Static front end for a cache of template resource files: it reports whether the cached files are
 * ready, exposes the current TemplateInfo snapshot, and serves a cached file as a
 * WebResourceResponse. A file is served only when its resource key matches and the file's MD5
 * equals the hash stored for it. Template entries come from ExpressCacheManager. A successful
 * getCacheItem stamps the access time and saves the item on a background task, and the shared lock
 * makes those saves run one at a time.
 */
package com.bytedance.sdk.component.adexpress.cache;

import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import com.bytedance.sdk.component.adexpress.display2.RequestTypeResolver.RequestType;
import com.bytedance.sdk.component.adexpress.dynamic.layout.AssetJsonLoader;
import com.bytedance.sdk.component.adexpress.model.CacheItem;
import com.bytedance.sdk.component.adexpress.model.CacheRecord;
import com.bytedance.sdk.component.adexpress.model.TemplateInfo;
import com.bytedance.sdk.component.adexpress.model.TemplateInfo.ResourceItem;
import com.bytedance.sdk.component.executor.PriorityTask;
import com.bytedance.sdk.component.executor.ThreadPools;
import com.bytedance.sdk.component.utils.FileUtils;
import com.bytedance.sdk.component.utils.HashUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.beldetec.vpn.StringDecryptor;

import java.io.File;
import java.io.FileInputStream;
import java.util.Set;

import org.json.JSONObject;

public class ResourceCache {
    /**
     * Every saveItemAsync task takes this monitor, so no two saves to ExpressCacheStore run at
     * once.
     */
    static Object lock;


    static {
        lock = new Object();
    }

    /**
     * Calling getInstance here creates the manager on first use, which schedules its background
     * disk load. The JSON loader is then asked to load.
     */
    public static void clearAll() {
        ResourceCacheManager.getInstance();
        AssetJsonLoader.getInstance().loadJson();
    }

    public static void deleteCacheDir() {
        try {
            ExpressCache.clearCache();
            File cacheDir = ResourceCacheManager.getCacheDir2();
            if (cacheDir != null && cacheDir.exists()) {
                // Deleting the parent removes the whole subtree getCacheDir2 builds under the
                // cache root, not just the innermost directory.
                if (cacheDir.getParentFile() != null) {
                    FileUtils.deleteRecursively(cacheDir.getParentFile());
                } else {
                    FileUtils.deleteRecursively(cacheDir);
                }
            }
        } catch (Throwable th) {
        }
    }

    /**
     * The cache version reported is the store's table name.
     */
    public static String getCacheVersion() {
        return ExpressCacheStore.getTableName();
    }

    public static TemplateInfo getSnapshot() {
        return ResourceCacheManager.getInstance().getSnapshot();
    }

    public static boolean isCacheReady() {
        return ResourceCacheManager.getInstance().isReady();
    }

    public static String getSnapshotId() {
        if (getSnapshot() == null) {
            return null;
        }
        return getSnapshot().getUrl();
    }

    /**
     * Returns null for an empty url. The returned item already carries the new access time, while
     * its save to disk happens later on a pool thread.
     */
    public static CacheItem getCacheItem(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        CacheItem item = ExpressCacheManager.getInstance().getTemplate(url);
        if (item != null) {
            item.setLastAccessTime(Long.valueOf(System.currentTimeMillis()));
            saveItemAsync(item);
        }
        return item;
    }

    public static void putCacheRecord(CacheRecord record) {
        // The record's name field is passed as the second argument to cacheTemplate.
        ExpressCacheManager.getInstance().cacheTemplate(record, record.name);
    }

    /**
     * Unlike getCacheItem, this lookup leaves the access time untouched and saves nothing.
     */
    public static CacheItem findCacheItem(String url) {
        return ExpressCacheManager.getInstance().getTemplate(url);
    }

    private static void saveItemAsync(final CacheItem item) {
        // The task is submitted with priority 10, the same value the manager uses for its init
        // task.
        ThreadPools.executeDefault(new PriorityTask(StringDecryptor.decrypt("")) {
            @Override
            public void run() {
                synchronized (ResourceCache.lock) {
                    ExpressCacheStore.getInstance().save(item);
                }
            }
        }, 10);
    }

    /**
     * Returns null when the cache is not ready, no key matches, the hash differs, or the stream
     * cannot be opened. With an empty suffix the file name becomes md5(key), the same naming the
     * manager uses when it downloads. For example, key "a" is read from cacheDir/md5("a").
     */
    public static WebResourceResponse openCachedResponse(String key, RequestType type, String suffix) {
        File target = null;
        if (isCacheReady()) {
            // Only the first resource whose key matches is checked against its hash.
            for (ResourceItem r : getSnapshot().getResources()) {
                if (r.getKey() == null || !r.getKey().equals(key)) {
                    continue;
                }
                String name = HashUtils.md5(r.getKey());
                if (TextUtils.isEmpty(suffix)) {
                    suffix = name;
                }
                File f = new File(ResourceCacheManager.getCacheDir2(), suffix);
                String foundPath = HashUtils.fileMd5(f);
                // The resource's path field holds the expected MD5 of the file content, so it is
                // compared with the hash just computed.
                if (r.getPath() != null && r.getPath().equals(foundPath)) {
                    target = f;
                }
                break;
            }
        }
        if (target != null) {
            try {
                // The opened FileInputStream is handed to the WebResourceResponse, and whoever
                // reads the response reads from it.
                return new WebResourceResponse(type.getMimeType(), StringDecryptor.decrypt(""), new FileInputStream(target));
            } catch (Throwable e) {
                LogUtils.error(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), e);
            }
        }
        return null;
    }

    public static Set<String> getCachedKeys(String url) {
        return ExpressCacheManager.getInstance().queryKeys(url);
    }

    /**
     * Returns true only when params holds a value under the fixed key whose string form is
     * non-empty.
     */
    public static boolean hasValue(JSONObject params) {
        if (params == null) {
            return false;
        }
        Object path = params.opt(StringDecryptor.decrypt(""));
        if (path == null || TextUtils.isEmpty(path.toString())) {
            return false;
        }
        return true;
    }

}
