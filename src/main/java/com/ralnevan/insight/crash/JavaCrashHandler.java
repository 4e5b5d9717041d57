/*
 * Builds and saves the report for an uncaught Java exception. onCrash makes a directory named
 * after the log type, registers that name with CrashHandler and writes a marker file into it. It
 * then passes EntityProcessor a callback. The two-argument collect adds one group of crash fields
 * per step number. The three-argument collect saves the entity as JSON to a file in that directory
 * whose name ends in the step number, unless that step's flag is set. After collection, onCrash
 * adds how long handling took, measured from the crash timestamp.
 */
package com.ralnevan.insight.crash;

import android.content.Context;
import android.os.SystemClock;

import com.ralnevan.insight.AppContext;
import com.ralnevan.insight.ApmLogger;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.Npth;
import com.ralnevan.insight.anr.AnrRecorder;
import com.ralnevan.insight.anr.MessageQueueReader;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.files.StartupMarker;
import com.ralnevan.insight.nativecrash.NativeImpl;
import com.ralnevan.insight.runtime.ProcessUtils;
import com.ralnevan.insight.runtime.RuntimeInfo;
import com.ralnevan.insight.runtime.crash.CrashSettings;
import com.ralnevan.insight.runtime.crash.EntityCollector;
import com.ralnevan.insight.runtime.crash.EntityProcessor;
import com.ralnevan.insight.util.FileUtils;
import com.ralnevan.insight.util.FlagChecker;
import com.ralnevan.insight.util.ProcessInfo;
import com.ralnevan.insight.util.StackTraces;
import com.ralnevan.insight.util.StorageDirs;
import com.beldetec.vpn.StringDecryptor;

import java.io.File;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONObject;

public class JavaCrashHandler implements CrashCallback {

    private Context context;

    public JavaCrashHandler(Context context) {
        this.context = context;
    }

    public static int getCrashType() {
        return 6;
    }


