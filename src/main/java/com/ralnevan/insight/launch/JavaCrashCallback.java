/*
 * Builds and saves the crash report for an uncaught Java throwable by filling a crash entity in
 * numbered steps. onCrash hands off to reportCrash, which creates a per-crash directory under the
 * data directory and registers its name with CrashHandler. EntityProcessor then drives the step
 * callback for steps 0 to 5, each adding stack, thread, process, queue and memory details. After
 * every step the entity so far may be written into that directory. Finally, the time taken since
 * the crash is added as an extra field and a tag.
 */
package com.ralnevan.insight.launch;

import android.content.Context;
import android.os.SystemClock;

import com.ralnevan.insight.AppContext;
import com.ralnevan.insight.ApmLogger;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.Npth;
import com.ralnevan.insight.anr.AnrRecorder;
import com.ralnevan.insight.anr.MessageQueueReader;
import com.ralnevan.insight.crash.CrashCallback;
import com.ralnevan.insight.crash.CrashHandler;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.files.StartupMarker;
import com.ralnevan.insight.nativecrash.NativeImpl;
import com.ralnevan.insight.runtime.ProcessTracker;
import com.ralnevan.insight.runtime.ProcessUtils;
import com.ralnevan.insight.runtime.crash.CrashSettings;
import com.ralnevan.insight.runtime.crash.EntityAssembler;
import com.ralnevan.insight.runtime.crash.EntityProcessor;
import com.ralnevan.insight.util.FileUtils;
import com.ralnevan.insight.util.FlagChecker;
import com.ralnevan.insight.util.ProcessInfo;
import com.ralnevan.insight.util.StackTraces;
import com.ralnevan.insight.util.StorageDirs;

import java.io.File;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONObject;

import static com.beldetec.vpn.StringDecryptor.decrypt;

public class JavaCrashCallback implements CrashCallback {
    private Context context;

    public JavaCrashCallback(Context ctx) {
        this.context = ctx;
    }

    @Override
    public void onCrash(final long timestamp, final Thread thread, final Throwable throwable, final String name, final File logcat, final String fileName, final boolean hasV1) {
        reportCrash(timestamp, thread, throwable, name, logcat, fileName, hasV1);
    }

    @Override
    public boolean shouldHandle(Throwable t) {
        // Returning true accepts every throwable, so nothing is filtered out before onCrash runs.
        return true;
    }

