/*
 * Installs itself as the process-wide default uncaught-exception handler and keeps the handler it
 * replaced so every crash is still passed on. When a crash's stack trace mentions AdSlot's
 * package, it keeps a crash count and timestamp in a properties file under the app's files
 * directory. If five minutes or more have passed since the stored timestamp, the count starts
 * again at one. When the count reaches three, the file is deleted and initSdkModules runs a set of
 * cleanup calls. Each step catches its own failures, so forwarding to the earlier handler is not
 * skipped.
 */
package com.bytedance.sdk.openadsdk.device3;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.cache.ResourceCache;
import com.bytedance.sdk.component.utils.l;
import com.bytedance.sdk.component.utils.w;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.core.report2.c_2;
import com.bytedance.sdk.openadsdk.core.o;
import com.beldetec.vpn.StringDecryptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.util.Properties;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * The handler that was installed before this one; uncaughtException forwards every crash to
     * it.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Stays null if no context existed at construction; recordCrash retries initLogDir in that
     * case.
     */
    private String logDir;

    private CrashHandler() {
        // This must be captured before setDefaultUncaughtExceptionHandler, or the getter would
        // return this instance and the earlier handler would be lost.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        initLogDir();
    }

    /**
     * Each call installs another instance, which then forwards to the previously installed one.
     */
    public static CrashHandler create() {
        return new CrashHandler();
    }

    private void initLogDir() {
        final Context context = o.a();
        if (context == null) {
            return;
        }

        try {
            final File fileRoot = context.getFilesDir();
            final File fileLog = new File(fileRoot, StringDecryptor.decrypt(""));
            // logDir is set whether or not mkdirs succeeded; a missing directory shows up later as
            // an exception that recordCrash catches.
            fileLog.mkdirs();
            logDir = fileLog.getPath();
        } catch (Throwable e) {
        }
    }

    // Called after repeated SDK crashes; every step is best effort.
    private void initSdkModules() {

        // Each step has its own try block, so one failure does not skip the steps after it.
        try {
            final Method method = w.a(StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    new Class[]{Context.class});
            if (method != null) {
                // A null receiver means the looked-up method must be static.
                method.invoke(null, o.a());
            }
        } catch (Throwable e) {
        }

        try {
            final Method method = w.a(StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    new Class[]{Context.class});
            if (method != null) {
                method.invoke(null, o.a());
            }
        } catch (Throwable e) {
        }

        try {
            c_2.a();
        } catch (Throwable e) {
        }

        try {
            ResourceCache.deleteCacheDir();
        } catch (Throwable e) {
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // If printing the stack fails, the crash is forwarded but not counted.
        boolean needRecord = false;

        try {
            final StringWriter writer = new StringWriter();
            final PrintWriter printer = new PrintWriter(writer);
            e.printStackTrace(printer);
            final String stack = writer.toString();

            //检查堆栈中是否包含了我们的 package
            needRecord = stack != null &&
                    stack.contains(AdSlot.class.getPackage().getName());
        } catch (Throwable e2) {
        }

        if (needRecord) {
            recordCrash(t, e);
        }

        // Recording happens first, so the count file is written before the earlier handler runs; a
        // self-reference is skipped to avoid recursion.
        if (defaultHandler != null && defaultHandler != this) {
            defaultHandler.uncaughtException(t, e);
        }
    }

    private void recordCrash(Thread t, Throwable e) {
        FileInputStream fis = null;
        FileOutputStream fos = null;

        try {
            if (TextUtils.isEmpty(logDir)) {
                initLogDir();
            }

            if (TextUtils.isEmpty(logDir)) {
                return;
            }

            final File file = new File(logDir, StringDecryptor.decrypt(""));
            // An existing readable file updates the count; otherwise a new file starts at count 1
            // with the current time.
            if (file.exists() && file.isFile() && file.canRead()) {
                final Properties properties = new Properties();

                fis = new FileInputStream(file);
                properties.load(fis);
                final String crashTimesStr = properties.getProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                final String lastCrashTimeStr = properties.getProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));

                // A malformed stored value throws here; the catch at the end logs it and leaves
                // the file unchanged.
                int crashTimes = Integer.valueOf(crashTimesStr);
                final long lastCrashTime = Long.valueOf(lastCrashTimeStr);
                final long currentMs = System.currentTimeMillis();
                final long interval = currentMs - lastCrashTime;

                // The timestamp is rewritten only on reset, so the window runs from the first
                // crash of a series. Crashes at 0, 2 and 4 minutes reach 3; crashes at 0, 4 and 6
                // minutes restart at 1 on the third.
                final boolean resetCount = interval >= 300000L;
                if (resetCount) {
                    crashTimes = 1;
                } else {
                    crashTimes++;
                }

                final boolean needClearSdk = crashTimes >= 3;
                if (needClearSdk) {
                    // The zero only reaches the log, because the file is deleted instead of
                    // written.
                    crashTimes = 0;
                }

                l.e(StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt("") + crashTimes + StringDecryptor.decrypt("") + needClearSdk + StringDecryptor.decrypt("") + resetCount);
                if (needClearSdk) {
                    try {
                        // Removing the file makes the next counted crash take the new-file branch.
                        file.delete();
                    } catch (Throwable e2) {
                    }
                } else {
                    properties.setProperty(StringDecryptor.decrypt(""), String.valueOf(crashTimes));
                    if (resetCount) {
                        properties.setProperty(StringDecryptor.decrypt(""), String.valueOf(System.currentTimeMillis()));
                    }

                    // Opening the stream truncates the file before store writes back all
                    // properties.
                    fos = new FileOutputStream(file);
                    properties.store(fos, StringDecryptor.decrypt(""));
                }

                if (needClearSdk) {
                    // Cleanup runs only after the count file is removed.
                    initSdkModules();
                }
            } else {
                final Properties properties = new Properties();
                properties.setProperty(StringDecryptor.decrypt(""), String.valueOf(1));
                properties.setProperty(StringDecryptor.decrypt(""), String.valueOf(System.currentTimeMillis()));

                fos = new FileOutputStream(file);
                properties.store(fos, StringDecryptor.decrypt(""));
                l.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            }
        } catch (Throwable e2) {
            l.c(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), e2);
        } finally {
            // Both streams are closed here because early returns and exceptions can leave either
            // open.
            if (fis != null) {
                try {
                    fis.close();
                } catch (Throwable e2) {
                }
            }

            if (fos != null) {
                try {
                    fos.close();
                } catch (Throwable e2) {
                }
            }
        }
    }
}
