/*
 * Coordinates crash and event logging around four settings: two on/off flags, a class prefix and a
 * file limit. It installs a CrashHandler when logging is enabled, routes entries into a
 * LogFileStore and pushes stored files to a LogUploader. One Callback object ties these together:
 * the handler asks it whether to report and logs through it, and the store asks it for an upload
 * when a file fills. The constructor loads the settings from preferences, and updateConfig and
 * setCrashEnabled change them later and write them back.
 */
package com.vungle.warren.crashreport;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.beldetec.vpn.StringDecryptor;
import com.vungle.warren.Vungle;
import com.vungle.warren.VungleApiClient;
import com.vungle.warren.VungleLogger;
import com.vungle.warren.k0.a_2;
import com.vungle.warren.k0.f;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class CrashReporter {
    static final String appIdKey = StringDecryptor.decrypt("");
    static final String crashEnabledKey = StringDecryptor.decrypt("");
    static final String loggingEnabledKey = StringDecryptor.decrypt("");
    static final String prefixKey = StringDecryptor.decrypt("");
    static final String fileLimitKey = StringDecryptor.decrypt("");
    private static final String TAG = CrashReporter.class.getSimpleName();
    /**
     * Overwritten in the constructor with the package of Vungle.class when that package is known,
     * and used as the fallback class prefix.
     */
    public static String vunglePackageName = StringDecryptor.decrypt("");
    private final String packageName;
    /**
     * Atomic because the flags are read from a crashing thread through the callback and from
     * executor tasks, while setters run on other threads.
     */
    private final AtomicBoolean crashEnabled = new AtomicBoolean(false);
    private final AtomicBoolean loggingEnabled = new AtomicBoolean(false);
    private final Map<String, String> extraInfo = new ConcurrentHashMap<>();
    private final LogUploader uploader;
    private final LogFileStore fileStore;
    private final Executor executor;
    private final f preferences;
    private CrashHandler crashHandler;

    private String classPrefix = vunglePackageName;
    /**
     * Number of newest files uploadLogFiles sends; updateConfig keeps it at zero or above.
     */
    private AtomicInteger fileLimit = new AtomicInteger(5);
    /**
     * Set only once the handler has been created or updated, so a call made while logging is
     * disabled can succeed on a later try.
     */
    private boolean started = false;
    private Gson gson = new Gson();
    /**
     * Shared by the CrashHandler and the LogFileStore so both reach this reporter without holding
     * a reference to it.
     */
    private Callback callback = new Callback() {
        @Override
        public void requestCrashUpload() {
            uploadCrashFiles();
        }

        @Override
        public boolean isEnabled() {
            return isLoggingEnabled();
        }

        @Override
        public void log(VungleLogger.LoggerLevel loggerLevel, String tag, String message, String exceptionClass, String threadId) {
            logEvent(loggerLevel, tag, message, exceptionClass, threadId);
        }
    };

    public CrashReporter(Context ctx, a_2 config, VungleApiClient apiClient, Executor executor, f preferences) {
        this(ctx, new LogFileStore(config.g()), new LogUploader(apiClient, preferences), executor, preferences);
    }

    /**
     * Returns null rather than an empty JSON object, so LogEntry leaves the extras field out
     * entirely.
     */
    private String extrasToJson() {
        if (extraInfo.isEmpty()) {
            return null;
        }

        String json = gson.toJson(extraInfo);
        return json;
    }

    private void uploadLogFiles() {
        if (!isLoggingEnabled()) {
            Log.d(TAG, StringDecryptor.decrypt(""));
            return;
        }

        // With 8 matching files and a limit of 5, only the five newest are sent; a limit of 0
        // gives an empty array and the method returns early.
        File[] logFiles = fileStore.getRecentLogFiles(fileLimit.get());
        if (logFiles == null || logFiles.length == 0) {
            Log.d(TAG, StringDecryptor.decrypt(""));
            return;
        }

        uploader.uploadFiles(logFiles);
    }

    private void uploadCrashFiles() {
        if (!isCrashEnabled()) {
            Log.d(TAG, StringDecryptor.decrypt(""));
            return;
        }

        File[] crashFiles = fileStore.getAllLogFiles();
        if (crashFiles == null || crashFiles.length == 0) {
            Log.d(TAG, StringDecryptor.decrypt(""));
            return;
        }

        uploader.uploadFiles(crashFiles);
    }

    /**
     * Idempotent and synchronized with updateConfig; the handler is created at most once because
     * each creation replaces the global default handler.
     */
    synchronized void installCrashHandler() {
        if (started) {
            return;
        }

        // Returns without marking started, so a later updateConfig that enables logging can still
        // install the handler.
        if (!isLoggingEnabled()) {
            Log.d(TAG, StringDecryptor.decrypt(""));
            return;
        }

        if (crashHandler == null) {
            crashHandler = new CrashHandler(callback);
        }

        crashHandler.setClassPrefix(classPrefix);
        started = true;
    }

    public boolean isLoggingEnabled() {
        return loggingEnabled.get();
    }

    public boolean isCrashEnabled() {
        return crashEnabled.get();
    }

    public void logEvent(final VungleLogger.LoggerLevel level, final String tag, final String message, final String exceptionClass, final String threadId) {
        final String placeholder = "";
        final String version = VungleApiClient.t();

        // While logging is enabled a crash entry is written on the calling thread, so it reaches
        // disk before CrashHandler passes the throwable on; the lock keeps it apart from other
        // synchronized work on this reporter.
        if (level == VungleLogger.LoggerLevel.CRASH && isLoggingEnabled()) {
            synchronized (this) {
                fileStore.writeLog(message, level.toString(), tag, placeholder, version, packageName, extrasToJson(), exceptionClass, threadId);
                return;
            }
        }

        // All other entries, and crash entries while logging is disabled, go to the executor; the
        // crash flag is checked when the task runs, not when it is queued.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (isCrashEnabled()) {
                    fileStore.appendLog(message, level.toString(), tag, placeholder, version, packageName, extrasToJson(), exceptionClass, threadId);
                }
            }
        });
    }

    public void flushLogs() {
        uploadLogFiles();
        uploadCrashFiles();
    }

    /**
     * compareAndSet(!x, x) succeeds only on a real change: with the flag false,
     * setCrashEnabled(true) flips and persists it, and a second setCrashEnabled(true) does
     * nothing.
     */
    public void setCrashEnabled(boolean crashEnabled) {
        if (this.crashEnabled.compareAndSet(!crashEnabled, crashEnabled)) {
            preferences.l(crashEnabledKey, crashEnabled);
            preferences.c();
        }
    }

    /**
     * Sets the store's per-file entry limit, not the upload count held in fileLimit.
     */
    public void setFileLimit(int fileLimit) {
        fileStore.setMaxEntries(fileLimit);
    }

    public synchronized void updateConfig(boolean loggingEnabled, String classPrefix, int fileLimit) {
        boolean enabledChanged = (this.loggingEnabled.get() != loggingEnabled);
        // A null or empty prefix counts as no change, so this method cannot clear the stored
        // prefix.
        boolean classPrefixChanged = (!TextUtils.isEmpty(classPrefix) && !classPrefix.equals(this.classPrefix));
        // Negative limits are clamped, so -3 is stored and compared as 0.
        final int tmpFileLimit = Math.max(fileLimit, 0);
        boolean fileLimitChanged = (this.fileLimit.get() != tmpFileLimit);
        boolean isChanged = enabledChanged || classPrefixChanged || fileLimitChanged;
        if (!isChanged) {
            return;
        }

        if (enabledChanged) {
            this.loggingEnabled.set(loggingEnabled);
            preferences.l(loggingEnabledKey, loggingEnabled);
        }
        if (classPrefixChanged) {
            // One particular value is stored as the empty string; since every class name starts
            // with "", CrashHandler then counts every frame as a match.
            if (StringDecryptor.decrypt("").equals(classPrefix)) {
                this.classPrefix = "";
            } else {
                this.classPrefix = classPrefix;
            }
            preferences.j(prefixKey, this.classPrefix);
        }
        if (fileLimitChanged) {
            this.fileLimit.set(tmpFileLimit);
            preferences.i(fileLimitKey, tmpFileLimit);
        }

        // Reached only when a value changed, so a call that changes nothing leaves preferences
        // untouched.
        preferences.c();
        // Turning logging off leaves the handler installed; it stops reporting because the
        // callback's isEnabled then returns false.
        if (crashHandler != null) {
            crashHandler.setClassPrefix(this.classPrefix);
        }

        if (loggingEnabled) {
            installCrashHandler();
        }
    }

    /**
     * The package name is resolved before the prefix is read, so the fallback prefix is the
     * runtime package, and all settings are loaded before installCrashHandler, which depends on
     * loggingEnabled.
     */
    CrashReporter(Context ctx, LogFileStore fileStore, LogUploader uploader, Executor executor, f preferences) {
        this.packageName = ctx.getPackageName();
        this.uploader = uploader;
        this.fileStore = fileStore;
        this.executor = executor;
        this.preferences = preferences;

        this.fileStore.setListener(callback);

        Package vunglePackage = Vungle.class.getPackage();
        if (vunglePackage != null) {
            vunglePackageName = vunglePackage.getName();
        }

        crashEnabled.set(preferences.d(StringDecryptor.decrypt(""), false));
        loggingEnabled.set(preferences.d(StringDecryptor.decrypt(""), false));
        // The field initializer ran with the earlier static value; this assignment uses the
        // package resolved above as the fallback.
        classPrefix = preferences.f(StringDecryptor.decrypt(""), vunglePackageName);
        fileLimit.set(preferences.e(StringDecryptor.decrypt(""), 5));

        installCrashHandler();
    }

    interface Callback {
        void requestCrashUpload();

        boolean isEnabled();

        void log(VungleLogger.LoggerLevel level, String tag, String message, String exceptionClass, String threadId);
    }
}
