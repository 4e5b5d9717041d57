/*
 * Installs itself as the process-wide default uncaught-exception handler and writes a crash dump
 * for each uncaught throwable. It then passes the crash to hooks, callbacks and the report
 * uploader before handing it to the previously installed handler. uncaughtException loops over
 * handleCrash, because handleCrash returns a further throwable when an afterHandle hook or the
 * resumed main looper throws. handleCrash writes the dump through writeCrashFile and lets hooks
 * and the API config mark the crash as ignored. An ignored crash resumes the process; any other
 * crash waits for reports and other crashing threads before forwarding. The static entry points
 * queue caught throwables and custom logs for upload on a background executor.
 */
package com.ralnevan.insight.crash;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;

import com.ralnevan.insight.AppContext;
import com.ralnevan.insight.ApmLogger;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.ICrashCallback;
import com.ralnevan.insight.ICrashFilter;
import com.ralnevan.insight.IOOMCallback;
import com.ralnevan.insight.event.CrashEventRecorder;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.entity.EntityBuilder;
import com.ralnevan.insight.nativecrash.NativeImpl;
import com.ralnevan.insight.runtime.CallbackRegistry;
import com.ralnevan.insight.runtime.ProcessUtils;
import com.ralnevan.insight.runtime.TaskExecutor;
import com.ralnevan.insight.runtime.crash.EntityProcessor;
import com.ralnevan.insight.upload.ReportQueue;
import com.ralnevan.insight.upload.ReportSender;
import com.ralnevan.insight.upload.ReportStatus;
import com.ralnevan.insight.util.FileUtils;
import com.ralnevan.insight.util.FlagChecker;
import com.ralnevan.insight.util.IoUtils;
import com.ralnevan.insight.util.NativeDumpFiles;
import com.ralnevan.insight.util.ProcessInfo;
import com.ralnevan.insight.util.StackTraces;
import com.ralnevan.insight.util.StorageDirs;
import com.ralnevan.insight.util.DebugLog;
import com.ralnevan.insight.util.LineFilter;
import com.beldetec.vpn.StringDecryptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Constructing the single instance replaces the default handler, so crash capture starts only once
 * getInstance has been called.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Set on the first crash and never reset by this class; a later entry while it is already true
     * marks the entering thread through handlingFlag.
     */
    private static volatile boolean crashing = false;
    /**
     * Counts handleCrash entries; only the ignored-crash path lowers it again, so after three
     * non-ignored entries further crashes are dropped.
     */
    private volatile int nestedCount = 0;
    /**
     * Counts threads still inside handleCrash; waitForOtherThreads lowers it for the caller and
     * polls until it reaches zero.
     */
    private volatile int pendingCount = 0;
    /**
     * The handler that was installed before this one, captured by installHandler and called last
     * by forwardToDefaultHandler.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Used only for crashes inside the launch period; secondaryCallback covers the rest and any
     * crash the primary declines.
     */
    private CrashCallback callback;
    private CrashCallback secondaryCallback;
    private static CrashHandler instance;
    private ConcurrentHashMap<String, Object> markedKeys = new ConcurrentHashMap<>();
    private static volatile ThreadLocal<Boolean> handlingFlag = new ThreadLocal<>();
    private ConcurrentHashMap<String, Object> dumpedFiles = new ConcurrentHashMap<>();
    /**
     * Shared hook list, read by index so that a concurrent shrink ends iteration instead of
     * failing.
     */
    private static ArrayList<CrashHook> hooks = new ArrayList<>();

    private CrashHandler() {
        installHandler();
    }

    /**
     * ORs every hook's beforeHandle result; bit 1 means the crash is ignored, so hooks returning 0
     * and 1 give 1. A failing hook is reported and skipped.
     */
    private static int dispatchHooks(Throwable throwable, Thread thread) {
        int result = 0;

        for (int i = 0; i < hooks.size(); i++) {
            CrashHook hook;

            try {
                hook = hooks.get(i);
            } catch (Throwable ignored) {
                break;
            }

            try {
                result |= hook.beforeHandle(throwable, thread);
            } catch (Throwable e) {
                ApmLogger.getInstance().reportError(StringDecryptor.decrypt(""), e);
            }
        }

        return result;
    }

    /**
     * Lazily creates the instance on first call, which also installs it as the default handler.
     */
    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    /**
     * Returns the stack digest only on the Java stream path; the native path and any early failure
     * return null, so only Java-path dumps can match the API config's ignore rule.
     */
    private String writeCrashFile(File dumpFile, boolean cOOM, Throwable throwable, String logPath,
                                  Thread thread, boolean useCpp) {
        String logFile = dumpFile.getAbsolutePath();
        // Recorded before creation, so the name is tracked even when creating the file fails.
        dumpedFiles.put(dumpFile.getName(), dumpFile);
        try {
            dumpFile.getParentFile().mkdirs();
            dumpFile.createNewFile();
            NativeImpl.prepareCrashFile(logFile);
        } catch (Throwable ignored) {
        }

        String digest = null;
        if (!useCpp) {
            FileOutputStream fos;
            try {
                // Opened in append mode, so anything prepareCrashFile wrote stays ahead of the
                // header; if opening fails, no digest is produced.
                fos = new FileOutputStream(dumpFile, true);
            } catch (Throwable ignored) {
                return null;
            }
            try {

                // When flag 0x8000 is set, the header is skipped by throwing into the catch below.
                if (FlagChecker.isSet(0x8000)) {
                    throw new RuntimeException(StringDecryptor.decrypt(""));
                }

                // Header is four lines: process name, message, throwable text and thread name; a
                // null message is written as "null".
                fos.write((ProcessInfo.getProcessName(AppContext.getContext()) + "\n").getBytes());
                fos.write((throwable.getMessage() + "\n").getBytes());
                fos.write((throwable + "\n").getBytes());
                fos.write((thread.getName() + "\n").getBytes());
            } catch (Throwable ignored) {
            }

            try {
                fos.write(StringDecryptor.decrypt("").getBytes());
            } catch (Throwable ignored) {
            }
            try {

                if (FlagChecker.isSet(0x2000)) {
                    throw new RuntimeException(StringDecryptor.decrypt(""));
                }
                // On the main thread the filter accepts lines until the first one containing the
                // decoded marker, then rejects that line and all later ones; other threads use an
                // unmodified LineFilter.
                digest = StackTraces.getStackTraceDigest(throwable, thread, new PrintStream(fos), Looper.getMainLooper() == Looper.myLooper() ? new LineFilter() {
                    boolean hasMergedLine = false;

                    @Override
                    public boolean accept(String line) {
                        if (!hasMergedLine && line.contains(StringDecryptor.decrypt(""))) {
                            hasMergedLine = true;
                        }
                        return !hasMergedLine;
                    }
                } : new LineFilter());
                IoUtils.closeQuietly(fos);
            } catch (Throwable writeError) {
                // Fallback chain: if the digest write fails, a plain stack trace is printed; if
                // that also fails, both errors are written as text.
                try {

                    if (FlagChecker.isSet(0x4000)) {
                        throw new RuntimeException(StringDecryptor.decrypt(""));
                    }
                    throwable.printStackTrace(new PrintStream(fos));
                } catch (Throwable printError) {
                    try {
                        fos.write(StringDecryptor.decrypt("").getBytes());
                        fos.write((writeError + "\n").getBytes());
                        fos.write((printError + "\n").getBytes());
                    } catch (Throwable ignored) {
                    }
                }
            }

            IoUtils.closeQuietly(fos);
        } else {
            // Native path, chosen by the caller's oomCrash value; a descriptor of zero or below
            // means the file could not be opened.
            int fd = NativeImpl.openFile(logFile);
            if (fd <= 0) {
                return null;
            }
            try {
                NativeImpl.writeFile(fd, ProcessInfo.getProcessName(AppContext.getContext()));
                NativeImpl.writeFile(fd, "\n");
                NativeImpl.writeFile(fd, throwable.getMessage());
                NativeImpl.writeFile(fd, "\n");
                NativeImpl.writeFile(fd, throwable.getClass().getName());
                // A separator and the message follow the class name only when a message exists, so
                // the third line is either the bare class name or the class name plus message.
                if (throwable.getMessage() != null) {
                    NativeImpl.writeFile(fd, StringDecryptor.decrypt(""));
                    NativeImpl.writeFile(fd, throwable.getMessage());
                }
                NativeImpl.writeFile(fd, "\n");
                NativeImpl.writeFile(fd, thread.getName());
                NativeImpl.writeFile(fd, "\n");
            } catch (Throwable ignored) {
            }
            try {
                NativeImpl.writeFile(fd, StringDecryptor.decrypt(""));
                NativeImpl.writeFile(fd, "\n");
            } catch (Throwable ignored) {
            }
            StackTraces.writeNativeThrowable(throwable, fd);
            NativeImpl.closeFile(fd);
        }
        return digest;
    }

    /**
     * Returns the next throwable for uncaughtException to handle, or null to end the loop.
     */
    private Throwable handleCrash(Thread thread, Throwable throwable) {
        if (nestedCount >= 3 && !FlagChecker.isSet(0x10000)) {
            // Give up on deeply nested crashes unless the flag allows them.
            return null;
        }
        // Both counters rise before any work; the ignored path lowers both, while other paths
        // lower only pendingCount, inside waitForOtherThreads.
        nestedCount++;
        pendingCount++;

        // Any crash after the first in this process marks its thread, so isHandlingCrash returns
        // true there.
        if (crashing) {
            handlingFlag.set(true);
        }
        crashing = true;

        long now = System.currentTimeMillis();
        // Inside the launch period the crash is typed LAUNCH and routed to the primary callback;
        // otherwise it is typed JAVA.
        boolean uploadImmediately = isTimeAllowed(now);
        boolean mainThreadCrash = false;
        boolean oomCrash = false;
        try {
            // mainThreadCrash holds the isOutOfMemory result; oomCrash is checked against the
            // message only when that is true, and it selects the native write path.
            mainThreadCrash = StackTraces.isOutOfMemory(throwable);
            if (mainThreadCrash) {
                oomCrash = StackTraces.isOutOfMemoryMessage(throwable);
            }
        } catch (Throwable ignored) {}

        CrashType magicCrashType;
        boolean logic = false;
        boolean fgSwitch = false;
        File crashDumpDir = null;
        String logicOrCppCrashLog = null;
        String logName = null;
        try {
            magicCrashType = uploadImmediately ? CrashType.LAUNCH : CrashType.JAVA;
            logName = AppContext.getCrashDirName(now, magicCrashType, mainThreadCrash, false);
            crashDumpDir = new File(StorageDirs.getCrashFile(AppContext.getContext()), logName);
            File dumpFile = new File(crashDumpDir, StringDecryptor.decrypt(""));
            logicOrCppCrashLog = writeCrashFile(dumpFile, mainThreadCrash, throwable, logName, thread, oomCrash);
            // Ignored when any hook sets bit 1 or the config lists the digest; native-path dumps
            // return no digest, so only hooks can ignore them.
            logic = (dispatchHooks(throwable, thread) & 1) != 0 || (logicOrCppCrashLog != null && AppContext.getApiConfig().isCrashIgnored(logicOrCppCrashLog));

            // When no entity can be built or the crash is ignored, the dump directory is renamed
            // to the name generated with the last flag true, and logName and dumpFile follow the
            // new directory.
            if (EntityBuilder.build(throwable, thread, crashDumpDir) == null || logic) {
                String newName = AppContext.getCrashDirName(now, uploadImmediately ? CrashType.LAUNCH : CrashType.JAVA, mainThreadCrash, true);
                File newDir = new File(StorageDirs.getCrashFile(AppContext.getContext()), newName);
                crashDumpDir.renameTo(newDir);
                logName = newName;
                dumpFile = new File(newDir, StringDecryptor.decrypt(""));
            }
            NativeDumpFiles.prepareDumpFiles();
            ReportSender.getInstance().triggerSend();
            fgSwitch = isProcessStateBad();
            // With a bad process state, OOM callbacks fire here, before the event record and
            // report callbacks; otherwise they fire later, and only for non-ignored crashes.
            if (mainThreadCrash && fgSwitch) {
                notifyOomCallbacks(thread, throwable, uploadImmediately, now);
            }
            if (FlagChecker.isSet(0x1)) {
                dumpedFiles.clear();
            }
            magicCrashType = uploadImmediately ? CrashType.LAUNCH : CrashType.JAVA;
            DebugLog.logInfo((Object) (StringDecryptor.decrypt("") + uploadImmediately));
            CrashEventRecorder.getInstance().record(magicCrashType, now, logName);
            if (shouldReportJava(thread, throwable)) {
                // For example, a launch-period crash whose primary callback declines it falls to
                // the secondary callback; outside the launch period only the secondary is asked.
                if (callback != null && uploadImmediately && callback.shouldHandle(throwable)) {
                    callback.onCrash(now, thread, throwable, logName, dumpFile, logicOrCppCrashLog, logic);
                    DebugLog.logInfo((Object) (StringDecryptor.decrypt("") + throwable.toString()));
                } else if (secondaryCallback != null && secondaryCallback.shouldHandle(throwable)) {
                    secondaryCallback.onCrash(now, thread, throwable, logName, dumpFile, logicOrCppCrashLog, logic);
                    DebugLog.logInfo((Object) (StringDecryptor.decrypt("") + throwable.toString()));
                }
            }
            // A non-ignored crash waits for reports and falls through to waiting and forwarding
            // below; an ignored crash lowers both counters and returns whatever the afterHandle
            // hooks or the main looper throw.
            if (!logic) {
                try {
                    if (mainThreadCrash && !fgSwitch) {
                        notifyOomCallbacks(thread, throwable, uploadImmediately, now);
                    }
                    waitForReportReady();
                } catch (Throwable ignored) {
                    // If the callbacks or the wait throw, the crash ends here without reaching the
                    // default handler.
                    return null;
                }
            } else {
                synchronized (this) {
                    pendingCount--;
                    nestedCount--;
                }
                return dispatchAfterCrash(throwable, thread);
            }
        } catch (Throwable cachedException) {
            try {
                if (!StackTraces.isOutOfMemory(cachedException))
                    DebugLog.logError(cachedException);
            } catch (Throwable e) {
                if (!logic) {
                    try {
                        if (mainThreadCrash && !fgSwitch) {
                            notifyOomCallbacks(thread, throwable, uploadImmediately, now);
                        }
                        waitForReportReady();
                        waitForOtherThreads();
                        forwardToDefaultHandler(thread, throwable);
                    }  catch (Throwable ignored) {
                    }
                    throw e;
                } else {
                    synchronized (this) {
                        pendingCount--;
                        nestedCount--;
                    }
                    return dispatchAfterCrash(throwable, thread);
                }
            }
            // After logging, this follows the same two branches as the main block, and the
            // non-ignored branch falls through to forwarding.
            if (logic) {
                synchronized (this) {
                    pendingCount--;
                    nestedCount--;
                }
                return dispatchAfterCrash(throwable, thread);
            } else {
                try {
                    if (mainThreadCrash && !fgSwitch) {
                        notifyOomCallbacks(thread, throwable, uploadImmediately, now);
                    }
                    waitForReportReady();
                } catch (Throwable ignored) {
                    return null;
                }
            }
        }
        // Runs only for non-ignored crashes: it waits for other crashing threads, then hands the
        // crash to the previous handler.
        try {
            waitForOtherThreads();
            forwardToDefaultHandler(thread, throwable);
        } catch (Throwable ignored) {}
        return null;
    }

    /**
     * Each OOM callback is isolated, so one that throws is logged and the rest still run.
     */
    private void notifyOomCallbacks(Thread thread, Throwable throwable, boolean uploadImmediately, long now) {
        List<IOOMCallback> callbackList = CallbackRegistry.getInstance().getOomCallbacks();
        CrashType type = uploadImmediately ? CrashType.LAUNCH : CrashType.JAVA;

        for (IOOMCallback callback : callbackList) {
            try {
                callback.onCrash(type, throwable, thread, now);
            } catch (Throwable e) {
                DebugLog.logWarnThrowable(e);
            }
        }
    }

    /**
     * Builds an entity for an already-caught throwable on the default executor, marks it with a
     * decoded key set to 1, and enqueues it unless the processor drops it by returning null.
     */
    public static void reportCaughtThrowable(final Throwable throwable) {
        if (throwable == null) {
            return;
        }

        try {
            TaskExecutor.getDefault().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        Context context = AppContext.getContext();
                        CrashEntity crashEntity = CrashEntity.create(System.currentTimeMillis(), context, null, throwable);

                        crashEntity.put(StringDecryptor.decrypt(""), 1);
                        crashEntity = EntityProcessor.getInstance().process(CrashType.CUSTOM_JAVA, crashEntity);

                        if (crashEntity != null) {
                            ReportQueue.getInstance().enqueue(crashEntity.getData());
                        }
                    } catch (Throwable ignored) {
                    }
                }
            });
        } catch (Throwable ignored) {
        }
    }

    public static boolean isTimeAllowed(long enterStamp) {
        return LaunchTimer.isInLaunchPeriod(enterStamp);
    }

    /**
     * The first afterHandle exception is returned at once, skipping the remaining hooks, so
     * uncaughtException treats it as a new crash.
     */
    private static Throwable dispatchAfterCrash(Throwable throwable, Thread thread) {
        for (int i = 0; i < hooks.size(); i++) {
            CrashHook hook;

            try {
                hook = hooks.get(i);
            } catch (Throwable ignored) {
                break;
            }

            try {
                hook.afterHandle(throwable, thread);
            } catch (Throwable e) {
                return e;
            }
        }

        // On the main thread this re-enters the message loop in place of the crashed frame; a
        // throwable escaping the loop becomes the next crash.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            try {
                Looper.loop();
            } catch (Throwable e) {
                return e;
            }
        }
        return null;
    }

    public static boolean isCrashing() {
        return crashing;
    }

    /**
     * Reporting is on by default; a filter that throws leaves it on.
     */
    private boolean shouldReportJava(Thread thread, Throwable throwable) {
        boolean report = true;
        ICrashFilter filter = AppContext.getConfigManager().getCrashFilter();
        if (filter != null) {
            try {
                report = filter.onJavaCrashFilter(throwable, thread);
            } catch (Throwable e) {
            }
        }
        return report;
    }

    /**
     * Same queueing as reportCaughtThrowable, but the entity carries only the given text under a
     * decoded key plus the flag value 1.
     */
    public static void reportCustomLog(final String logContent) {
        if (logContent == null) {
            return;
        }

        try {
            TaskExecutor.getDefault().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        CrashEntity entity = new CrashEntity();

                        entity.put(StringDecryptor.decrypt(""), (Object) logContent);
                        entity.put(StringDecryptor.decrypt(""), 1);
                        entity = EntityProcessor.getInstance().process(CrashType.CUSTOM_JAVA, entity);

                        if (entity != null) {
                            ReportQueue.getInstance().enqueue(entity.getData());
                        }
                    } catch (Throwable ignored) {
                    }
                }
            });
        } catch (Throwable ignored) {
        }
    }

    /**
     * Skips forwarding when no previous handler exists, when it is this handler (which would
     * recurse), or when flag 0x200 is set.
     */
    private void forwardToDefaultHandler(Thread thread, Throwable throwable) {
        if (defaultHandler != null && defaultHandler != this && !FlagChecker.isSet(0x200)) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }

    /**
     * Replaces the default only when it is not already this handler, so defaultHandler never
     * points back here.
     */
    private void installHandler() {
        Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (currentHandler != this) {
            defaultHandler = currentHandler;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    public static boolean isHandlingCrash() {
        Boolean value = handlingFlag.get();
        return value != null && value;
    }

    /**
     * Each returned throwable is handled as a fresh crash until handleCrash returns null.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        do {
            throwable = handleCrash(thread, throwable);
        } while (throwable != null);
    }

    /**
     * Lowers the caller's own pending count, then polls every 50 ms for up to 10 s. For example,
     * when two threads crash together, the first waits until the second has decremented or the 10
     * s pass.
     */
    private void waitForOtherThreads() {
        synchronized (this) {
            pendingCount--;
        }


        long start = SystemClock.uptimeMillis();
        while (pendingCount != 0
                && SystemClock.uptimeMillis() - start < 10000) {
            SystemClock.sleep(50);
        }
    }

    /**
     * Skips waiting when both the crash directory and the SDK directory are empty; otherwise it
     * polls the report status every 500 ms for at most 10 s.
     */
    private void waitForReportReady() {
        File root = StorageDirs.getCrashFile(AppContext.getContext());
        File apmRoot = StorageDirs.getSdkDir();
        if (FileUtils.isDirectoryEmpty(root) && FileUtils.isDirectoryEmpty(apmRoot)) {
            return;
        }

        long start = SystemClock.uptimeMillis();
        while (!ReportStatus.isReady() && SystemClock.uptimeMillis() - start < 10000) {
            try {
                SystemClock.sleep(500);
            } catch (Throwable ignored) { }
        }
    }

    /**
     * True only when ProcessUtils returns exactly 1 for the two decoded keys.
     */
    private boolean isProcessStateBad() {
        return ProcessUtils.getValue(new String[]{
                StringDecryptor.decrypt(""), StringDecryptor.decrypt("")
        }) == 1;
    }

    public void setCallback(CrashCallback callback) {
        this.callback = callback;
    }

    /**
     * Only key presence matters; the stored object is a placeholder read by no code here.
     */
    public void addMarkedKey(String key) {
        markedKeys.put(key, new Object());
    }

    /**
     * Launch-period crashes go to the launch callbacks and others to the Java callbacks. Each
     * callback's run time is stored in the entity's extras under a decoded prefix plus its class
     * name, whether or not it throws; a callback taking 12 ms stores "12".
     */
    public void notifyCrashCallbacks(Thread thread, Throwable throwable, boolean uploadImmediately, CrashEntity crashEntity) {
        CrashType type;
        List<ICrashCallback> callbacks;
        if (uploadImmediately) {
            callbacks = CallbackRegistry.getInstance().getLaunchCrashCallbacks();
            type = CrashType.LAUNCH;
        } else {
            callbacks = CallbackRegistry.getInstance().getJavaCrashCallbacks();
            type = CrashType.JAVA;
        }

        for (ICrashCallback cb : callbacks) {
            long start = SystemClock.uptimeMillis();
            try {
                cb.onCrash(type, StackTraces.getStackTraceString(throwable), thread);
                crashEntity.putExtra(StringDecryptor.decrypt("") + cb.getClass().getName(), String.valueOf(SystemClock.uptimeMillis() - start));
            } catch (Throwable e) {
                DebugLog.logWarnThrowable(e);
                crashEntity.putExtra(StringDecryptor.decrypt("") + cb.getClass().getName(), String.valueOf(SystemClock.uptimeMillis() - start));
            }
        }
    }

    public void setSecondaryCallback(CrashCallback callback) {
        this.secondaryCallback = callback;
    }

    public boolean isMarked(String key) {
        return markedKeys.containsKey(key);
    }
}
