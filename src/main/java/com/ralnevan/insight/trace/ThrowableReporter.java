/*
 * Reports non-fatal exceptions, built either from a Throwable or from a raw stack trace array.
 * Each public entry point schedules the work on TaskExecutor and returns at once. The worker takes
 * a top frame and stack text, builds an ExceptionEntity, attaches an optional object derived from
 * the target and any extra parameters, runs it through EntityProcessor as ENSURE, and enqueues it
 * in ReportQueue2. Scheduling errors are dropped silently, and errors during building are logged
 * through DebugLog.
 */
package com.ralnevan.insight.trace;

import android.text.TextUtils;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.EntityBuilder;
import com.ralnevan.insight.entity.ExceptionEntity;
import com.ralnevan.insight.runtime.TaskExecutor;
import com.ralnevan.insight.runtime.crash.EntityProcessor;
import com.ralnevan.insight.upload.ReportQueue2;
import com.ralnevan.insight.util.DebugLog;
import com.ralnevan.insight.util.StackTraces;
import com.beldetec.vpn.StringDecryptor;

import java.util.Map;

import org.json.JSONObject;

public final class ThrowableReporter {

    /**
     * This is the one entry point that passes a caller-supplied target and userExData through to
     * reportThrowable.
     */
    public static void reportEnsure(final Object target, final Throwable throwable, final String type,
                                    final boolean crashFlush, final Map<String, String> exParams, final String userExData,
                                    final String filters) {

        try {
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    reportThrowable(target, throwable, type, crashFlush,
                            exParams, userExData, filters);
                }
            });
        } catch (Throwable th) {
        }
    }

    public static void reportEnsure(final Throwable throwable, final String type, final boolean crash) {

        // Fills in a default filters string resolved through StringDecryptor.
        reportEnsure(throwable, type, crash, StringDecryptor.decrypt(""));
    }

    public static void reportEnsure(final Throwable throwable, final String type,
                                    final boolean crash, final String filters) {

        // Passes no extra parameters.
        reportEnsure(throwable, type, crash, null, filters);
    }

    public static void reportEnsure(final Throwable throwable, final String type, final boolean crash,
                                    final Map<String, String> exParams, final String filters) {
        try {
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    // Goes through reportFromCaller, which passes a null target, so no
                    // target-derived object is attached.
                    reportFromCaller(null, throwable, type, crash, exParams, filters);
                }
            });
        } catch (Throwable th) {
        }
    }

    public static void reportStackEnsure(final StackTraceElement[] stackTrace, final int depth, final String type,
                                         final String filters, final Map<String, String> exParams) {

        try {
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    // The sub-type is a constant resolved through StringDecryptor.
                    reportFromStack(stackTrace, depth, type, filters,
                            StringDecryptor.decrypt(""), exParams);
                }
            });
        } catch (Throwable th) {
        }
    }

    private static void reportFromCaller(final Object target, final Throwable throwable, final String type,
                                         final boolean crash, final Map<String, String> exParams, final String filters) {

        // Supplies a decrypted constant as userExData in place of a caller value.
        reportThrowable(target, throwable, type, crash, exParams, StringDecryptor.decrypt(""), filters);
    }

    private static void reportFromStack(StackTraceElement[] stackTrace, int depth, final String type,
                                        final String filters, String subType, final Map<String, String> exParams) {
        try {
            // At least depth + 2 frames are required. For example, depth 1 needs a length of 3 or
            // more, so the frame at depth always has one frame after it.
            if (stackTrace == null || stackTrace.length <= depth + 1) {
                return;
            }

            // The frame at depth is treated as the reporting location.
            StackTraceElement stack = stackTrace[depth];
            if (stack == null) {
                return;
            }

            // The text covers the frames from depth to the end. With length 5 and depth 2, frames
            // 2, 3 and 4 are included and frames 0 and 1 are left out.
            String stackTraceStr = buildStackTrace(stackTrace, depth);
            if (TextUtils.isEmpty(stackTraceStr)) {
                return;
            }
            // The crash-flush argument is fixed to true for stack-based reports.
            ExceptionEntity exceptionEntity = ExceptionEntity.create(stack, stackTraceStr, type,
                    Thread.currentThread().getName(), true, filters, subType);

            attachExtras(exParams, exceptionEntity);

            EntityProcessor.getInstance().process(CrashType.ENSURE, exceptionEntity);
            // Stack reports carry no target, so they use the plain enqueue.
            ReportQueue2.enqueue(exceptionEntity);
            DebugLog.logDebug(StringDecryptor.decrypt("") + type);
        } catch (Throwable th) {
            DebugLog.logWarnThrowable(th);
        }
    }

    private static void reportThrowable(final Object target, Throwable throwable, String type,
                                        boolean crashFlush, Map<String, String> exParams, String userExData, String filters) {
        if (null == throwable) {
            return;
        }

        try {
            StackTraceElement[] stackTrace = throwable.getStackTrace();
            // An empty stack trace throws an index error here; the catch logs it and no report is
            // made.
            StackTraceElement stack = stackTrace[0];
            if (stack == null) {
                return;
            }

            String stackTraceStr = StackTraces.getStackTraceString(throwable);
            if (TextUtils.isEmpty(stackTraceStr)) {
                return;
            }
            ExceptionEntity exceptionEntity = ExceptionEntity.create(stack, stackTraceStr, type,
                    Thread.currentThread().getName(), crashFlush, userExData, filters);

            if (null != target) {
                // The built object is stored under a decrypted key only when there is a target.
                exceptionEntity.put(StringDecryptor.decrypt(""), (Object) EntityBuilder.build(target, throwable, stackTrace));
            }

            attachExtras(exParams, exceptionEntity);

            EntityProcessor.getInstance().process(CrashType.ENSURE, exceptionEntity);
            // The target, which may be null when called through reportFromCaller, is handed to the
            // queue along with the entity.
            ReportQueue2.enqueueFor(target, exceptionEntity);
            DebugLog.logDebug(StringDecryptor.decrypt("") + type);
        } catch (Throwable th) {
            DebugLog.logWarnThrowable(th);
        }
    }

    private static String buildStackTrace(StackTraceElement[] stackTrace, int depth) {
        // A null result is read as empty by the caller, which then stops.
        if (stackTrace == null || stackTrace.length <= 0) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        for (int i = depth; i < stackTrace.length; i++) {
            StackTraces.appendElement(stackTrace[i], sb);
        }

        return sb.toString();
    }

    private static void attachExtras(Map<String, String> exParams,
                                     ExceptionEntity exceptionEntity) {
        try {
            JSONObject jsonObject = new JSONObject();
            // With null parameters, the empty object made above is not attached.
            if (exParams == null) {
                return;
            }
            // Each entry is copied as a string value; if one put fails, the whole attachment is
            // abandoned silently.
            for (String key : exParams.keySet()) {
                jsonObject.put(key, exParams.get(key));
            }
            exceptionEntity.put(StringDecryptor.decrypt(""), jsonObject);

        } catch (Throwable th) {
        }
    }
}