    @Override
    public void onCrash(final long timeMills, final Thread thread, final Throwable throwable, String logType, File logFile, String logPath, boolean startUpDone) {
        // The directory lives under the storage data file and is named by logType; mkdirs leaves
        // an existing directory as it is.
        final File dir = new File(StorageDirs.getDataFile(context), logType);
        // The directory name is registered before any report data is written into it.
        CrashHandler.getInstance().addMarkedKey(dir.getName());
        dir.mkdirs();
        FileUtils.createNativeMarker(dir);
        // Computed once, so every step sees the same value; it decides whether memory info is
        // taken in step 2 or step 4.
        final boolean oom = StackTraces.isOutOfMemory(throwable);

        final CrashEntity entity = EntityProcessor.getInstance().process(CrashType.JAVA, null, new EntityCollector.EntityCallback() {
            long lastTime;
            @Override
            public void onError(Throwable e) {

            }

            // Fills the entity step by step; each step adds a different group of crash data.
            @Override
            public CrashEntity collect(int step, CrashEntity entity) {
                lastTime = SystemClock.uptimeMillis();
                switch (step) {
                    case 0:
                        entity.put(StringDecryptor.decrypt(""), (Object) StackTraces.getStackTraceString(throwable));
                        entity.put(StringDecryptor.decrypt(""), oom);
                        entity.put(StringDecryptor.decrypt(""), 1);
                        entity.put(StringDecryptor.decrypt(""), timeMills);
                        entity.put(StringDecryptor.decrypt(""), CrashSettings.getLaunchCount());
                        entity.put(StringDecryptor.decrypt(""), CrashSettings.getSessionTime());
                        // With no log path, both the path fields and the startup-done field are
                        // left out; the startup field is written only when a path exists and
                        // startUpDone is true.
                        if (logPath == null) {
                            break;
                        }
                        entity.put(StringDecryptor.decrypt(""), (Object) logPath);
                        entity.put(StringDecryptor.decrypt(""), logPath);
                        if (!startUpDone) {
                            break;
                        }
                        entity.put(StringDecryptor.decrypt(""), String.valueOf(true));
                        break;
                    case 1:
                        // A missing thread gives an empty name, so this field is always present.
                        entity.put(StringDecryptor.decrypt(""), thread != null ? (Object) thread.getName() : "");
                        // This is the id of the thread running collect, which need not be the
                        // crashed thread.
                        entity.put(StringDecryptor.decrypt(""), android.os.Process.myTid());
                        entity.put(StringDecryptor.decrypt(""), Npth.hasCrashWhenJavaCrash() ? StringDecryptor.decrypt("") : StringDecryptor.decrypt(""));
                        entity.put(StringDecryptor.decrypt(""), (NativeImpl.d()) ? StringDecryptor.decrypt("") : StringDecryptor.decrypt(""));
                        // Registered crash callbacks get the crashed thread, the throwable and the
                        // entity as filled so far.
                        CrashHandler.getInstance().notifyCrashCallbacks(thread, throwable, false, entity);
                        break;
                    case 3:
                        // Nothing is stored when the thread dump comes back null.
                        JSONObject stack = StackTraces.getThreadsJson(Thread.currentThread().getName());
                        if (stack != null) {
                            entity.put(StringDecryptor.decrypt(""), stack);
                        }
                        JSONArray runningProcArray = RuntimeInfo.getAppProcesses(AppContext.getAppInfo());
                        entity.put(StringDecryptor.decrypt(""), runningProcArray);
                        break;
                    case 2:
                        // On an out-of-memory crash memory info is added here; case 4 adds it
                        // otherwise, so exactly one of steps 2 and 4 adds it.
                        if (oom) {
                            ProcessInfo.putMemoryInfo(context, entity.toJson());
                        }
                        JSONArray job = AnrRecorder.getInstance().getRecords();
                        // One uptime reading is shared by the snapshot and the pending-message
                        // read, so both describe the same moment.
                        final long currentTimeMillis = SystemClock.uptimeMillis();
                        final JSONObject json = AnrRecorder.getInstance().snapshot(currentTimeMillis).toJson();
                        final JSONArray pendingList = MessageQueueReader.getPendingMessages(100, currentTimeMillis);

                        entity.put(StringDecryptor.decrypt(""), job);
                        entity.put(StringDecryptor.decrypt(""), json);
                        entity.put(StringDecryptor.decrypt(""), pendingList);
                        entity.put(StringDecryptor.decrypt(""), String.valueOf(ProcessUtils.getProcessCount()));
                        entity.put(StringDecryptor.decrypt(""), String.valueOf(StartupMarker.startOnce()));
                        break;
                    case 4:
                        if (oom) {
                            break;
                        }
                        ProcessInfo.putMemoryInfo(context, entity.toJson());
                        break;
                    case 5:
                        entity.put(StringDecryptor.decrypt(""), (Object) logType);
                        break;
                }
                return entity;
            }

            // Returns the entity unchanged either way; a failed write is only printed, so
            // collection goes on.
            @Override
            public CrashEntity collect(int step, CrashEntity entity, boolean isRootTrace) {
                if (!FlagChecker.isSet(FlagChecker.stepFlag(step))) {
                    try {
                        FileUtils.writeJsonObject(new File(dir, dir.getName() + StringDecryptor.decrypt("") + step), entity.toJson(), false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return entity;
                } else {
                    return entity;
                }
            }
        }, true);
        // Wall-clock time from the crash timestamp to now, e.g. 2350 ms is stored as the extra
        // "2350" and, by integer division, as "2" seconds.
        long duration = System.currentTimeMillis() - timeMills;
        try {
            // Any failure here is only logged, so onCrash still returns normally.
            entity.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            entity.putExtra(StringDecryptor.decrypt(""), String.valueOf(duration));
            entity.put(StringDecryptor.decrypt(""), String.valueOf(duration / 1000));
        } catch (Throwable t) {
            ApmLogger.getInstance().error(StringDecryptor.decrypt(""), t);
        }
        if (FlagChecker.isSet(4)) {
            return;
        }
        FlagChecker.isSet(2048);
    }

    /**
     * Every throwable is accepted.
     */
    @Override
    public boolean shouldHandle(Throwable throwable) {
        return true;
    }

}
