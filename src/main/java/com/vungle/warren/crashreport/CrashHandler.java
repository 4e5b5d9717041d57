/*
 * Hooks into the process-wide uncaught exception handling. Construction saves the previous default
 * handler and puts this object in its place. A throwable is logged through the callback at CRASH
 * level only when the callback is enabled and a frame of the throwable or any of its causes has a
 * class name starting with the current prefix. Whatever is decided, the saved handler then
 * receives the same thread and throwable.
 */
package com.vungle.warren.crashreport;

import android.util.Log;

import com.beldetec.vpn.StringDecryptor;
import com.vungle.warren.VungleLogger;

class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Captured before replacement; it is null when no default handler had been set, and then
     * nothing is chained.
     */
    private final Thread.UncaughtExceptionHandler defaultHandler;

    private String classPrefix = CrashReporter.vunglePackageName;
    private CrashReporter.Callback listener;

    CrashHandler(CrashReporter.Callback listener) {
        this.listener = listener;
        // Order matters: reading the default after setting this object would capture this handler
        // itself and make it call itself without end.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    void setClassPrefix(String classPrefix) {
        this.classPrefix = classPrefix;
    }

    @Override
    public void uncaughtException(final Thread t, final Throwable err) {
        if (listener.isEnabled() && t != null && err != null) {
            // Only report crashes whose cause chain passes through a class under the prefix
            boolean hasVungleClass = false;
            Throwable tmpErr = err;
            while (tmpErr != null) {
                StackTraceElement[] elements = tmpErr.getStackTrace();
                for (StackTraceElement el : elements) {
                    if (el.getClassName().startsWith(classPrefix)) {
                        hasVungleClass = true;
                        break;
                    }
                }
                tmpErr = tmpErr.getCause();
            }

            if (hasVungleClass) {
                String stackTraceString = Log.getStackTraceString(err);
                String exceptionClass = err.getClass().toString();
                String threadId = String.valueOf(t.getId());
                listener.log(VungleLogger.LoggerLevel.CRASH, StringDecryptor.decrypt(""), stackTraceString, exceptionClass, threadId);
            }
        }

        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, err);
        }
    }

}
