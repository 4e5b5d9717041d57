/*
 * Collects process facts for crash and ANR reports: the process name, foreground and main-process
 * status, memory figures written into a JSONObject, and this pid's error state. It also reads two
 * static fields by reflection from a class whose name is built from the package name. The process
 * name, the config class and its fields are cached in static fields after a successful lookup.
 * putMemoryInfo fills the debug, system and native-heap sections in that order under one try, so a
 * failure drops the sections after it.
 */
package com.ralnevan.insight.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.ralnevan.insight.anr.AnrGuard;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.runtime.crash.CrashSettings;
import com.beldetec.vpn.StringDecryptor;

public final class ProcessInfo {

    /**
     * Cached process name; a null or empty value makes getProcessName look it up again.
     */
    private static String processName;
    private static Class<?> configClass;
    private static Field stringField;
    private static Field intField;
    /**
     * Set once the first Class.forName attempt returns or throws ClassNotFoundException, so a
     * missing class is not searched for again.
     */
    private static boolean configLookupDone;

    /**
     * Debug memory figures are in kilobytes, and negative values become 0. The long cast avoids
     * int overflow: 3,000,000 KB gives 3,072,000,000 bytes, which is above Integer.MAX_VALUE.
     */
    private static long kbToBytes(int kb) {
        return kb < 0 ? 0L : (long) kb * 1024L;
    }

