/*
 * Decides when to refresh the upload configuration, using the last upload time recorded for each
 * key and stored as a properties file in the app's files directory. recordUpload stores the times
 * in memory, saveRecords writes them out together with a JSON log array, and isOverLimit reloads
 * them lazily. loadRecords applies a stored JSON array to the process configuration once;
 * checkLimit and checkLimitAsync call ConfigUploader.refresh when isOverLimit reports true.
 */
package com.ralnevan.insight.upload;

import android.util.Log;

import com.ralnevan.insight.AppContext;
import com.ralnevan.insight.entity.EntityBuilder;
import com.ralnevan.insight.runtime.ProcessUtils;
import com.ralnevan.insight.runtime.RuntimeConfig;
import com.ralnevan.insight.runtime.TaskExecutor;
import com.ralnevan.insight.util.DebugLog;
import com.ralnevan.insight.util.FileUtils;
import com.ralnevan.insight.util.StorageDirs;
import com.beldetec.vpn.StringDecryptor;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;

public class UploadThrottle {
    private static File cacheFile = null;
    private static String throttleKey = StringDecryptor.decrypt("");
    private static String throttleFileName = StringDecryptor.decrypt("");
    private static boolean loaded = false;
    private static boolean loadAttempted = false;
    /**
     * Maps each key to its last upload time as a decimal millisecond string; null until it is
     * first loaded or recorded.
     */
    private static Map<String, String> lastUploadTimes = null;

    public static void recordUpload(String key) {
        if (lastUploadTimes == null) {
            lastUploadTimes = new HashMap<>();
        }

        lastUploadTimes.put(key, String.valueOf(System.currentTimeMillis()));
    }


    /**
     * The two writes are wrapped separately, so the properties file is still written when writing
     * the log array fails.
     */
    public static void saveRecords(boolean IS_TEST, JSONArray logArray) {
        try {
            FileUtils.writeJsonArray(new File(StorageDirs.getFilesDirPath(AppContext.getContext()), StringDecryptor.decrypt("")), logArray, false);
        } catch (Exception e) {
        }

        try {
            FileUtils.writeProperties(getCacheFile(), lastUploadTimes);
        } catch (Throwable e) {
        }

    }

    static boolean isLoaded() {
        return loaded;
    }

    /**
     * Returns false only when at least the record limit of keys is stored and every one is within
     * its upload interval; fewer keys, no stored data or any error gives true.
     */
    static boolean isOverLimit(boolean useCache) {
        boolean ret = true;
        File file = getCacheFile();
        try {
            if (lastUploadTimes == null) {
                lastUploadTimes = FileUtils.loadProperties(file);
            }

            if (lastUploadTimes == null) {
                lastUploadTimes = new HashMap<>();
                ret = true;
            } else if (lastUploadTimes.size() >= EntityBuilder.getRecordLimit()) {
                ret = false;
                long currentTimeMillis = System.currentTimeMillis();
                Iterator<Map.Entry<String, String>> it = lastUploadTimes.entrySet().iterator();

                // over the limit once any record is older than its upload interval
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    try {
                        // A value that cannot be decoded is logged and skipped, so it neither sets
                        // nor clears ret.
                        long uploadTime = Long.decode(entry.getValue());
                        long outTime = RuntimeConfig.getUploadInterval(entry.getKey());
                        if (currentTimeMillis - uploadTime > outTime) {
                            ret = true;
                        }
                    } catch (Throwable error) {
                        DebugLog.logError(error);
                    }
                }

                DebugLog.logInfo(ret ? (Object) StringDecryptor.decrypt("") : (Object) StringDecryptor.decrypt(""));
            }
        } catch (Throwable e) {
            Log.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), e);
            ret = true;
        }

        return ret;
    }

    static boolean isLoading() {
        return loadAttempted;
    }

    /**
     * loadAttempted is set before the file check, so isLoading reports true even when no file
     * exists; loaded stays false in that case, and the next call tries again.
     */
    static void loadRecords() {
        if (loaded) {
            return;
        }

        loadAttempted = true;
        File sdLocalFile = new File(StorageDirs.getFilesDirPath(AppContext.getContext()), StringDecryptor.decrypt(""));
        if (!sdLocalFile.exists()) {
            return;
        }

        try {
            JSONArray array = new JSONArray(FileUtils.readFileText(sdLocalFile));
            ProcessUtils.applyConfig(array, false);
            loaded = true;
        } catch (Throwable error) {
            ProcessUtils.applyConfig(null, false);
        }
    }

    public static void checkLimit() {
        loadRecords();
        if (isOverLimit(false)) {
            ConfigUploader.refresh();
        }

    }

    /**
     * Unlike checkLimit, this runs on the worker thread and does not call loadRecords first.
     */
    public static void checkLimitAsync() {
        TaskExecutor.getWorker().post(new Runnable() {
            @Override
            public void run() {
                if (UploadThrottle.isOverLimit(false)) {
                    ConfigUploader.refresh();
                }
            }
        });
    }

    private static File getCacheFile() {
        if (cacheFile == null) {
            cacheFile = new File(StorageDirs.getFilesDirPath(AppContext.getContext()), StringDecryptor.decrypt(""));
        }

        return cacheFile;
    }
}
