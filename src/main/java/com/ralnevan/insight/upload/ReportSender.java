/*
 * Gathers crash reports saved on disk by earlier runs, groups them into batches by name, fills
 * each report with filters and context data, and uploads it. processAll scans the pending,
 * crash-data and native directories into batchMap and handles the unnamed current batch at once.
 * It then either stops or calls scheduleSend, which waits in 5-second steps until the network and
 * startup conditions allow sendPending. sendPending runs every batch's native crashes, then its
 * Java-side crashes, under one shared UploadLimiter, and then deletes the batch directories. stop
 * sets finished and clears batchMap, so later scheduleSend and sendPending calls return at once.
 */
package com.ralnevan.insight.upload;

import android.content.Context;
import android.text.TextUtils;

import com.ralnevan.insight.AppContext;
import com.ralnevan.insight.ApmLogger;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.Npth;
import com.ralnevan.insight.crash.CrashHandler;
import com.ralnevan.insight.database.UploadDatabase;
import com.ralnevan.insight.database.model.EventRecord;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.entity.CustomDataFiller;
import com.ralnevan.insight.entity.EntityBuilder;
import com.ralnevan.insight.entity.Header;
import com.ralnevan.insight.entity.ReportEntity;
import com.ralnevan.insight.files.FileCleaner;
import com.ralnevan.insight.launch.Serializer;
import com.ralnevan.insight.nativecrash.NativeCrashParser;
import com.ralnevan.insight.nativecrash.NativeImpl;
import com.ralnevan.insight.nativecrash.NativeIndexReader;
import com.ralnevan.insight.record.CrashEventRecorder;
import com.ralnevan.insight.runtime.HistoryTracker;
import com.ralnevan.insight.runtime.ProcessLogs;
import com.ralnevan.insight.runtime.ProcessUtils;
import com.ralnevan.insight.runtime.StartRecorder;
import com.ralnevan.insight.runtime.StateTracker;
import com.ralnevan.insight.runtime.TaskExecutor;
import com.ralnevan.insight.runtime.UploadLimiter;
import com.ralnevan.insight.util.FileUtils;
import com.ralnevan.insight.util.FlagChecker;
import com.ralnevan.insight.util.JsonUtils2;
import com.ralnevan.insight.util.NetworkUtils;
import com.ralnevan.insight.util.ProcessInfo;
import com.ralnevan.insight.util.StorageDirs;
import com.ralnevan.insight.util.StorageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ReportSender {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built object.
     */
    private static volatile ReportSender instance;
    private final Context context;
    List<File> pendingFiles = new ArrayList<>();
    List<File> doneFiles = new ArrayList<>();
    /**
     * Maps a batch name to its batch. processAll builds it and stop sets it to null, so
     * sendPending does nothing before the first scan or after the upload ends.
     */
    private HashMap<String, CrashBatch> batchMap;
    /**
     * Non-null only while processAll runs, which makes it the re-entry guard. It collects crash
     * directories whose names cannot be split into a batch name and times.
     */
    private CrashBatch currentBatch;
    /**
     * Cache for checkNativeEnabled: -1 not yet computed, 0 disabled, 1 enabled. It is computed
     * once for the life of the singleton.
     */
    private int nativeStatus = -1;
    /**
     * Set only by stop and never cleared, so once set this instance never sends again. It is
     * volatile because triggerSend reads it from the calling thread while the executor thread
     * writes it.
     */
    private volatile boolean finished = false;
    /**
     * Re-enters scheduleSend, so a postponed send keeps checking again every 5 seconds until it
     * can send or finished is set.
     */
    private Runnable delayedSendTask = new Runnable() {
        @Override
        public void run() {
            scheduleSend();
        }
    };
    /**
     * Posted by triggerSend so that sendPending runs on the TaskExecutor thread.
     */
    private Runnable sendTask = new Runnable() {
        @Override
        public void run() {
            sendPending();
        }
    };

    private ReportSender(Context context) {
        this.context = context;
    }

    /**
     * Builds the upload entity for one crash directory. A plain file is deleted and gives null; a
     * null type reads a ready-made entity; ANR content is returned as read. Every other type gets
     * times, header data, filters, the device id, the directory name, a state snapshot, a
     * start-time match, storage info and custom data. On any exception the directory is deleted
     * and whatever ret held so far is returned, which may be a partly filled entity.
     */
    private ReportEntity loadEntity(File reportDir, CrashType crashType, String batchName, long beginTime, long stopTime) {
        ReportEntity ret = null;
        try {
            if (reportDir.isFile()) {
                FileUtils.deleteRecursively(reportDir);
                return null;
            }
            boolean isLaunchCrash = crashType == CrashType.LAUNCH;
            if (crashType == null) {
                // A null type comes from a directory name that parseDirName could not classify.
                // The ready-made entity is stored in a file named like its directory, inside that
                // directory.
                return FileUtils.readReportEntity(new File(reportDir, reportDir.getName()).getAbsolutePath());
            }
            ret = FileUtils.buildReportEntity(reportDir, crashType);
            JSONObject allData = ret.getContent();
            if (ret.getContent() != null) {
                // ANR content skips all enrichment below and is uploaded as it was saved.
                if (crashType == CrashType.ANR) {
                    return ret;
                }

                allData.put(com.beldetec.vpn.StringDecryptor.decrypt(""), beginTime);
                allData.put(com.beldetec.vpn.StringDecryptor.decrypt(""), stopTime);
                // When the content has no header, one is built for the crash start time. For
                // launch crashes that have one, the header is removed from the content because the
                // wrapper built below puts it at the top level.
                JSONObject header = allData.optJSONObject(com.beldetec.vpn.StringDecryptor.decrypt(""));
                if (header == null) {
                    header = Header.create(this.context, beginTime).toJson();
                } else if (isLaunchCrash) {
                    allData.remove(com.beldetec.vpn.StringDecryptor.decrypt(""));
                }
                // If the header has no user value, a fixed default goes into the filter.
                String user = header.optString(com.beldetec.vpn.StringDecryptor.decrypt(""), null);
                CrashEntity.addFilter(allData, com.beldetec.vpn.StringDecryptor.decrypt(""), com.beldetec.vpn.StringDecryptor.decrypt(""), user != null ? user : com.beldetec.vpn.StringDecryptor.decrypt(""));

                JSONArray apiCrashArray = allData.optJSONArray(com.beldetec.vpn.StringDecryptor.decrypt(""));
                // The process log of the batch is filled in only when the saved array is missing
                // or empty.
                if (FileUtils.isJsonArrayEmpty(apiCrashArray)) {
                    allData.put(com.beldetec.vpn.StringDecryptor.decrypt(""), ProcessLogs.read(batchName));
                }

                CrashEntity.addFilter(allData, com.beldetec.vpn.StringDecryptor.decrypt(""), com.beldetec.vpn.StringDecryptor.decrypt(""), com.beldetec.vpn.StringDecryptor.decrypt(""));
                // The filter value is the text "true" or "false", depending on whether a field of
                // the content is non-empty.
                CrashEntity.addFilter(allData, com.beldetec.vpn.StringDecryptor.decrypt(""), com.beldetec.vpn.StringDecryptor.decrypt(""), String.valueOf(!JsonUtils2.isEmptyField(allData, com.beldetec.vpn.StringDecryptor.decrypt(""))));
                CrashEntity.addFilter(allData, com.beldetec.vpn.StringDecryptor.decrypt(""), com.beldetec.vpn.StringDecryptor.decrypt(""), String.valueOf(CrashEntity.getSessionFlag(batchName)));
                CrashEntity.addFilter(allData, com.beldetec.vpn.StringDecryptor.decrypt(""), com.beldetec.vpn.StringDecryptor.decrypt(""), String.valueOf(CrashEntity.getProcessFlag(batchName)));
                CrashEntity.addFilter(allData, com.beldetec.vpn.StringDecryptor.decrypt(""), com.beldetec.vpn.StringDecryptor.decrypt(""), String.valueOf(CrashEntity.getRuntimeFlag(batchName)));
                CrashEntity.addFilter(allData, com.beldetec.vpn.StringDecryptor.decrypt(""), com.beldetec.vpn.StringDecryptor.decrypt(""), String.valueOf(Header.getSdkFlag()));
                CrashEntity.addFilter(allData, com.beldetec.vpn.StringDecryptor.decrypt(""), com.beldetec.vpn.StringDecryptor.decrypt(""), String.valueOf(NativeImpl.getLoadState()));
                CrashEntity.addFilter(allData, com.beldetec.vpn.StringDecryptor.decrypt(""), com.beldetec.vpn.StringDecryptor.decrypt(""), String.valueOf(Header.getBuildFlag()));
                CrashEntity.addFilter(allData, com.beldetec.vpn.StringDecryptor.decrypt(""), com.beldetec.vpn.StringDecryptor.decrypt(""), String.valueOf(CrashEntity.getStartFlag(batchName)));
                CrashEntity.addFilter(allData, com.beldetec.vpn.StringDecryptor.decrypt(""), com.beldetec.vpn.StringDecryptor.decrypt(""), String.valueOf(NativeCrashParser.getInitState()));

                allData.put(com.beldetec.vpn.StringDecryptor.decrypt(""), Serializer.getDeviceId(this.context));
                allData.put(com.beldetec.vpn.StringDecryptor.decrypt(""), reportDir.getName());
                allData.put(com.beldetec.vpn.StringDecryptor.decrypt(""), StateTracker.Snapshot.capture());
                try {
                    // A start time that is missing or not numeric makes parseLong throw, and the
                    // catch below writes fallback values instead.
                    String lastVersion = StartRecorder.findStartTime(beginTime, batchName);
                    long versionStart = Long.parseLong(lastVersion);
                    String versionDesc;
                    // Start records within one minute of the crash count as a match.
                    if (Math.abs(versionStart - beginTime) < 60000L) {
                        // Example: with beginTime 1,000,000 and a recorded start of 1,045,000 the
                        // gap is 45,000 ms, so this branch is taken. A start of 1,070,000 gives
                        // 70,000 ms and takes the other branch.
                        versionDesc = com.beldetec.vpn.StringDecryptor.decrypt("");
                    } else {
                        versionDesc = com.beldetec.vpn.StringDecryptor.decrypt("");
                    }
                    CrashEntity.addFilter(allData, com.beldetec.vpn.StringDecryptor.decrypt(""),
                            com.beldetec.vpn.StringDecryptor.decrypt(""), versionDesc);
                    allData.put(com.beldetec.vpn.StringDecryptor.decrypt(""), String.valueOf(versionStart));
                } catch (Throwable e) {
                    allData.put(com.beldetec.vpn.StringDecryptor.decrypt(""), com.beldetec.vpn.StringDecryptor.decrypt(""));
                    CrashEntity.addFilter(allData, com.beldetec.vpn.StringDecryptor.decrypt(""),
                            com.beldetec.vpn.StringDecryptor.decrypt(""),
                            com.beldetec.vpn.StringDecryptor.decrypt(""));
                }
                allData.put(com.beldetec.vpn.StringDecryptor.decrypt(""), com.beldetec.vpn.StringDecryptor.decrypt(""));

                // Storage info is added only when the content lacks it, and it is read through the
                // application context held by AppContext.
                if (allData.opt(com.beldetec.vpn.StringDecryptor.decrypt("")) == null) {
                    CrashEntity.putStorageInfo(allData, StorageUtils.getStorageInfo(AppContext.getContext()));
                }

                // A header that Header reports as incomplete adds one more fixed filter to the
                // report.
                if (Header.isIncomplete(header)
                ) {
                    CrashEntity.addFilter(allData, com.beldetec.vpn.StringDecryptor.decrypt(""), com.beldetec.vpn.StringDecryptor.decrypt(""), com.beldetec.vpn.StringDecryptor.decrypt(""));
                }

                CustomDataFiller.fill(allData);
                ret.getContent().put(com.beldetec.vpn.StringDecryptor.decrypt(""), com.beldetec.vpn.StringDecryptor.decrypt(""));
                if (isLaunchCrash) {
                    // Launch crashes are wrapped in a list together with the header.
                    JSONObject ret_2 = new JSONObject();
                    // The array holds exactly one element, the whole crash content. processBatch
                    // reads element 0 of it back to add its filters.
                    JSONArray fakeCrash = new JSONArray();
                    allData.put(com.beldetec.vpn.StringDecryptor.decrypt(""), com.beldetec.vpn.StringDecryptor.decrypt(""));
                    // Moves the value stored under one key of the content to another key. The
                    // value is removed and written back within the same call.
                    allData.put(com.beldetec.vpn.StringDecryptor.decrypt(""), allData.remove(com.beldetec.vpn.StringDecryptor.decrypt("")));
                    fakeCrash.put(allData);
                    ret_2.put(com.beldetec.vpn.StringDecryptor.decrypt(""), fakeCrash);
                    ret_2.put(com.beldetec.vpn.StringDecryptor.decrypt(""), header);
                    ret.setContent(ret_2);
                } else {
                    // Content that is not a launch crash stays as it is, with the integer 1 stored
                    // under a fixed key.
                    allData.put(com.beldetec.vpn.StringDecryptor.decrypt(""), 1);
                }
            } else {
                // Content that is null is dropped together with its directory. ret is still
                // returned, and processBatch skips it because its content is null.
                FileUtils.deleteRecursively(reportDir);
            }
        } catch (Throwable e) {
            FileUtils.deleteRecursively(reportDir);
            ApmLogger.getInstance().reportError(com.beldetec.vpn.StringDecryptor.decrypt(""), e);
        }

        return ret;
    }

    /**
     * Lazily creates the single instance with double-checked locking, using the context from
     * AppContext at the first call.
     */
    public static ReportSender getInstance() {
        if (instance == null) {
            synchronized (ReportSender.class) {
                if (instance == null) {
                    instance = new ReportSender(AppContext.getContext());
                }
            }
        }
        return instance;
    }

    /**
     * Returns the parser's cached result when it is non-empty. Otherwise it runs three checks in
     * order (valid, has crash info, not skipped), cleans up the parser and returns null on the
     * first failure, and only then parses and builds a new result.
     */
    private JSONObject getNativeObject(NativeCrashParser parser) {
        JSONObject ret = parser.getCachedResult();
        if (ret == null || ret.length() == 0) {
            if (AppContext.isDebugMode()) {
                parser.printDebugInfo();
            }
            if (!parser.isValid()) {
                parser.cleanup();
                return null;
            }
            if (!parser.hasCrashInfo()) {
                parser.cleanup();
                return null;
            }
            if (parser.shouldSkip()) {
                parser.cleanup();
                return null;
            }

            parser.parse();
            ret = parser.buildResult();
        }
        return ret;
    }

    /**
     * Deletes the batch's named directory under the files directory. sendPending calls it for
     * every batch only after both upload passes have run.
     */
    private void deleteBatchDir(CrashBatch batch) {
        File file = StorageDirs.getNamedFileInFiles(context, batch.name);
        FileUtils.deleteRecursively(file);
    }

    /**
     * Uploads every Java-side crash of a batch. With allow true each file needs only limiter
     * approval. With allow false only batch.selected goes out normally, and the other files are
     * first tagged with code 2010 and extra filters. Each uploaded directory is then deleted, and
     * if deletion fails its path is stored so scanCrashDirs removes it on the next scan.
     */
    private void processBatch(CrashBatch batch, boolean allow, UploadLimiter limiter) {
        if (batch.javaCrashes.isEmpty()) {
            return;
        }
        // processNativeBatch has already set selected for this batch. If it picked a native crash,
        // no Java file matches, so with allow false every Java file takes the tagged path.
        if (batch.selected == null) {
            batch.selected = batch.earliest;
        }
        for (CrashFile file : batch.javaCrashes) {
            try {
                File crash = file.file;
                CrashType type = file.type;
                ReportEntity entity = loadEntity(crash, type, batch.name, file.time, file.endTime);
                JSONObject all;
                if (entity == null || (all = entity.getContent()) == null) {
                    FileUtils.deleteRecursively(crash);
                    continue;
                }

                // Reports that lack this nested object are discarded, because the tagging below
                // writes into it.
                JSONObject base = all.optJSONObject(com.beldetec.vpn.StringDecryptor.decrypt(""));
                if (base == null) {
                    FileUtils.deleteRecursively(crash);
                    continue;
                }

                // Ready-made entities are posted as stored when their entity file exists or their
                // name has fewer than 5 parts. The directory is deleted only if the post succeeds,
                // so a failed post is retried on a later scan.
                if (type == null) {
                    String fileName = crash.getName();
                    File zipFile = new File(crash, fileName);
                    if (zipFile.exists() || crash.getName().split(com.beldetec.vpn.StringDecryptor.decrypt("")).length < 5) {
                        if (SessionInfo.post(entity.getUrl(), all.toString()).isSuccess()) {
                            FileUtils.deleteRecursively(crash);
                        }
                        continue;
                    }
                }
                // Every upload needs a log file. Without one the directory is dropped.
                File logFile = EntityBuilder.getLogFile(crash);
                if (!logFile.exists()) {
                    FileUtils.deleteRecursively(crash);
                    continue;
                }
                String logContents;
                JSONArray logData;
                // A log that cannot be read or parsed skips this file without deleting it, so the
                // file is scanned again next time.
                try {
                    logContents = FileUtils.readFileText(logFile);
                    logData = new JSONArray(logContents);
                } catch (Throwable e) {
                    continue;
                }

                JSONObject log = all;
                // Launch content is wrapped by loadEntity, so its filters go onto the single crash
                // item inside the wrapper rather than onto the wrapper itself.
                if (type == CrashType.LAUNCH) {
                    JSONArray crashItems = (JSONArray) all.opt(com.beldetec.vpn.StringDecryptor.decrypt(""));
                    log = crashItems.optJSONObject(0);
                }
                // Names that contain a fixed marker never take the normal path. When the limiter
                // rejects the value it is keyed on, the crash is deleted without being uploaded.
                if ((allow || batch.selected == file) && !file.fileName.contains(com.beldetec.vpn.StringDecryptor.decrypt(""))) {
                    if (limiter != null && !limiter.tryAcquire(log.optString(com.beldetec.vpn.StringDecryptor.decrypt(""), com.beldetec.vpn.StringDecryptor.decrypt("")))) {
                        FileUtils.deleteRecursively(file.file);
                        continue;
                    }
                } else {
                    // The old value of a field in base is saved as a filter before being
                    // overwritten with 2010. Errors here are only logged, and the file is still
                    // uploaded below.
                    try {
                        CrashEntity.addFilter(log, com.beldetec.vpn.StringDecryptor.decrypt(""), com.beldetec.vpn.StringDecryptor.decrypt(""), String.valueOf(base.opt(com.beldetec.vpn.StringDecryptor.decrypt(""))));
                        CrashEntity.addFilter(log, com.beldetec.vpn.StringDecryptor.decrypt(""), com.beldetec.vpn.StringDecryptor.decrypt(""), String.valueOf(file.fileName.contains(com.beldetec.vpn.StringDecryptor.decrypt(""))));
                        base.put(com.beldetec.vpn.StringDecryptor.decrypt(""), 2010);
                    } catch (Throwable e) {
                        ApmLogger.getInstance().reportError(com.beldetec.vpn.StringDecryptor.decrypt(""), e);
                    }
                }

                CrashEntity.addFilter(log, com.beldetec.vpn.StringDecryptor.decrypt(""), com.beldetec.vpn.StringDecryptor.decrypt(""), batch.name);
                // count comes from the native index length read by scanPendingDirs. It stays 0 for
                // batches that have no pending directory.
                CrashEntity.addFilter(log, com.beldetec.vpn.StringDecryptor.decrypt(""), com.beldetec.vpn.StringDecryptor.decrypt(""), String.valueOf(batch.count));
                CrashEntity.addFilter(log, com.beldetec.vpn.StringDecryptor.decrypt(""), com.beldetec.vpn.StringDecryptor.decrypt(""), log.optString(com.beldetec.vpn.StringDecryptor.decrypt(""), com.beldetec.vpn.StringDecryptor.decrypt("")));
                FlagChecker.check(all);
                final File fCrash = crash;
                // split may call back several times. Each piece is posted with an attachment from
                // the crash directory and the batch directory.
                EntityBuilder.split(all, logData, new EntityBuilder.Callback() {
                    @Override
                    public void onSplit(JSONObject v) {
                        SessionInfo.postWithAttachments(entity.getUrl(), v.toString(), new File(fCrash, com.beldetec.vpn.StringDecryptor.decrypt("")), StorageDirs.getNamedFileInFiles(context, batch.name));
                    }
                });
                // A failed delete leaves the directory behind. Its recorded path makes the next
                // scanCrashDirs delete it instead of uploading it again.
                if (!FileUtils.deleteRecursively(crash)) {
                    UploadDatabase.getInstance().insert(EventRecord.fromPath(crash.getAbsolutePath()));
                }
                CrashListener.dispatch(type, all);
            } catch (Throwable e) {
                ApmLogger.getInstance().reportError(com.beldetec.vpn.StringDecryptor.decrypt(""), e);
                FileUtils.deleteRecursively(file.file);
            }
        }
    }

    private void skipFile(File file, CrashBatch batch) {
    }

    /**
     * Reads at most the first 5 entries of the cache directory, in listFiles order. Matching
     * directories become batches, with count set from their native index. Any other entry, and any
     * entry that throws, is deleted.
     */
    private void scanPendingDirs(HashMap<String, CrashBatch> batches) {
        File cacheDir = StorageDirs.getCacheFile(context);
        File[] files = cacheDir.listFiles();
        if (files == null || files.length == 0) {
            return;
        }
        for (int i = 0; i < files.length && i <5; i++) {
            File child = files[i];
            try {
                if (child.isDirectory()
                        && child.getName().endsWith(com.beldetec.vpn.StringDecryptor.decrypt("")
                )) {
                    String name = child.getName();
                    CrashBatch batch = batches.get(name);
                    if (batch == null) {
                        batch = new CrashBatch(name);
                        batches.put(name, batch);
                    }
                    JSONArray index = NativeIndexReader.read(StorageDirs.getIndexFile(child), StorageDirs.getSessionFile(child));
                    batch.count = index.length();
                    // A batch with an empty index stays in the map, so batchMap is non-empty and
                    // processAll schedules a send.
                    if (batch.count <= 0) {
                        continue;
                    }
                    try {
                        FileUtils.writeJsonArray(StorageDirs.getLockFile(child), index, false);
                    } catch (Throwable e) {
                        // ignored
                    }
                } else {
                    FileUtils.deleteRecursively(child);
                }
            } catch (Throwable e) {
                ApmLogger.getInstance().reportError(com.beldetec.vpn.StringDecryptor.decrypt(""), e);
                FileUtils.deleteRecursively(child);
            }
        }
    }

    /**
     * Reads at most the first 5 entries of the SDK directory. Each matching directory is added as
     * a native crash to the batch of the same name, and any other entry is deleted.
     */
    private void scanNativeDirs(HashMap<String, CrashBatch> batches, CrashBatch currentBatch) {
        File cacheDir = StorageDirs.getSdkDirFor(context);
        File[] nativeFiles = cacheDir.listFiles();
        if (nativeFiles == null || nativeFiles.length == 0) {
            return;
        }
        for (int i = 0; i < nativeFiles.length && i < 5; i++) {
            File nativeEventFile = nativeFiles[i];
            try {
                if (nativeEventFile.isDirectory()
                        && nativeEventFile.getName().endsWith(com.beldetec.vpn.StringDecryptor.decrypt("")
                )) {
                    String name = nativeEventFile.getName();
                    CrashBatch batch = batches.get(name);
                    if (batch == null) {
                        batch = new CrashBatch(name);
                        batches.put(name, batch);
                    }
                    batch.nativeCrashes.add(new CrashFile(nativeEventFile, CrashType.NATIVE));
                } else {
                    FileUtils.deleteRecursively(nativeEventFile);
                }
            } catch (Throwable e) {
                ApmLogger.getInstance().reportError(com.beldetec.vpn.StringDecryptor.decrypt(""), e);
                FileUtils.deleteRecursively(nativeEventFile);
            }
        }
    }

    /**
     * Sorts one crash directory into a batch by splitting its name. Directories whose names cannot
     * be used go into currentBatch with a null type, and names without the expected suffix are
     * deleted. Known crash kinds set the type; an unknown kind keeps the type null but still joins
     * its named batch.
     */
    private void parseDirName(HashMap<String, CrashBatch> batches, CrashBatch currentBatch, File nativeEventFile, String name) {
        long begin = -1;
        long end = 0;
        CrashType type = null;
        if (name.endsWith(com.beldetec.vpn.StringDecryptor.decrypt(""))) {
            // Name parts: [0] start time, [1] crash kind, [2] batch name, [4] end time.
            String[] lines = name.split(com.beldetec.vpn.StringDecryptor.decrypt(""));
            // Example: a name that splits into 4 parts, or one whose part 0 or part 4 is not a
            // number, is handled at once by processAll as a ready-made entity.
            if (lines.length < 5) {
                currentBatch.javaCrashes.add(new CrashFile(nativeEventFile, type));
                return;
            }
            try {
                begin = Long.parseLong(lines[0]);
                end = Long.parseLong(lines[4]);
            } catch (Throwable e) {
                currentBatch.javaCrashes.add(new CrashFile(nativeEventFile, type));
                ApmLogger.getInstance().reportError(com.beldetec.vpn.StringDecryptor.decrypt(""), new RuntimeException(com.beldetec.vpn.StringDecryptor.decrypt("") + name));
                return;
            }
            String batchName = lines[2];
            String crashKind = lines[1];
            // The hash is compared first as a quick filter, and equals then confirms the exact
            // kind.
            int hashCode = crashKind.hashCode();
            if (hashCode == -1109843021 && crashKind.equals(com.beldetec.vpn.StringDecryptor.decrypt(""))) {
                type = CrashType.LAUNCH;
            } else if (hashCode == 3254818 && crashKind.equals(com.beldetec.vpn.StringDecryptor.decrypt(""))) {
                type = CrashType.JAVA;
            } else if (hashCode == 96741 && crashKind.equals(com.beldetec.vpn.StringDecryptor.decrypt(""))) {
                type = CrashType.ANR;
            }
            CrashBatch batch = batches.get(batchName);
            if (batch == null) {
                batch = new CrashBatch(batchName);
                batches.put(batchName, batch);
            }
            CrashFile file = new CrashFile(nativeEventFile, begin, type);
            file.endTime = end;
            // earliest ends up as the typed, non-ANR file without the marker that has the smallest
            // start time. For example, times 200 then 150 leave 150 as earliest, in either order.
            if ((batch.earliest == null || batch.earliest.time > file.time) && type != null && type != CrashType.ANR && !name.contains(com.beldetec.vpn.StringDecryptor.decrypt(""))) {
                batch.earliest = file;
            }
            batch.javaCrashes.add(file);
        } else {
            FileUtils.deleteRecursively(nativeEventFile);
        }
    }

    /**
     * Returns false when the directory cannot be listed. Otherwise it returns true on the first
     * non-empty name that passes the suffix check.
     */
    private boolean hasEntries(File dir) {
        String[] files = dir.list();
        if (files == null) {
            return false;
        }
        for (String file : files) {
            if (!TextUtils.isEmpty(file) && file.endsWith("")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Parses and uploads the native crashes of a batch. With background true each parsed crash
     * needs only limiter approval. Otherwise the first crash seen, or one older than the current
     * selection, becomes selected and needs the limiter. A later crash, or any crash after one was
     * selected, is tagged with 2010 and still uploaded.
     */
    private void processNativeBatch(CrashBatch batch, boolean background, UploadLimiter limiter) {
        // With no native crashes, only the selection is set to earliest, so processBatch sees the
        // same value it would default to.
        if (batch.nativeCrashes.size() <= 1 && batch.nativeCrashes.isEmpty()) {
            batch.selected = batch.earliest;
            return;
        }
        // The network is checked once per batch. Without a network, crashes are parsed and passed
        // to the listener, but they are not uploaded or marked.
        boolean hasNetwork = NetworkUtils.isNetworkAvailable(context);
        batch.selected = batch.earliest;
        // One parser serves the whole loop, and load switches it to each crash directory in turn.
        NativeCrashParser parser = new NativeCrashParser(context);
        for (CrashFile file : batch.nativeCrashes) {
            File nativeCrash = file.file;
            try {
                parser.load(nativeCrash);
                JSONObject header = getNativeObject(parser);
                if (header == null || header.length() == 0) {
                    parser.cleanup();
                    continue;
                }
                if (header.length() == 0) {
                    continue;
                }


                // Example: if earliest is a Java crash at time 500, a native crash at 400 with
                // handled false replaces it and sets handled. A later native crash at 600 is then
                // tagged 2010.
                if (!background) {
                    long crashTime = header.optLong(com.beldetec.vpn.StringDecryptor.decrypt(""));
                    if (batch.selected == null) {
                        batch.selected = file;
                        batch.handled = true;
                        if (limiter != null && !limiter.tryAcquire(com.beldetec.vpn.StringDecryptor.decrypt(""))) {
                            parser.cleanup();
                            continue;
                        }
                    } else if (batch.handled || crashTime >= batch.selected.time) {
                        JSONObject filters = header.optJSONObject(com.beldetec.vpn.StringDecryptor.decrypt(""));
                        CrashEntity.addFilter(header, com.beldetec.vpn.StringDecryptor.decrypt(""), com.beldetec.vpn.StringDecryptor.decrypt(""), String.valueOf(filters.opt(com.beldetec.vpn.StringDecryptor.decrypt(""))));
                        // The previous value is saved as a filter first, so the original is still
                        // in the report after the overwrite.
                        filters.put(com.beldetec.vpn.StringDecryptor.decrypt(""), 2010);
                    } else {
                        batch.selected = file;
                        if (limiter != null && !limiter.tryAcquire(com.beldetec.vpn.StringDecryptor.decrypt(""))) {
                            parser.cleanup();
                            continue;
                        }
                        if (!hasEntries(nativeCrash)) {
                            skipFile(nativeCrash, batch);
                        }
                        batch.handled = true;
                    }
                } else {
                    if (limiter != null && !limiter.tryAcquire(com.beldetec.vpn.StringDecryptor.decrypt(""))) {
                        parser.cleanup();
                        continue;
                    }
                }

                CrashEntity.addFilter(header, com.beldetec.vpn.StringDecryptor.decrypt(""), com.beldetec.vpn.StringDecryptor.decrypt(""), batch.name);
                CrashEntity.addFilter(header, com.beldetec.vpn.StringDecryptor.decrypt(""), com.beldetec.vpn.StringDecryptor.decrypt(""), header.optString(com.beldetec.vpn.StringDecryptor.decrypt(""), com.beldetec.vpn.StringDecryptor.decrypt("")));
                if (hasNetwork) {
                    UploadMonitor.CrashInfo mapping = new UploadMonitor.CrashInfo(header, CrashType.NATIVE);
                    long crashTime = mapping.getCrashTime();

                    // A crash time of -1 means the header had none. The current time is used so
                    // that the history query still has a moment to look up.
                    if (crashTime == -1) {
                        long batchTime = System.currentTimeMillis();
                        crashTime = batchTime;
                    }
                    JSONArray images = HistoryTracker.getInstance().query(crashTime);
                    JSONArray history = EntityBuilder.buildHistory(mapping.getProcessName(), mapping.getThreadName(), images);
                    final File fCrash = nativeCrash;
                    EntityBuilder.split(header, history, new EntityBuilder.Callback() {
                        @Override
                        public void onSplit(JSONObject v) {
                            ReportQueue.getInstance().enqueueWithFiles(v, fCrash, StorageDirs.getNamedFileInFiles(context, batch.name));
                        }
                    });
                    // When cleanup reports false, the crash is marked as uploaded instead.
                    if (!parser.cleanup()) {
                        parser.markUploaded();
                    }
                }
                CrashListener.dispatch(CrashType.NATIVE, header);
            } catch (Throwable e) {
                ApmLogger.getInstance().reportError(com.beldetec.vpn.StringDecryptor.decrypt(""), e);
                FileUtils.deleteRecursively(nativeCrash);
            }
        }
    }

    /**
     * Walks the data directory in reverse name order with no cap on entries. Paths stored after a
     * failed delete are removed now. Entries that hold a native crash, or that CrashHandler has
     * marked, are left alone. Other directories are sorted by parseDirName and plain files are
     * deleted.
     */
    private void scanCrashDirs(HashMap<String, CrashBatch> batches, CrashBatch currentBatch) {
        File dataDir = StorageDirs.getDataFile(context);
        File[] entries = dataDir.listFiles();
        if (entries == null) {
            return;
        }
        Arrays.sort(entries, Collections.reverseOrder());
        for (int i = 0; i < entries.length; i++) {
            File entry = entries[i];
            try {
                if (UploadDatabase.getInstance().contains(entry.getAbsolutePath())) {
                    FileUtils.deleteRecursively(entry);
                    continue;
                }

                if (FileUtils.hasNativeCrash(entry) || CrashHandler.getInstance().isMarked(entry.getName())) {
                    continue;
                }


                if (!entry.isFile()) {
                    String name = entry.getName();
                    parseDirName(batches, currentBatch, entry, name);
                } else {
                    FileUtils.deleteRecursively(entry);
                }
            } catch (Throwable e) {
                ApmLogger.getInstance().reportError(com.beldetec.vpn.StringDecryptor.decrypt(""), e);
            }
        }
    }

    private void clearTempDir(HashMap<String, CrashBatch> batches, CrashBatch currentBatch) {
        // Deletes the whole log location that StorageDirs returns for this context.
        FileUtils.deleteRecursively(StorageDirs.getLogFile(context));
    }

    /**
     * Runs one scan and the immediate pass, and returns at once if a scan is already running.
     * scanPendingDirs runs first so its count values stay on the batch objects that later scans
     * look up by name. currentBatch is never added to batchMap, so its unnamed crashes are sent
     * right away with no limiter and never wait for scheduleSend.
     */
    private void processAll() {
        if (currentBatch != null) {
            return;
        }
        currentBatch = new CrashBatch(com.beldetec.vpn.StringDecryptor.decrypt(""));
        batchMap = new HashMap<>();
        scanPendingDirs(batchMap);
        scanCrashDirs(batchMap, currentBatch);
        clearTempDir(batchMap, currentBatch);
        scanNativeDirs(batchMap, currentBatch);
        processNativeBatch(currentBatch, true, null);
        processBatch(currentBatch, true, null);
        currentBatch = null;
        // Nothing found ends the sender at once. Otherwise sending waits for network and startup
        // conditions.
        if (batchMap.isEmpty()) {
            stop();
        } else {
            scheduleSend();
        }
    }

    /**
     * No network ends the sender for good, because stop sets finished and nothing clears it. The
     * native pass runs over all batches before the Java pass, because it sets the selection that
     * processBatch reads. The shared limiter is saved only after every batch has gone through it.
     */
    private void sendPending() {
        if (finished) {
            return;
        }
        if (batchMap == null) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(this.context)) {
            stop();
            return;
        }
        boolean hasNative = checkNativeEnabled();

        UploadLimiter pts = new UploadLimiter(context);
        for (CrashBatch batch : batchMap.values()) {
            processNativeBatch(batch, hasNative, pts);
        }
        for (CrashBatch batch : batchMap.values()) {
            processBatch(batch, hasNative, pts);
        }
        for (CrashBatch batch : batchMap.values()) {
            deleteBatchDir(batch);
        }
        pts.save();
        StartRecorder.reset();
        stop();
    }

    /**
     * Ends this sender: later scheduleSend, sendPending and triggerSend calls do nothing, and the
     * native layer is told that uploading is over.
     */
    private void stop() {
        finished = true;
        batchMap = null;
        NativeImpl.onUploadFinished();
    }

    /**
     * Sends at once when there is a network and the startup hold does not apply, and otherwise
     * tries again in 5 seconds. Example: 3,000 ms after init, with the APM config present and no
     * crash recorded, the send is put off. At 6,000 ms it goes ahead.
     */
    private void scheduleSend() {
        if (finished) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(this.context) || (System.currentTimeMillis() - AppContext.getInitTime() <= 5000L && AppContext.getConfigManager().isApmExists() && !Npth.hasCrash())) {
            TaskExecutor.getInstance().postDelayed(delayedSendTask, 5000L);
        } else {
            sendPending();
        }
    }

    /**
     * Reads the two ProcessUtils conditions only on the first call. Later changes to them are
     * ignored.
     */
    private boolean checkNativeEnabled() {
        if (nativeStatus == -1) {
            if (!ProcessUtils.isInitialized() || !ProcessUtils.isUploadEnabled()) {
                nativeStatus = 0;
            } else {
                nativeStatus = 1;
            }
        }
        return nativeStatus == 1;
    }

    /**
     * Handles at most the first 5 entries of the state directory. Files with the suffix go to
     * CrashEventRecorder; the others are read as saved reports and posted. A successful post
     * deletes both the state file and the report's file, an unreadable report is deleted, and a
     * failed post keeps both for a later call.
     */
    private void cleanExpired() {
        File dir = StorageDirs.getStateFile(context);
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (int i = 0; i < files.length && i < 5; i++) {
            File file = files[i];
            if (file.getName().endsWith(com.beldetec.vpn.StringDecryptor.decrypt(""))) {
                CrashEventRecorder.getInstance().record(file.getAbsolutePath());
            } else {
                try {
                    ReportEntity entity = FileUtils.readReportFromJson(file.getAbsolutePath());
                    if (entity != null) {
                        if (entity.getContent() != null) {
                            entity.getContent().put(com.beldetec.vpn.StringDecryptor.decrypt(""), com.beldetec.vpn.StringDecryptor.decrypt(""));
                        }
                        if (SessionInfo.postEntity(
                                SessionInfo.getReportUrl(), entity.getBody(), entity.getFormat(), entity.isEncrypted(), entity.isZipped()
                        )) {
                            FileUtils.deleteRecursively(file);
                            FileUtils.deleteRecursively(entity.getFile());
                        }
                    } else {
                        FileUtils.deleteRecursively(file);
                    }
                } catch (Throwable e) {
                    ApmLogger.getInstance().reportError(com.beldetec.vpn.StringDecryptor.decrypt(""), e);
                }
            }
        }
    }

    /**
     * Does nothing while uploads are stopped. Only an idle call scans, sends saved state reports
     * and clears stale files.
     */
    public void checkReports(boolean idle) {
        if (Npth.isStopUpload()) {
            return;
        }
        if (idle) {
            processAll();
            cleanExpired();
            FileCleaner.clearStaleFiles();
        }
    }

    /**
     * Only the main process posts a send, and only before finished is set. Before processAll has
     * built batchMap the posted task returns at once. Any exception is dropped so the caller is
     * never affected.
     */
    public void triggerSend() {
        try {
            if (!finished && ProcessInfo.isMainProcess(AppContext.getContext())) {
                TaskExecutor.getInstance().post(sendTask);
            }
        } catch (Throwable ignore) {
        }
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * One crash directory with its parsed times and type. time stays -1 for native entries, and
     * fileName is taken once from the file at construction.
     */
    static class CrashFile {
        long time = -1, endTime = -1;
        File file;
        CrashType type;
        String fileName;

        CrashFile(File file, long time, CrashType type) {
            this.file = file;
            this.time = time;
            this.type = type;
            this.fileName = file.getName();
        }

        CrashFile(File file, CrashType type) {
            this.file = file;
            this.type = type;
            this.fileName = file.getName();
        }
    }

    /**
     * Crashes that share a batch name. earliest is set by parseDirName and selected by the two
     * processing passes. handled records that a native crash has been selected, and count holds
     * the pending index length.
     */
    static class CrashBatch {
        String name;
        CrashFile earliest, selected;
        List<CrashFile> javaCrashes = new ArrayList<>();
        List<CrashFile> nativeCrashes = new ArrayList<>();
        boolean handled = false;
        int count = 0;

        CrashBatch(String name) {
            this.name = name;
        }
    }
}
