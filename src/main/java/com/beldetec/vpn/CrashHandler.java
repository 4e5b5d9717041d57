/*
 * Handles uncaught exceptions by writing the stack trace and the device and OS details into one
 * text report. It opens ExceptionActivity with that report as an intent extra and then ends the
 * process. The activity passed to the constructor is the context used to start the report screen.
 */
package com.beldetec.vpn;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private final Activity activity;

    public CrashHandler(Activity activity) {
        this.activity = activity;
    }

    public void uncaughtException(Thread thread, Throwable exception) {

        final Writer result = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(result);
        // The trace is printed into an in-memory writer so that the full trace becomes one string.
        exception.printStackTrace(printWriter);
        String stacktrace = result.toString();
        StringBuilder errorReport = new StringBuilder();
        errorReport.append(StringDecryptor.decrypt(""));
        errorReport.append(stacktrace);
        errorReport.append(StringDecryptor.decrypt(""));
        errorReport.append(StringDecryptor.decrypt(""));
        // Each device or OS field follows a label and ends with a newline.
        errorReport.append(Build.BRAND).append("\n");
        errorReport.append(StringDecryptor.decrypt("")).append(Build.DEVICE).append("\n");
        errorReport.append(StringDecryptor.decrypt("")).append(Build.MODEL).append("\n");
        errorReport.append(StringDecryptor.decrypt("")).append(Build.ID).append("\n");
        errorReport.append(StringDecryptor.decrypt("")).append(Build.PRODUCT).append("\n");
        errorReport.append(StringDecryptor.decrypt(""));
        errorReport.append(StringDecryptor.decrypt("")).append(Build.VERSION.SDK).append("\n");
        errorReport.append(StringDecryptor.decrypt("")).append(Build.VERSION.RELEASE).append("\n");
        errorReport.append(StringDecryptor.decrypt("")).append(Build.VERSION.INCREMENTAL).append("\n");

        try {
            Intent intent = new Intent(activity, ExceptionActivity.class);
            intent.putExtra(StringDecryptor.decrypt(""), errorReport.toString());
            // CLEAR_TOP closes any activities above an existing ExceptionActivity in the task, so
            // that activity is brought forward.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            // The process ends right after the start request; both killProcess on its own pid and
            // exit(10) stop it.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(10);
        } catch (Throwable t) {
            // Any failure while starting the screen or exiting is rethrown as NoClassDefFoundError
            // carrying the original message.
            throw new NoClassDefFoundError(t.getMessage());
        }
    }
}
