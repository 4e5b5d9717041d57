/*
 * Sends report JSON to upload endpoints held by SessionInfo. Most methods first write the entity
 * to a cache file in the data directory and delete that file only after a successful upload, so
 * failed reports stay on disk. enqueueAnr can attach per-process record files and a start-id file,
 * and enqueueWithFiles attaches given files plus native-library data. enqueueAsync instead uploads
 * on the worker thread without caching.
 */
package com.ralnevan.insight.upload;

import android.annotation.SuppressLint;
import android.content.Context;

import com.ralnevan.insight.AppContext;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.Npth;
import com.ralnevan.insight.loader.NativeLibCache;
import com.ralnevan.insight.runtime.ProcessRecords;
import com.ralnevan.insight.runtime.ProcessUtils;
import com.ralnevan.insight.runtime.TaskExecutor;
import com.ralnevan.insight.util.DebugLog;
import com.ralnevan.insight.util.FileUtils;
import com.ralnevan.insight.util.FlagChecker;
import com.ralnevan.insight.util.ProcessInfo;
import com.ralnevan.insight.util.StorageDirs;

import java.io.File;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import static com.beldetec.vpn.StringDecryptor.decrypt;

public class ReportQueue {
    @SuppressLint("StaticFieldLeak")
    private static volatile ReportQueue instance;
    private volatile Context context;

    private ReportQueue(Context ctx) {
        this.context = ctx;
    }

    /**
     * Created lazily with AppContext's context on first call, so AppContext must already hold a
     * context by then.
     */
    public static ReportQueue getInstance() {
        if (instance == null) {
            instance = new ReportQueue(AppContext.getContext());
        }
        return instance;
    }

    public void enqueue(JSONObject entity) {
        if (entity == null || entity.length() <= 0) {
            return;
        }

        try {
            String generateSessionId = SessionInfo.getDefaultEndpoint();
            // A failed upload or a thrown error leaves this cache file in place, since only
            // success deletes it.
            File cacheFile = new File(StorageDirs.getDataFile(context), StorageDirs.createFileName());
            FileUtils.writeJsonRecord(cacheFile, cacheFile.getName(),
                    generateSessionId, entity, SessionInfo.getDefaultOption());
            if (SessionInfo.upload(generateSessionId, entity.toString()).isSuccess()) {
                FileUtils.deleteRecursively(cacheFile);
            }
        } catch (Throwable e) {
            DebugLog.logWarnThrowable(e);
        }
    }

    public void enqueueAnr(JSONObject entity, long ts, boolean shouldUpload) {
        if (entity == null || entity.length() <= 0) {
            return;
        }
        try {
            String generateSessionId = SessionInfo.getEventEndpoint();
            File cacheFile = new File(StorageDirs.getDataFile(context),
                    AppContext.getCrashDirName(ts, CrashType.ANR, false, false));
            FileUtils.writeJsonRecord(cacheFile, cacheFile.getName(),
                    generateSessionId, entity, SessionInfo.getDefaultOption());

            // The record is cached even when shouldUpload is false or uploads are stopped. In
            // those cases only the extra fields and the upload are skipped.
            if (shouldUpload && !Npth.isStopUpload()) {
                entity.put(decrypt(""), decrypt(""));
                entity.put(decrypt(""), cacheFile.getName());
                FlagChecker.attachFlags(entity);

                File[] files;

                // In multi-process mode, each process record for ts except the current process's
                // own supplies a file, and two more slots are reserved at the end.
                if (ProcessUtils.isMultiProcess()) {
                    Map<String, ProcessRecords.Record> logcatSet = ProcessRecords.getRecords(ts, decrypt(""));
                    files = new File[logcatSet.size() + 2];
                    int i = 0;
                    for (Map.Entry<String, ProcessRecords.Record> entry : logcatSet.entrySet()) {
                        if (entry.getKey().equals(ProcessInfo.getProcessName(context))) {
                            continue;
                        }
                        files[i] = StorageDirs.getNamedFileInFiles(context, entry.getValue().fileName);
                        i++;
                    }
                } else {
                    files = new File[2];
                }

                // The last two slots always hold these files
                files[files.length - 1] = StorageDirs.getNamedFileInFiles(context, AppContext.getStartId());
                files[files.length - 2] = ProcessRecords.getRecordFile(ts);
                if (SessionInfo.uploadWithFiles(generateSessionId, entity.toString(), files).isSuccess()) {
                    FileUtils.deleteRecursively(cacheFile);
                    // After a successful upload the version directory is removed as well, unless a
                    // crash has been recorded.
                    if (!Npth.hasCrash()) {
                        FileUtils.deleteRecursively(StorageDirs.getVersionDir(AppContext.getContext()));
                    }
                }
            }
        } catch (Throwable ignore) {
        }
    }

    public boolean enqueueLaunch(long timestamp, JSONObject entity) {
        if (entity == null || entity.length() <= 0) {
            return false;
        }

        try {
            String generateSessionId = SessionInfo.getEventEndpoint();
            // The cache name comes from the app launch time, not from the timestamp parameter.
            File cacheFile = new File(StorageDirs.getDataFile(context),
                    StorageDirs.getLaunchFileName(AppContext.getLaunchTime()));
            FileUtils.writeJsonRecord(cacheFile, cacheFile.getName(),
                    generateSessionId, entity, SessionInfo.getLaunchOption());
            entity.put(decrypt(""), decrypt(""));
            FlagChecker.attachFlags(entity);
            // Returns true only when the upload succeeds and its cache file is deleted. Failures
            // return false and keep the file.
            if (SessionInfo.uploadEvent(generateSessionId, entity.toString()).isSuccess()) {
                FileUtils.deleteRecursively(cacheFile);
                return true;
            }
        } catch (Throwable e) {
            DebugLog.logWarnThrowable(e);
        }
        return false;
    }

    public void enqueueAsync(final JSONObject entity) {
        if (entity == null || entity.length() == 0) {
            return;
        }

        TaskExecutor.getWorker().post(new Runnable() {
            @Override
            public void run() {
                // Runs later on the worker thread and still uploads if adding the field throws.
                String sessionId = SessionInfo.getEventEndpoint();
                try {
                    entity.put(decrypt(""), decrypt(""));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SessionInfo.uploadEvent(sessionId, entity.toString());
            }
        });
    }

    public boolean enqueueWithFiles(JSONObject entity, File jsonFile, File zipCrash) {
        try {
            String generateSessionId = SessionInfo.getFileEndpoint();
            FlagChecker.attachFlags(entity);
            // No cache file is written here. The upload result is returned directly, and any
            // throwable is logged and reported as false.
            return SessionInfo.uploadWithFiles(generateSessionId,
                    entity.toString(), jsonFile, zipCrash, ProcessRecords.getRecordFile(System.currentTimeMillis()), new File(NativeLibCache.getFilesDirPath())).isSuccess();
        } catch (Throwable e) {
            DebugLog.logWarnThrowable(e);
        }
        return false;
    }
}
