/*
 * Samples thread usage on every 60th call made while a listener is set. For each sample it takes
 * Thread.getAllStackTraces(), counts every live thread, and counts a thread as busy when one of
 * its frames or its name contains a fixed filter string. Peak values for both counts are kept in
 * static fields across samples and sent with the current counts to the ThreadStatsListener as a
 * MetricsRecord. In debug mode it also logs each thread's stack and a tally of matched frame and
 * name pairs.
 */
package com.bytedance.sdk.component.executor;

import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.component.executor.stats.MetricsRecord;
import com.bytedance.sdk.component.utils.LogUtils;
import com.beldetec.vpn.StringDecryptor;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程统计信息监控
 * 通过遍历线程堆栈信息来统计活跃线程的数量和繁忙线程的数量
 * 判断线程的堆栈信息或线程名是否包含指定的关键字
 * 每执行60次统计一次
 */
public class ThreadStatsMonitor {
    /**
     * Only calls made while a listener is set increment this counter, because record returns
     * before that otherwise.
     */
    private static AtomicInteger sampleCounter = new AtomicInteger(0);

    /**
     * Each entry is matched with String.contains against each frame's toString().
     */
    public static final String[] frameFilters = new String[] {
            StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
    };

    public static final String[] threadNameFilters = new String[] {
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
    };

    /**
     * Used only in debug mode; count rises when another thread gives the same matched frame and
     * thread name.
     */
    public static class StackTraceRecord {
        public int count = 0;
        public String threadName = null;
        public String stackKey = null; // 匹配到的栈帧加线程名，用作统计的键
        public String stackDump = null; // 调用栈信息

        public StackTraceRecord(String stackKey, int count, String stackDump, String threadName) {
            this.stackKey = stackKey;
            this.count = count;
            this.stackDump = stackDump;
            this.threadName = threadName;
        }

        public void setCount(int count) {
            this.count = count;
        }

        @Override
        public String toString() {
            return StringDecryptor.decrypt("") + count + StringDecryptor.decrypt("") + threadName + "" + StringDecryptor.decrypt("") + stackKey + "";
        }

        public int getCount() {
            return count;
        }
    }

    /**
     * Peaks only ever grow; nothing in this class resets them.
     */
    private static int peakBusyCount = 0;

    private static int peakThreadCount = 0;

    /**
     * 统计线程的堆栈信息
     * @param pool 线程池
     * @param waitTime 排队时间
     * @param runTime 运行时间
     */
    public static void record(MonitoredThreadPool pool, long waitTime, long runTime) {
        ThreadStatsListener listener = ThreadPools.getStatsListener();
        if (listener == null) {
            return;
        }
        // 每60条进行一次统计
        if (sampleCounter.addAndGet(1) % 60 != 0) {
            return;
        }

        // 获取所有线程的堆栈信息
        Map<Thread, StackTraceElement[]> stackTraceMap = Thread.getAllStackTraces();
        Map<String, StackTraceRecord> recordMap = new HashMap<>();
        if (stackTraceMap == null) {
            return;
        }
        int busyCount = 0;
        int activeThreadCount = 0;
        StackTraceRecord record = null;
        boolean isEnableLog = LogUtils.isDebug();

        // getAllStackTraces covers every live thread in the process, not just pool threads, so
        // this count is process-wide.
        activeThreadCount = stackTraceMap.size();

        if (activeThreadCount > peakThreadCount) {
            peakThreadCount = activeThreadCount;
        }
        // 遍历所有线程的堆栈信息
        int index = 0;
        for(Map.Entry<Thread, StackTraceElement[]> entry : stackTraceMap.entrySet()) {
            index++;
            Thread thread = entry.getKey();
            StackTraceElement[] elements = entry.getValue();
            StringBuilder strBuild = new StringBuilder();
            strBuild.append("\n");
            if (isEnableLog) {
                strBuild.append(StringDecryptor.decrypt("") + thread.getName());
                strBuild.append("\n");
            }
            String value = null;
            for (StackTraceElement element : elements) {
                String elementStr = element.toString();
                if (isEnableLog) {
                    strBuild.append(elementStr + "\n");
                }
                // 判断是否包含指定的关键字
                if (TextUtils.isEmpty(value)) {
                    // 只要满足一条，就不再判断
                    if (matchesAnyFilter(elementStr, frameFilters) || matchesAnyFilter(thread.getName(), threadNameFilters)) {
                        value = elementStr;
                        busyCount++;
                    }
                }

            }

            if (isEnableLog) {
                if (!TextUtils.isEmpty(value)) {
                    String key = value + StringDecryptor.decrypt("") + thread.getName();
                    // recordMap is created anew for each sample, so these counts cover this sample
                    // only.
                    record = recordMap.get(key);
                    if (record != null) {
                        record.setCount(record.getCount() + 1);
                    } else {
                        record = new StackTraceRecord(key, 1, strBuild.toString(), thread.getName());
                    }
                    recordMap.put(key,record);
                }

                if (!TextUtils.isEmpty(strBuild.toString())) {
                    Log.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + index + StringDecryptor.decrypt(""));
                    Log.w(StringDecryptor.decrypt(""), strBuild.toString());
                }
            }

        }

        // Updated after the loop, so the peak already includes this sample when it is logged and
        // reported.
        if (busyCount > peakBusyCount) {
            peakBusyCount = busyCount;
        }

        if (isEnableLog) {
            Log.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + busyCount + StringDecryptor.decrypt("") + peakBusyCount + StringDecryptor.decrypt("") + activeThreadCount + StringDecryptor.decrypt("") + peakThreadCount);
            for(Map.Entry<String, StackTraceRecord> entry : recordMap.entrySet()) {
                Log.i(StringDecryptor.decrypt(""), entry.getValue().toString());
            }
        }

        // Reported whether or not debug logging is on.
        listener.onMetrics(new MetricsRecord(busyCount, peakBusyCount, activeThreadCount, peakThreadCount));
    }

    /**
     * 判断字符串是否包含指定的任意一个子串
     * @param input 要判断的字符串
     * @param filters 子串数组
     * @return 是否包含
     */
    private static boolean matchesAnyFilter(String input, String[] filters) {
        // Null or empty input never matches, and the loop stops at the first filter found.
        if (TextUtils.isEmpty(input) || filters == null) return false;
        for (String filter : filters) {
            if (input.contains(filter)) {
                return true;
            }
        }
        return false;
    }
}
