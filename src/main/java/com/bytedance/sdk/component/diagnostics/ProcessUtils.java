/*
 * Finds the name of the current process and classifies the process by that name. getProcessName
 * first returns a cached name. If there is none, it looks in ActivityManager's running processes
 * for the entry whose pid equals Process.myPid(), and if that fails it reads a per-pid file.
 * Whatever it finds, including null, goes into the shared static cache. isMainProcess and
 * isSpecialProcess both build on getProcessName and return false for a null name.
 */
package com.bytedance.sdk.component.diagnostics;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import com.beldetec.vpn.StringDecryptor;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.List;

public class ProcessUtils {
    /**
     * A null or empty value makes the next getProcessName call repeat the whole lookup.
     */
    private static String cachedProcessName = null;

    /**
     * True when the name ends with either of two fixed suffixes.
     */
    public static boolean isSpecialProcess(Context context) {
        String processName = getProcessName(context);
        return processName != null && (processName.endsWith(StringDecryptor.decrypt("")) || processName.endsWith(StringDecryptor.decrypt("")));
    }

    public static boolean isMainProcess(Context context) {
        String processName = getProcessName(context);
        // A name containing this substring is never treated as main, even if it also matches the
        // package name.
        if (processName != null && processName.contains(StringDecryptor.decrypt(""))) {
            return false;
        }
        // Otherwise the main process is the one whose name equals the package name exactly.
        return processName != null && processName.equals(context.getPackageName());
    }

    public static String getProcessName(Context context) {
        String processName = cachedProcessName;
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }

        try {
            int myPid = Process.myPid();
            List<ActivityManager.RunningAppProcessInfo> processes =
                ((ActivityManager) context.getSystemService(StringDecryptor.decrypt(""))).getRunningAppProcesses();
            // A null list from getRunningAppProcesses throws here and lands in the catch. That
            // case, like finding no matching pid, falls through to the file read.
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == myPid) {
                    cachedProcessName = process.processName;
                    return cachedProcessName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The fallback result is cached even when it is null.
        cachedProcessName = readProcessNameFromProc();
        return cachedProcessName;
    }

    private static String readProcessNameFromProc() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(
                new FileInputStream(StringDecryptor.decrypt("") + Process.myPid() + StringDecryptor.decrypt("")), StringDecryptor.decrypt("")));
            StringBuilder content = new StringBuilder();
            int c;
            // read() returns -1 at end of stream, and this loop also stops at the first NUL char
            // (0). Only the chars before it are kept.
            while ((c = reader.read()) > 0) {
                content.append((char) c);
            }
            return content.toString();
        } catch (Throwable e) {
            // ignore
        } finally {
            // Closing runs in finally, so the stream is released on both the success path and the
            // error path.
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    // ignore
                }
            }
        }
        // Reached only after an error, so callers get null when neither lookup works.
        return null;
    }
}
