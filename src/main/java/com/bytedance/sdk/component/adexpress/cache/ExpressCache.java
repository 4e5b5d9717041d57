/*
 * Keeps one TemplateInfo in a static field and mirrors it to a JSON file in the directory given by
 * ResourceCacheManager.getCacheDir2(). loadFromDisk parses that file into the field, updateCache
 * replaces the field in memory with a valid info, and saveToDisk writes the field back through a
 * temporary file. clearCache deletes the file and each resource file named by HashUtils.hash of
 * its key, then empties the field. isVersionNewer and findResource read the field, so they only
 * see data after a load or update. getCachedInfo and updateCache synchronize on the class.
 */
package com.bytedance.sdk.component.adexpress.cache;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.model.TemplateInfo;
import com.bytedance.sdk.component.utils.HashUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.beldetec.vpn.StringDecryptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.json.JSONObject;

public class ExpressCache {
    /**
     * The single in-memory template shared by every static method here; null until a valid info is
     * loaded or supplied, and again after clearCache.
     */
    private static TemplateInfo cachedInfo;

    public static void loadFromDisk() {
        FileInputStream fis = null;
        try {
            File cacheDir = ResourceCacheManager.getCacheDir2();
            File infoFile = new File(cacheDir, StringDecryptor.decrypt(""));
            // A missing file reports length 0, so an absent or empty file takes the else branch
            // and leaves the field untouched.
            Long length = infoFile.length();
            TemplateInfo ti;
            if (length > 0 && infoFile.exists() && infoFile.isFile()) {
                byte[] b = new byte[length.intValue()];
                fis = new FileInputStream(infoFile);
                fis.read(b);
                String infoStr = new String(b, StringDecryptor.decrypt(""));
                // parse returns null for an invalid template, in which case the previously cached
                // info stays in place.
                ti = TemplateInfo.parse(new JSONObject(infoStr));
                if (ti != null) {
                    ExpressCache.cachedInfo = ti;
                    LogUtils.log(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + ExpressCache.cachedInfo.getVersion());
                }
            } else {
                LogUtils.log(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            }
        } catch (Throwable t) {
            // Any failure here, such as an unreadable file or malformed JSON, is only logged and
            // leaves cachedInfo unchanged.
            LogUtils.logError(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), t);
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException ignore) {

                }
            }
        }
    }

    public static synchronized TemplateInfo getCachedInfo() {
        return cachedInfo;
    }

    // Writes to a temporary file first, then replaces the cache file with it.
    public static void saveToDisk() {
        // The field is read once into a local, so the null check and the toJson call work on the
        // same object.
        TemplateInfo info = ExpressCache.cachedInfo;
        if (info == null) {
            LogUtils.log(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            return;
        }
        // toJson returns null both for an invalid info and when building the JSON fails, and the
        // isEmpty check stops both cases before any file is touched.
        String infoStr = info.toJson();
        if (TextUtils.isEmpty(infoStr)) {
            LogUtils.log(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            return;
        }

        File cacheDir = ResourceCacheManager.getCacheDir2();
        File infoFile = new File(cacheDir, StringDecryptor.decrypt(""));
        // The temporary file sits beside the cache file, its name being the cache path with a
        // suffix, so the rename stays within one directory.
        File infoFileTemp = new File(infoFile + StringDecryptor.decrypt(""));
        if (infoFileTemp.exists()) {
            infoFileTemp.delete();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(infoFileTemp);
            fos.write(infoStr.getBytes(StringDecryptor.decrypt("")));
            // The old file is removed only after the temporary file has been written, so a failed
            // write leaves the previous cache file in place.
            if (infoFile.exists()) {
                infoFile.delete();
            }
            infoFileTemp.renameTo(infoFile);
        } catch (Throwable t) {
            LogUtils.logError(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), t);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignore) {

                }
            }
        }
    }

    public static void clearCache() {
        // The in-memory info decides which resource files to delete; with nothing cached the
        // method returns at once and leaves any files on disk.
        TemplateInfo info = ExpressCache.getCachedInfo();
        if (info == null) {
            return;
        }
        File cacheDir = ResourceCacheManager.getCacheDir2();
        try {
            File infoFile = new File(cacheDir, StringDecryptor.decrypt(""));
            infoFile.delete();
        } catch (Throwable t) {

        }
        if (info.getResources() != null) {
            for (TemplateInfo.ResourceItem item : info.getResources()) {
                try {
                    // Resource files are named by the hash of their key; each delete has its own
                    // try, so one failure does not stop the rest.
                    String resFileName = HashUtils.hash(item.getKey());
                    File resFile = new File(cacheDir, resFileName);
                    resFile.delete();
                } catch (Throwable t) {

                }
            }
        }
        ExpressCache.cachedInfo = null;
    }

    // Returns true when nothing usable is cached or the given version is newer than the cached one.
    public static boolean isVersionNewer(final String serverVersion) {
        try {
            if (ExpressCache.getCachedInfo() == null || TextUtils.isEmpty(ExpressCache.getCachedInfo().getVersion())) {
                return true;
            }
            if (TextUtils.isEmpty(serverVersion)) {
                return false;
            }
            final String localVersion = ExpressCache.getCachedInfo().getVersion();
            // Both versions are split on the same separator and compared segment by segment, left
            // to right.
            final String[] itemsLocal = localVersion.split(StringDecryptor.decrypt(""));
            final String[] itemsNew = serverVersion.split(StringDecryptor.decrypt(""));
            final int length = Math.min(itemsNew.length, itemsLocal.length);
            for (int i = 0; i < length; i++) {
                // A longer segment counts as larger, which orders digit strings numerically: new
                // "10" against local "9" gives a difference of 1, so the result is true, whereas a
                // plain string comparison would rank "10" below "9".
                int lengthItem = itemsNew[i].length() - itemsLocal[i].length();
                if (lengthItem != 0) {
                    return lengthItem > 0;
                } else {
                    // Segments of equal length are compared as strings, which matches numeric
                    // order for digit strings of the same length.
                    final int s = itemsNew[i].compareTo(itemsLocal[i]);
                    if (s > 0) {
                        return true;
                    } else if (s < 0) {
                        return false;
                    } else {
                        // When every shared segment is equal, the version with more segments is
                        // newer: new ["1","2","1"] against local ["1","2"] returns true.
                        if (i == length - 1) {
                            return itemsNew.length > itemsLocal.length;
                        }
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        // Reached when a comparison step throws or when a split yields no segments.
        return false;
    }

    /**
     * A null or invalid info is ignored, so the previous cache survives.
     */
    public static synchronized void updateCache(TemplateInfo info) {
        if (info != null && info.isValid()) {
            ExpressCache.cachedInfo = info;
        }
    }

    /**
     * Returns the first cached resource whose key equals the given one, or null for an empty key,
     * no cache, or an invalid cached template.
     */
    public static TemplateInfo.ResourceItem findResource(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        if (ExpressCache.getCachedInfo() == null || ExpressCache.getCachedInfo().getResources() == null) {
            return null;
        }
        if (!ExpressCache.getCachedInfo().isValid()) {
            return null;
        }
        List<TemplateInfo.ResourceItem> resources = ExpressCache.getCachedInfo().getResources();
        for (TemplateInfo.ResourceItem item : resources) {
            if (item.getKey() != null && item.getKey().equals(key)) {
                return item;
            }
        }
        return null;
    }
}