    /**
     * Synchronized on this callback, so two threads crashing at once build their directories and
     * entities one after the other instead of interleaving.
     */
    private synchronized void reportCrash(final long timestamp, final Thread thread, final Throwable throwable, final String name, final File logcat, final String fileName, final boolean hasV1) {
        // The directory named by name is registered with CrashHandler and given a native marker
        // before any entity data is gathered.
        final File file = new File(StorageDirs.getDataFile(context), name);
        CrashHandler.getInstance().addMarkedKey(file.getName());
        file.mkdirs();
        FileUtils.createNativeMarker(file);
        // isOOM picks where memory info is gathered: step 2 for out-of-memory crashes and step 4
        // otherwise. An OOM report therefore records memory before the thread and process dumps of
        // step 3.
        final boolean isOOM = StackTraces.isOutOfMemory(throwable);
        // Each step fills another part of the crash entity
        final CrashEntity crashEntity = EntityProcessor.getInstance().assemble(CrashType.LAUNCH, null, new EntityAssembler.StepCallback() {
            long execTimeMillis = 0;

            @Override
            public CrashEntity onStep(int step, CrashEntity entity) {
                execTimeMillis = SystemClock.uptimeMillis();
                switch (step) {
                    case 0:
                        entity.put(decrypt(""), StackTraces.getStackTraceString(throwable));
                        entity.put(decrypt(""), decrypt(""));
                        entity.put(decrypt(""), isOOM);
                        entity.put(decrypt(""), timestamp);
                        entity.put(decrypt(""), CrashSettings.getCount());
                        entity.put(decrypt(""), CrashSettings.getTimestamp());

                        // With no fileName the step ends before the file-name fields. With a
                        // fileName but hasV1 false it ends before the last tag, so that tag can
                        // only ever hold "true".
                        if (fileName == null) {
                            return entity;
                        }
                        entity.put(decrypt(""), fileName);
                        entity.putTag(decrypt(""), fileName);
                        if (!hasV1) {
                            return entity;
                        }
                        entity.putTag(decrypt(""), String.valueOf(hasV1));
                        return entity;

                    case 1:
                        entity.put(decrypt(""), timestamp);
                        entity.put(decrypt(""), ProcessInfo.isMainProcess(context));
                        entity.put(decrypt(""), CrashType.JAVA);
                        entity.put(decrypt(""), thread != null ? thread.getName() : "");
                        entity.put(decrypt(""), android.os.Process.myTid());
                        entity.putTag(decrypt(""),
                                Npth.hasCrashWhenJavaCrash() ? decrypt("") : decrypt("")
                        );
                        entity.putTag(decrypt(""), NativeImpl.isInitialized() ? decrypt("") : decrypt(""));
                        // Registered crash callbacks receive the entity once the thread and
                        // process fields are in it, before steps 2 to 5 add to it.
                        CrashHandler.getInstance().notifyCrashCallbacks(thread, throwable, true, entity);
                        break;
                    case 2:
                        if (isOOM) {
                            ProcessInfo.putMemoryInfo(context, entity.getJson());
                        }

                        String deviceId = Serializer.getDeviceId(context);
                        entity.put(decrypt(""), deviceId);
                        JSONArray messageQueue = AnrRecorder.getInstance().getRecords();
                        long uptimeMillis = SystemClock.uptimeMillis();
                        JSONObject summary = AnrRecorder.getInstance().snapshot(uptimeMillis).toJson();
                        // At most 100 pending messages are read, measured against the same uptime
                        // as the snapshot so both describe one instant.
                        JSONArray pendingMessages = MessageQueueReader.getPendingMessages(100, uptimeMillis);
                        entity.put(decrypt(""), messageQueue);
                        entity.put(decrypt(""), summary);
                        entity.put(decrypt(""), pendingMessages);
                        entity.putTag(decrypt(""), String.valueOf(ProcessUtils.getStatus()));
                        entity.putTag(decrypt(""), String.valueOf(StartupMarker.startOnce()));
                        break;
                    case 3:
                        Thread thread = Thread.currentThread();
                        String currentThreadName = thread.getName();
                        // The threads dump is keyed by the current thread's name, and the field is
                        // left out when it returns null.
                        JSONObject threadsJson = StackTraces.getThreadsJson(currentThreadName);
                        if (threadsJson != null) {
                            entity.put(decrypt(""), threadsJson);
                        }

                        JSONArray runningProcesses = ProcessTracker.getRunningProcesses(AppContext.getStartId());
                        entity.put(decrypt(""), runningProcesses);
                        break;
                    case 4:
                        if (!isOOM) {
                            ProcessInfo.putMemoryInfo(context, entity.getJson());
                        }
                        break;
                    case 5:
                        entity.put(decrypt(""), name);
                        break;
                }

                return entity;
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public CrashEntity afterStep(int step, CrashEntity entity, boolean success) {
                // Unless this step's flag is set, the entity as it stands is written into the
                // crash directory as a file named after the directory plus a suffix and the step
                // number, so step 3 gives a name ending in 3. A failed write is printed and
                // assembly goes on.
                if (!FlagChecker.isSet(FlagChecker.stepFlag(step))) {
                    try {
                        FileUtils.writeJsonObject(new File(file, file.getName() + decrypt("") + step), entity.getJson(), false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return entity;
            }
        }, true);

        // Elapsed milliseconds from the crash timestamp to now, so timestamp must come from the
        // same wall clock. For example, 2500 ms is stored as "2500" in extras and as the tag "2"
        // after integer division.
        long durCreateJsonExtra = System.currentTimeMillis() - timestamp;
        try {
            crashEntity.putTag(decrypt(""), decrypt(""));
            crashEntity.putExtra(decrypt(""), String.valueOf(durCreateJsonExtra));
            crashEntity.putTag(decrypt(""), String.valueOf(durCreateJsonExtra / 1000));
        } catch (Throwable e) {
            ApmLogger.getInstance().reportError(decrypt(""), e);
        }

        if (FlagChecker.isSet(4)) {
            return;
        }

        if (!Npth.isStopUpload() && !FlagChecker.isSet(2048)) {
            return;
        }
    }
}