    /**
     * Polls up to times rounds for an entry with this pid and condition 2, ActivityManager's
     * NOT_RESPONDING, sleeping 200 ms between rounds but not after the last. A times of 0 or less
     * returns null without polling. With times 5, the worst case adds four sleeps, 800 ms in
     * total.
     */
    public static ActivityManager.ProcessErrorStateInfo waitForOwnErrorState(Context context, int times) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecryptor.decrypt(""));
        if (activityManager == null) return null;
        int i = 0;
        int myPid = android.os.Process.myPid();
        while (i < times) {
            List<ActivityManager.ProcessErrorStateInfo> errorStateInfoList = activityManager.getProcessesInErrorState();
            if (errorStateInfoList != null) {
                for (ActivityManager.ProcessErrorStateInfo errorStateInfo : errorStateInfoList) {
                    if (errorStateInfo.pid == myPid && errorStateInfo.condition == 2) {
                        return errorStateInfo;
                    }
                }
            }
            i++;
            // AnrGuard.isStopped ends the wait early, and the method then returns null.
            if (times == i || AnrGuard.isStopped()) break;
            SystemClock.sleep(200);
        }
        return null;
    }

    /**
     * 进程名。
     */
    private static String readCmdline() {
        BufferedReader reader = null;
        try {
            // The path is a fixed prefix, the pid and a fixed suffix; the charset also comes from
            // a fixed string.
            String line = StringDecryptor.decrypt("");
            String processPath = line + android.os.Process.myPid() +  StringDecryptor.decrypt("");
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(processPath),  StringDecryptor.decrypt("")));
            StringBuilder sb = new StringBuilder();
            int c;
            // read() > 0 stops at the end of the stream or at the first NUL character, so only the
            // text before the first NUL is kept.
            while ((c = reader.read()) > 0) {
                sb.append((char) c);
            }
            return sb.toString();
        } catch (Throwable t) {
            // ignore
        } finally {
            IoUtils.closeQuietly(reader);
        }
        return null;
    }

    /**
     * 内存信息。
     */
    @SuppressWarnings("deprecation")
    public static void putMemoryInfo(Context context, final JSONObject json) {
        try {
            // Debug.MemoryInfo
            putDebugMemoryInfo(json);

            // activityManager may be null. In that case the system section is skipped, while
            // putNativeHeapInfo handles null itself.
            ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecryptor.decrypt(""));

            // ActivityManager.MemoryInfo
            if (activityManager != null) {
                putSystemMemoryInfo(json, activityManager);
            }

            // NativeHeap
            putNativeHeapInfo(json, activityManager);

        } catch (Throwable ignore) {
        }
    }

    public static void setProcessName(String name) {
        processName = name;
    }

    /**
     * Kilobyte fields pass through kbToBytes. MemoryStats.getSharedDirty and getSwappedOut are
     * stored as returned, while the getSwapPss result is converted.
     */
    private static void putDebugMemoryInfo(JSONObject json) throws JSONException {
        Debug.MemoryInfo stats = new Debug.MemoryInfo();
        Debug.getMemoryInfo(stats);
        JSONObject debugInfo = new JSONObject();
        debugInfo.put(StringDecryptor.decrypt(""), kbToBytes(stats.dalvikPrivateDirty));
        debugInfo.put(StringDecryptor.decrypt(""), kbToBytes(stats.dalvikPss));
        debugInfo.put(StringDecryptor.decrypt(""), kbToBytes(stats.dalvikSharedDirty));
        debugInfo.put(StringDecryptor.decrypt(""), kbToBytes(stats.nativePrivateDirty));
        debugInfo.put(StringDecryptor.decrypt(""), kbToBytes(stats.nativePss));
        debugInfo.put(StringDecryptor.decrypt(""), kbToBytes(stats.nativeSharedDirty));
        debugInfo.put(StringDecryptor.decrypt(""), kbToBytes(stats.otherPrivateDirty));
        debugInfo.put(StringDecryptor.decrypt(""), kbToBytes(stats.otherPss));
        debugInfo.put(StringDecryptor.decrypt(""), kbToBytes(stats.otherSharedDirty));

        // getMemoryStat is only called from API 23. A missing or unparsable value just leaves that
        // key out.
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                String strSystemIncrementalMemory = stats.getMemoryStat(StringDecryptor.decrypt(""));
                if (!TextUtils.isEmpty(strSystemIncrementalMemory)) {
                    debugInfo.put(StringDecryptor.decrypt(""),
                            kbToBytes(Integer.parseInt(strSystemIncrementalMemory)));
                }
            } catch (Throwable ignore) {
            }
        }

        debugInfo.put(StringDecryptor.decrypt(""), MemoryStats.getSharedDirty(stats));
        debugInfo.put(StringDecryptor.decrypt(""), kbToBytes(stats.getTotalPrivateDirty()));
        debugInfo.put(StringDecryptor.decrypt(""), kbToBytes(stats.getTotalPss()));
        debugInfo.put(StringDecryptor.decrypt(""), MemoryStats.getSwappedOut(stats));
        debugInfo.put(StringDecryptor.decrypt(""), kbToBytes(stats.getTotalSharedDirty()));
        debugInfo.put(StringDecryptor.decrypt(""), kbToBytes(MemoryStats.getSwapPss(stats)));
        json.put(StringDecryptor.decrypt(""), debugInfo);
    }

    private static void putNativeHeapInfo(JSONObject json, ActivityManager activityManager) throws JSONException {
        JSONObject nativeInfo = new JSONObject();
        // The flag is true when allocated native heap exceeds 0xC800000 bytes (200 MiB). The
        // allocated size is read again below, so the stored value can differ slightly from the one
        // tested here.
        long kav = Debug.getNativeHeapAllocatedSize();
        CrashEntity.addEntry(json, StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""), String.valueOf(kav > 0xC800000L));
        nativeInfo.put(StringDecryptor.decrypt(""), Debug.getNativeHeapSize());
        nativeInfo.put(StringDecryptor.decrypt(""), Debug.getNativeHeapAllocatedSize());
        nativeInfo.put(StringDecryptor.decrypt(""), Debug.getNativeHeapFreeSize());

        Runtime runtime = Runtime.getRuntime();
        long max = runtime.maxMemory();
        long free = runtime.freeMemory();
        long total = runtime.totalMemory();
        nativeInfo.put(StringDecryptor.decrypt(""), max);
        nativeInfo.put(StringDecryptor.decrypt(""), free);
        nativeInfo.put(StringDecryptor.decrypt(""), total);
        // This flag marks Java heap in use (total minus free) above 95% of maxMemory; for example,
        // a max of 256 MiB gives a threshold of about 243.2 MiB.
        CrashEntity.addEntry(json, StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""), String.valueOf((total - free) > ((float) max) * 0.95f));

        // Memory classes are only added when an ActivityManager was found.
        if (activityManager != null) {
            nativeInfo.put(StringDecryptor.decrypt(""), activityManager.getMemoryClass());
            nativeInfo.put(StringDecryptor.decrypt(""), activityManager.getLargeMemoryClass());
        }

        json.put(StringDecryptor.decrypt(""), nativeInfo);
    }

    /**
     * Without a context only debug mode counts; with one, debug mode short-circuits the foreground
     * check.
     */
    public static boolean isDebugOrForeground(Context context) {
        return context == null ? CrashSettings.getInstance().isDebugMode() : CrashSettings.getInstance().isDebugMode() || isInForeground(context);
    }

    @SuppressWarnings("deprecation")
    private static void putSystemMemoryInfo(JSONObject json, ActivityManager activityManager) throws JSONException {
        JSONObject systemInfo = new JSONObject();
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(info);
        systemInfo.put(StringDecryptor.decrypt(""), info.availMem);
        systemInfo.put(StringDecryptor.decrypt(""), info.lowMemory);
        systemInfo.put(StringDecryptor.decrypt(""), info.threshold);
        systemInfo.put(StringDecryptor.decrypt(""), MemoryInfoHelper.getMemoryState(info));
        json.put(StringDecryptor.decrypt(""), systemInfo);
    }

    /**
     * A name containing the fixed marker string is never the main process. Otherwise the name must
     * equal the package name or the application's declared processName, and a null name gives
     * false.
     */
    public static boolean isMainProcess(Context context) {
        String processName = getProcessName(context);
        if (processName != null && processName.contains(StringDecryptor.decrypt("")))
            return false;
        return processName != null && processName.equals(context.getPackageName()) || processName != null && processName.equals(context.getApplicationInfo().processName);
    }

    /**
     * 进程名。
     */
    @SuppressWarnings("deprecation")
    public static String getProcessName(Context context) {
        // Only a non-empty cached name short-circuits, so a failed lookup is retried on the next
        // call.
        if (!TextUtils.isEmpty(processName))
            return processName;
        try {
            int pid = android.os.Process.myPid();
            ActivityManager mActivityManager = (ActivityManager) context.getSystemService(StringDecryptor.decrypt(""));
            if (mActivityManager != null) {
                // getRunningAppProcesses can return null; the resulting exception is caught, and
                // the method falls through to readCmdline.
                for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
                    if (appProcess.pid == pid) {
                        return processName = appProcess.processName;
                    }
                }
            }
        } catch (Throwable ignore) {
        }
        // The fallback is cached even when null, but "" is returned instead of null on this path.
        String name = readCmdline();
        processName = name;
        return name == null ? "" : name;
    }

    /**
     * The field handle is cached once found, and a missing field is looked up again on each call.
     * A null field value becomes the string "null", and any error gives "".
     */
    public static String getStaticStringField(Context context) {
        Class<?> configClass = getConfigClass(context);
        if (stringField == null && configClass != null) {
            try {
                stringField = configClass.getDeclaredField(StringDecryptor.decrypt(""));
            } catch (NoSuchFieldException e) {
                //ignore
            }
        }
        try {
            return stringField != null ? String.valueOf(stringField.get(null)) : "";
        } catch (Throwable t) {
            // ignore
        }
        return "";
    }

    /**
     * A null value, or a value that is not an Integer, fails the cast or unboxing and, like any
     * other error, yields -1.
     */
    public static int getStaticIntField(Context context) {
        Class<?> configClass = getConfigClass(context);
        if (intField == null && configClass != null) {
            try {
                intField = configClass.getDeclaredField(StringDecryptor.decrypt(""));
            } catch (NoSuchFieldException e) {
                //ignore
            }
        }
        try {
            return intField != null ? (Integer) intField.get(null) : -1;
        } catch (Throwable t) {
            // ignore
        }
        return -1;
    }

    /**
     * Before API 21 the package of the top task decides. From API 21 only the first
     * IMPORTANCE_FOREGROUND process is checked, comparing its first package entry. Any failure
     * gives false.
     */
    private static boolean isInForeground(Context context) {
        String myPackageName = context.getPackageName();
        try {
            ActivityManager mActivityManager = (ActivityManager) context.getSystemService(StringDecryptor.decrypt(""));
            if (mActivityManager == null) {
                return false;
            }
            if (Build.VERSION.SDK_INT < 21) {
                List<ActivityManager.RunningTaskInfo> runningTaskInfos = mActivityManager.getRunningTasks(1);
                if (runningTaskInfos != null && !runningTaskInfos.isEmpty()) {
                    ComponentName componentName = runningTaskInfos.get(0).topActivity;
                    return componentName != null && myPackageName.equals(componentName.getPackageName());
                }
            } else {
                List<ActivityManager.RunningAppProcessInfo> runningProceses = mActivityManager.getRunningAppProcesses();
                if (runningProceses != null) {
                    for (ActivityManager.RunningAppProcessInfo processInfo : runningProceses) {
                        if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                            return myPackageName.equals(processInfo.pkgList[0]);
                        }
                    }
                }
            }
        } catch (Throwable t) {
            //ignore
        }
        return false;
    }

    /**
     * The class name is the package name plus a fixed suffix. Only ClassNotFoundException is
     * caught, so other errors propagate and leave configLookupDone false.
     */
    private static Class<?> getConfigClass(Context context) {
        if (configClass == null && !configLookupDone) {
            try {
                configClass = Class.forName(context.getPackageName() + StringDecryptor.decrypt(""));
            } catch (ClassNotFoundException t) {
                // ignore
            }
            configLookupDone = true;
        }
        return configClass;
    }
}
