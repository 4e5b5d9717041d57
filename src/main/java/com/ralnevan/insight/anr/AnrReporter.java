/*
 * Detects and reports application-not-responding events for the current process. start() attaches
 * an AnrWatcher, markStart() records when a stall began, and reportAnr(), reached through dumpTask
 * and triggerDump(), reads the ANR text from AnrInfo and then either reuses a snapshot taken in
 * the last 20 seconds or takes a fresh one through captureState(), which dumps all thread stacks
 * to a cache file and parses them with collectStacks(). The snapshot fields are shared state:
 * captureState and collectStacks fill them, and reportAnr copies them into locals and clears them.
 * The report is a CrashEntity holding stacks, process and message lists, memory data and
 * diagnostics from parseAnrInfo(); it is either saved under the data directory or built and queued
 * for upload, after which crash callbacks are notified. A small count file, written by markStart()
 * and read by loadAnrCount(), switches NativeImpl off once the count reaches two.
 */
package com.ralnevan.insight.anr;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ralnevan.insight.ApmLogger;
import com.ralnevan.insight.AppContext;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.ICrashCallback;
import com.ralnevan.insight.Npth;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.entity.EntityBuilder;
import com.ralnevan.insight.entity.EntityUtils;
import com.ralnevan.insight.entity.Header;
import com.ralnevan.insight.event.CrashEventRecorder;
import com.ralnevan.insight.files.StartupMarker;
import com.ralnevan.insight.nativecrash.NativeCrashState;
import com.ralnevan.insight.nativecrash.NativeImpl;
import com.ralnevan.insight.nativecrash.NativeStackCollector;
import com.ralnevan.insight.runtime.CallbackRegistry;
import com.ralnevan.insight.runtime.ContextSnapshot;
import com.ralnevan.insight.runtime.ProcessUtils;
import com.ralnevan.insight.runtime.RuntimeStats;
import com.ralnevan.insight.runtime.RuntimeValues;
import com.ralnevan.insight.runtime.crash.CrashSettings;
import com.ralnevan.insight.runtime.crash.EntityProcessor;
import com.ralnevan.insight.upload.ReportQueue;
import com.ralnevan.insight.upload.SessionInfo;
import com.ralnevan.insight.util.CpuInfo;
import com.ralnevan.insight.util.DateFormats;
import com.ralnevan.insight.util.FileUtils;
import com.ralnevan.insight.util.FlagChecker;
import com.ralnevan.insight.util.JsonUtils2;
import com.ralnevan.insight.util.NativeDumpFiles;
import com.ralnevan.insight.util.ProcessInfo;
import com.ralnevan.insight.util.StackTraces;
import com.ralnevan.insight.util.StorageDirs;
import com.beldetec.vpn.StringDecryptor;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields from stackInfo down to extraInfo form the last captured snapshot. They stay set
 * between calls, so a second reportAnr within 20 seconds of a capture can reuse them instead of
 * dumping the threads again.
 */
public class AnrReporter {

    /**
     * Passed to AnrInfo.getMainThreadStack when reportAnr has no captured main-thread stack and
     * has to fetch one on the spot; captureState always passes true instead.
     */
    static volatile boolean enabled = true;
    /** 标记是否已启动 */
    private volatile boolean started;
    /** ANR监控器实例 */
    private AnrWatcher monitor;

    /**
     * While true, triggerDump returns without running dumpTask; it is checked once without the
     * lock and once while holding it.
     */
    private static volatile boolean initialized;

    /** 收集的主线程堆栈信息 */
    private JSONObject stackInfo;

    /** 最后一次收集堆栈和内存信息的时间 */
    private long lastDumpTime = -1;
    /**
     * Result of isBackground() from the last first-time capture; it is copied into every report
     * built from that snapshot.
     */
    private boolean background;
    /** 标记是否有ANR待处理 */
    private volatile boolean anrPending;

    /**
     * Report file written on the save-only path of reportAnr. A later uploaded report, or the
     * stale-snapshot cleanup, deletes it and resets this field to null.
     */
    private File anrFile = null;
    /**
     * Set to !Npth.hasCrash() during captureState and handed to ReportQueue.enqueueAnr together
     * with the report.
     */
    private boolean noPreviousCrash = true;
    /**
     * Name of the thread with the highest first count from parseMemoryCounts in the last
     * collectStacks run; it is reset together with the snapshot.
     */
    private String cpuTopProcess = StringDecryptor.decrypt("");
    /**
     * Same as cpuTopProcess, but for the second count.
     */
    private String memTopProcess = StringDecryptor.decrypt("");
    /**
     * Same as cpuTopProcess, but for the sum of both counts.
     */
    private String totalTopProcess = StringDecryptor.decrypt("");
    /**
     * Filled from element 0 of the ignore rules the first time isIgnored loads them, then written
     * into every report.
     */
    private String anrTag = StringDecryptor.decrypt("");

    /**
     * After a collectStacks run that found threads, this holds the lines that were not part of any
     * thread block; otherwise it holds the full array read from the dump file.
     */
    private JSONArray nativeLines;
    /**
     * Number of stacks shortened by JsonUtils2.trimMiddle since the last reset; it is only
     * reported when above zero.
     */
    private int truncatedCount = 0;
    /**
     * Wall-clock time taken at the start of a first-time capture; it becomes lastDumpTime and the
     * report's dump time.
     */
    private long dumpStartTime = -1;

    /**
     * Held only around the latch assignment in reportAnr and the second initialized check in
     * triggerDump.
     */
    private final Object lock = new Object();
    /**
     * Supplies the package name, files directory and process name that identify the report and
     * count files.
     */
    private final Context context;


    /** ANR开始时间（uptime） */
    private long anrStartTime = -1;
    /** 上次处理的ANR开始时间 */
    private long lastAnrTime = 0;

    /** ANR上报任务 */
    private final Runnable dumpTask = new Runnable() {
        @Override
        public void run() {
            try {
                // Every Throwable from the report is passed to ApmLogger, so the Runnable itself
                // never throws.
                reportAnr(200, 25);
            } catch (Throwable e) {
                ApmLogger.getInstance().report(StringDecryptor.decrypt(""), e);
            }
        }
    };


    /** 线程堆栈摘要信息 */
    private JSONObject stackSummary;
    /** 进程列表 */
    private JSONArray processList;
    /** 内存使用信息 */
    private JSONObject memInfo;
    /** 消息队列中的待处理消息列表 */
    private JSONArray threadList;
    /** 额外的ANR诊断信息 */
    private JSONObject extraInfo;
    /** 从文件读取的ANR次数 */
    private int anrCount = 0;
    /** 需要忽略的线程名称模式列表 */
    private List<Pattern> ignorePatterns = null;
    /** 用于分割堆栈跟踪行的正则表达式模式 */
    Pattern splitPattern = null;

    /**
     * Only stores the context; nothing is monitored until start() is called.
     */
    public AnrReporter(Context context) {
        this.context = context;
    }

    /**
     * 将浮点数转换为表示程度的字符串
     * 
     * @param f 需转换的浮点数
     * @return 表示程度的字符串
     */
    private static String fractionLevel(float f) {
        // Maps a ratio onto six buckets with upper bounds 0, 0.1, 0.3, 0.6 and 0.9, and anything
        // above goes to the last bucket; for example, 0.45 falls in the fourth. A NaN fails every
        // comparison and also lands in the last bucket.
        if (f <= 0) {
            return StringDecryptor.decrypt("");
        } else if (f <= 0.1f) {
            return StringDecryptor.decrypt("");
        } else if (f <= 0.3f) {
            return StringDecryptor.decrypt("");
        } else if (f <= 0.6f) {
            return StringDecryptor.decrypt("");
        } else if (f <= 0.9f) {
            return StringDecryptor.decrypt("");

        }
        return StringDecryptor.decrypt("");
    }

    /**
     * 计算部分与整体的比例，并返回表示程度的字符串
     * 
     * @param part 部分值
     * @param total 整体值
     * @return 表示程度的字符串
     */
    private static String fractionOf(float part, float total) {
        // Dividing only when total is positive keeps zero totals from producing NaN or infinity.
        // For example, part 30 and total 120 give 0.25, which is the third bucket.
        if (total > 0) {
            return fractionLevel(part / total);
        }
        return StringDecryptor.decrypt(part > 0 ? "" : "");
    }

    /**
     * 构建线程堆栈信息的JSONObject，包含线程名称和堆栈内容
     * 
     * @param name 线程名称
     * @param array 堆栈内容数组
     * @return 包含线程信息的JSONObject，若构建失败则返回null
     */
    private JSONObject buildThreadEntry(String name, JSONArray array) {
        JSONObject json = new JSONObject();
        // trimMiddle may shorten long stacks, and a change in length is what marks a stack as
        // truncated.
        JSONArray stackArray = JsonUtils2.trimMiddle(256, 128, array);
        if (stackArray.length() != array.length()) {
            truncatedCount++;
        }
        try {
            // Returns an object with the thread name and its possibly trimmed lines; on a
            // JSONException the caller appends null to its array instead.
            json.put(StringDecryptor.decrypt(""), name);
            json.put(StringDecryptor.decrypt(""), stackArray);
            return json;
        } catch (JSONException ignored) {

        }
        return null;
    }

    /**
     * 按行解析ANR信息文本，将提取出的关键信息写入dst。
     *
     * @param stackInfo ANR信息文本
     * @param dst 用于存储解析后的关键信息
     */
    private void parseAnrInfo(String stackInfo, JSONObject dst)
            throws JSONException {
        SystemClock.uptimeMillis();
        // 将信息按换行符分割成行数组
        String[] lines = stackInfo.split("\n");
        // 当前解析的状态
        int state = 0;

        // Parses the ANR text as a small state machine. State 0 looks for the thread-name line, 1
        // classifies the thread state, 2 looks for the load line, 3 reads usage table rows, and
        // any state of 4 or more stops the loop. These defaults reach dst when the text never
        // contains the matching line.
        String threadName = StringDecryptor.decrypt("");
        String threadState = StringDecryptor.decrypt("");

        float[] cpu = {-1, -1, -1};
        // Each map collects one kind of usage row, keyed by a prefix plus a field name; cpuUsage
        // keeps raw values, while the other four are divided by the CPU count.
        HashMap<String, Float> cpuUsage = new HashMap<>();
        HashMap<String, Float> memUsage = new HashMap<>();
        HashMap<String, Float> processCpuUsage = new HashMap<>();
        HashMap<String, Float> totalCpu = new HashMap<>();
        HashMap<String, Float> extraCpu = new HashMap<>();

        boolean isAnr = false;
        for (String line : lines) {
            // 忽略空行
            if (TextUtils.isEmpty(line)) {
                continue;
            }
            // 根据解析状态处理每行内容
            switch (state) {
                case 0: {
                    // The marker is removed wherever it occurs, not only at the start, and the
                    // rest is trimmed to give the thread name.
                    String trimmed = line.trim();
                    if (trimmed.startsWith(StringDecryptor.decrypt(""))) {
                        threadName = trimmed.replace(StringDecryptor.decrypt(""), "").trim();
                        state = 1;
                    }
                    break;
                }
                case 1: {
                    line = line.trim();
                    String lowercaseLine = line.toLowerCase();
                    boolean waitNextLine;
                    // A line with the first prefix falls through into the state 2 check for this
                    // same line, and one with the second prefix waits for the following line. A
                    // line with neither prefix only ends parsing, through state 10, when it
                    // contains a marker.
                    if (lowercaseLine.startsWith(StringDecryptor.decrypt(""))) {
                        // 结果未使用；行中没有':'时会抛出异常
                        line.substring(line.indexOf(':'));
                        waitNextLine = false;
                    } else if (lowercaseLine.startsWith(StringDecryptor.decrypt(""))) {
                        line.substring(line.indexOf(':'));
                        waitNextLine = true;
                    } else {
                        if (lowercaseLine.contains(StringDecryptor.decrypt(""))) {
                            threadState = StringDecryptor.decrypt("");
                            state = 10;
                        }
                        break;
                    }

                    // The checks run in order, so a line matching several markers gets the state
                    // of the first match; the last two branches split on whether one more marker
                    // is absent.
                    if (lowercaseLine.contains(StringDecryptor.decrypt(""))) {
                        threadState = StringDecryptor.decrypt("");
                    } else if (lowercaseLine.contains(StringDecryptor.decrypt(""))) {
                        threadState = StringDecryptor.decrypt("");
                    } else if (lowercaseLine.contains(StringDecryptor.decrypt(""))) {
                        threadState = StringDecryptor.decrypt("");
                        // The name from state 0 is replaced by the text after the marker on this
                        // line only when that name equals a marker.
                        if (StringDecryptor.decrypt("").equalsIgnoreCase(threadName)) {
                            // 提取线程名称
                            int feature = line.indexOf(StringDecryptor.decrypt("")) + StringDecryptor.decrypt("").length();
                            threadName = line.substring(feature).trim();
                        }
                    } else if (!lowercaseLine.contains(StringDecryptor.decrypt(""))) {
                        threadState = StringDecryptor.decrypt("");
                    } else {
                        threadState = StringDecryptor.decrypt("");
                    }
                    if (waitNextLine) {
                        state = 2;
                        break;
                    }
                    // 同一行继续按状态2检查
                }
                // Reached either from a line that waited in state 1 or by falling through with the
                // same line. State 3 follows as soon as a line starts with the marker, even if it
                // does not split into exactly three numbers.
                case 2: {
                    line = line.trim();
                    if (line.startsWith(StringDecryptor.decrypt(""))) {
                        line = line.replace(StringDecryptor.decrypt(""), "").trim();
                        String[] cpus = line.split(StringDecryptor.decrypt(""));
                        if (3 == cpus.length) {
                            for (int cpuIndex = 0; cpuIndex < cpus.length; cpuIndex++) {
                                // Float.valueOf throws NumberFormatException on text that is not a
                                // number; the exception leaves parseAnrInfo, and reportAnr logs it
                                // and keeps building the report.
                                cpu[cpuIndex] = Float.valueOf(cpus[cpuIndex]);
                            }
                        }
                        state = 3;
                    }
                    break;
                }
                case 3: {
                    String[] fields = line.split(StringDecryptor.decrypt(""));
                    int length1 = fields.length;
                    // Rows with fewer than two fields are skipped without changing state.
                    if (length1 >= 2) {
                        // 判断是否是分隔行
                        if (StringDecryptor.decrypt("").equalsIgnoreCase(fields[0])
                                && StringDecryptor.decrypt("").equalsIgnoreCase(fields[1])) {
                            // A header row only ends parsing once some map already holds data, so
                            // the first header, which comes before the rows, is passed over. For
                            // example, a header, two rows and a second header stop at the second
                            // header.
                            if (line.contains(StringDecryptor.decrypt(""))) {
                                isAnr = true;
                            }

                            // 已经采集到数据时结束解析
                            if (!(cpuUsage.isEmpty() && memUsage.isEmpty() && processCpuUsage.isEmpty()
                                    && extraCpu.isEmpty() && totalCpu.isEmpty())) {
                                state = 4;
                            }
                        } else {
                            // Once all five maps have a value the table is finished, even before
                            // the next header.
                            if (!cpuUsage.isEmpty() && !memUsage.isEmpty() && !processCpuUsage.isEmpty()
                                    && !extraCpu.isEmpty() && !totalCpu.isEmpty()) {
                                state = 4;
                                break;
                            }
                            HashMap<String, Float> currentMap = null;
                            String prefix = "";
                            // Each row goes to at most one map. cpuUsage, memUsage, extraCpu and
                            // totalCpu accept only their first row, while every row that mentions
                            // the package name is written into processCpuUsage again, and later
                            // rows overwrite keys with the same prefix.
                            if (cpuUsage.isEmpty() && fields[1]
                                    .equalsIgnoreCase(StringDecryptor.decrypt(""))) {
                                currentMap = cpuUsage;
                            } else if (line.contains(context.getPackageName())) {
                                currentMap = processCpuUsage;
                                for (int i = 0; i < fields.length; i++) {
                                    if (fields[i].contains(context.getPackageName())) {
                                        // The prefix is the text between the first '/' and the
                                        // last character of the field holding the package name;
                                        // for "1234/com.example.app:" it is "com.example.app".
                                        prefix = fields[i].substring(fields[i].indexOf('/') + 1,
                                                fields[i].length() - 1) + "";
                                    }
                                }
                            } else if (memUsage.isEmpty()
                                    && line.contains(StringDecryptor.decrypt(""))) {
                                currentMap = memUsage;
                            } else if (extraCpu.isEmpty() && line.contains(StringDecryptor.decrypt(""))) {
                                currentMap = extraCpu;
                            } else if (totalCpu.isEmpty() && line.contains(StringDecryptor.decrypt(""))) {
                                currentMap = totalCpu;
                            }
                            if (currentMap != null) {
                                int index = 0;
                                // 找到第一个带标记的字段；找不到时index越界，下面按解析失败处理
                                while (!fields[index].contains(StringDecryptor.decrypt(""))) {
                                    index++;
                                    if (index >= fields.length) {
                                        break;
                                    }
                                }

                                try {
                                    String number = fields[index].replace(StringDecryptor.decrypt(""), "");

                                    // 将数据放入相应的映射中
                                    Float value = Float.valueOf(number);
                                    String message = prefix
                                            + StringDecryptor.decrypt("");
                                    // Values for every map except cpuUsage are divided by the CPU
                                    // count; for example, 150 on an 8-CPU device becomes 18.75.
                                    if (currentMap != cpuUsage) {
                                        value /= CpuInfo.getCpuCount();
                                    }
                                    currentMap.put(message, value);
                                } catch (Throwable ignored) {
                                    // A value that cannot be parsed is stored as -1 rather than
                                    // dropped, and putUsageStats later adds it in like any other
                                    // value.
                                    currentMap.put(prefix + StringDecryptor.decrypt(""), -1f);
                                }

                                // Values and names sit three fields apart: the walk looks at every
                                // third field for a name and takes the number from the field just
                                // before it.
                                index += 3;
                                int index2 = 0;
                                while (index < fields.length) {
                                    String key = null;
                                    // 从当前位置起依次匹配后续的字段名，匹配到一个即停止
                                    switch (index2) {
                                        // Because the cases fall through, matching starts at
                                        // index2 and tries the remaining names in order, so names
                                        // must appear in that order. For example, if the third
                                        // name is found first, index2 becomes 3 and the first two
                                        // names are never looked for again.
                                        case 0:
                                            if (StringDecryptor.decrypt("").equalsIgnoreCase(fields[index])) {
                                                key = StringDecryptor.decrypt("");
                                                index2 = 1;
                                                break;
                                            }
                                        case 1:
                                            if (StringDecryptor.decrypt("").equalsIgnoreCase(fields[index])) {
                                                key = StringDecryptor.decrypt("");
                                                index2 = 2;
                                                break;
                                            }
                                        case 2:
                                            if (StringDecryptor.decrypt("").equalsIgnoreCase(fields[index])) {
                                                key = StringDecryptor.decrypt("");
                                                index2 = 3;
                                                break;
                                            }
                                        case 3:
                                            if (StringDecryptor.decrypt("").equalsIgnoreCase(fields[index])) {
                                                key = StringDecryptor.decrypt("");
                                                index2 = 4;
                                                break;
                                            }
                                        case 4:
                                            if (StringDecryptor.decrypt("").equalsIgnoreCase(fields[index])) {
                                                key = StringDecryptor.decrypt("");
                                                index2 = 5;
                                                break;
                                            }
                                        case 5:
                                            if (StringDecryptor.decrypt("").equalsIgnoreCase(fields[index])) {
                                                key = StringDecryptor.decrypt("");
                                                index2 = 6;
                                            }
                                        default:
                                            break;
                                    }
                                    if (key != null) {
                                        // 解析数字部分并放入相应的映射中
                                        try {
                                            String number = fields[index - 1]
                                                    .replace(StringDecryptor.decrypt(""), "");
                                            Float value = Float.valueOf(number);
                                            String message = prefix
                                                    + key;
                                            if (currentMap != cpuUsage) {
                                                value /= CpuInfo.getCpuCount();
                                            }
                                            currentMap.put(message,
                                                    value);

                                        } catch (Throwable ignored) {
                                            currentMap.put(prefix + key, -1f);
                                        }
                                    }

                                    // After the sixth name the row is finished; a field that
                                    // matches no name just moves the walk three fields on.
                                    if (index2 >= 6) {
                                        break;
                                    }
                                    index += 3;
                                }
                            }
                        }
                    }
                    break;
                }
                default:
                    // 解析已结束
                    break;
            }
            // Checking after the switch lets a state set to 4 or 10 on this line end parsing at
            // once.
            if (state >= 4) {
                break;
            }
        }
        // Written after the loop whether or not the table was reached, so dst gets these keys with
        // their defaults when the text lacked the matching lines.
        dst.put(StringDecryptor.decrypt(""), threadName);
        dst.put(StringDecryptor.decrypt(""), String.valueOf(isAnr));
        dst.put(StringDecryptor.decrypt(""), threadState);

        // The package's own rows and the whole-device rows are summarised under different key
        // prefixes.
        putUsageStats(processCpuUsage, dst, StringDecryptor.decrypt(""));
        putUsageStats(cpuUsage, dst, StringDecryptor.decrypt(""));

        String memKey;
        String memValue;
        // An empty map and a filled one write under different keys, so a report shows either the
        // placeholder entry or the aggregated level; formatPercent treats the aggregate as a
        // percentage.
        if (memUsage.isEmpty()) {
            memKey = StringDecryptor.decrypt("");
            memValue = StringDecryptor.decrypt("");
        } else {
            memKey = StringDecryptor.decrypt("");
            memValue = formatPercent(FlagChecker.aggregate(memUsage).floatValue());
        }
        dst.put(memKey, memValue);
        String extraKey;
        String extraValue;
        if (extraCpu.isEmpty()) {
            extraKey = StringDecryptor.decrypt("");
            extraValue = StringDecryptor.decrypt("");
        } else {
            extraKey = StringDecryptor.decrypt("");
            extraValue = formatPercent(FlagChecker.aggregate(extraCpu).floatValue());
        }
        dst.put(extraKey, extraValue);
        String totalKey;
        String totalValue;
        if (totalCpu.isEmpty()) {
            totalKey = StringDecryptor.decrypt("");
            totalValue = StringDecryptor.decrypt("");
        } else {
            totalKey = StringDecryptor.decrypt("");
            totalValue = formatPercent(FlagChecker.aggregate(totalCpu).floatValue());
        }
        dst.put(totalKey, totalValue);
    }

    /**
     * 添加使用统计信息
     * 
     * @param data 数据映射
     * @param dst 目标JSON对象
     * @param key 键前缀
     * @throws JSONException JSON操作异常
     */
    private static void putUsageStats(HashMap<String, Float> data, JSONObject dst, String key) throws JSONException {
        // This prefix is added in front of the caller's key for every entry written below.
        key = StringDecryptor.decrypt("") + key;
        if (data.isEmpty()) {
            // No rows gives one placeholder entry instead of the three level entries.
            dst.put(key + StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        } else {
            float user = 0;
            float kernel = 0;
            float iowait = 0;
            float irq = 0;
            float softirq = 0;

            // 遍历数据映射，按键的后缀分类累加
            for (Map.Entry<String, Float> entry : data.entrySet()) {
                // Keys are grouped by suffix into five sums, and a key matching none of the
                // suffixes is left out of the total. Failed parses were stored as -1, so they
                // lower the sum.
                String string = entry.getKey();
                if (string.endsWith(StringDecryptor.decrypt(""))) {
                    user = user + entry.getValue();
                } else if (string.endsWith(StringDecryptor.decrypt(""))) {
                    kernel = kernel + entry.getValue();
                } else if (string.endsWith(StringDecryptor.decrypt(""))) {
                    iowait = iowait + entry.getValue();
                } else if (string.endsWith(StringDecryptor.decrypt(""))) {
                    irq = irq + entry.getValue();
                } else if (string.endsWith(StringDecryptor.decrypt(""))) {
                    softirq = softirq + entry.getValue();
                }
            }

            // 计算总使用率并添加到目标JSON对象
            float total = user + kernel + iowait + irq + softirq;
            // For example, user 40 and kernel 20 with nothing else give a total of 60, so
            // formatPercent yields the fourth bucket, and the kernel share 20/60 also lands in the
            // fourth. A zero total sends both shares to the fractionOf fallback.
            dst.put(key + StringDecryptor.decrypt(""), formatPercent(total));
            dst.put(key + StringDecryptor.decrypt(""), fractionOf(kernel, total));
            dst.put(key + StringDecryptor.decrypt(""),
                    fractionOf(iowait, total));
        }
    }

    /**
     * 收集堆栈信息
     * 
     * @param lines 堆栈行数组
     */
    private void collectStacks(JSONArray lines) {
        // A null array leaves the previous snapshot untouched; otherwise the main stack, summary,
        // top-thread names and truncation count are reset before parsing.
        if (lines == null) {
            return;
        }
        stackInfo = null;
        stackSummary = null;
        truncatedCount = 0;
        // array gathers the per-thread entries, nativeJson the lines outside thread blocks, and
        // currentStack the lines of the thread being read.
        JSONArray array = new JSONArray();
        JSONArray nativeJson = new JSONArray();
        JSONArray currentStack = new JSONArray();
        this.cpuTopProcess = StringDecryptor.decrypt("");
        this.memTopProcess = StringDecryptor.decrypt("");
        this.totalTopProcess = StringDecryptor.decrypt("");
        int state = 0;
        // Scores start at zero and are replaced only by a strictly greater count, so a thread
        // needs a positive count to be named, and ties keep the earlier thread.
        int[] maxScore = {0, 0, 0};
        String threadName = null;
        for (int i = 0; i < lines.length(); i++) {
            String line = lines.optString(i);
            if (TextUtils.isEmpty(line)) {
                // An empty line closes the open thread block the same way a new header does.
                // Afterwards threadName is null, so the following non-header lines go to
                // nativeJson.
                if (currentStack.length() > 0 && !TextUtils.isEmpty(threadName)) {
                    // Only the first block whose name equals the marker becomes the main-thread
                    // stack; any later one is kept as an ordinary thread entry.
                    if (stackInfo == null && StringDecryptor.decrypt("").equals(threadName)) {
                        stackInfo = buildStackEntry(currentStack);
                    } else {
                        array.put(buildThreadEntry(threadName, currentStack));
                    }
                    try {
                        if (!StringDecryptor.decrypt("").equals(threadName)) {

                            // Keeps the text before the first '('. When there is no '(' the
                            // substring throws, the error is swallowed, and the full name is used
                            // for the checks below.
                            threadName = threadName.substring(0,
                                    threadName.indexOf('(')).trim();
                        }
                    } catch (Throwable ignored) {
                    }

                    // Ignored threads still appear in the thread list; they only take no part in
                    // picking the top names.
                    if (!isIgnored(threadName)) {
                        int[] args = null;
                        try {
                            // An unparsable count line is logged, and that thread is skipped for
                            // scoring.
                            args = parseMemoryCounts(currentStack);
                        } catch (IllegalArgumentException e) {
                            ApmLogger.getInstance().report(StringDecryptor.decrypt(""), e);
                        } catch (Throwable ignored) {
                        }
                        if (args != null) {
                            if (args[0] > maxScore[0]) {
                                maxScore[0] = args[0];
                                cpuTopProcess = threadName;
                            }

                            if (args[1] > maxScore[1]) {
                                maxScore[1] = args[1];
                                memTopProcess = threadName;
                            }

                            if (args[2] > maxScore[2]) {
                                maxScore[2] = args[2];
                                totalTopProcess = threadName;
                            }
                        }
                    }
                }
                if (currentStack.length() > 0) {
                    currentStack = new JSONArray();
                }
                threadName = null;
                continue;
            }
            switch (state) {
                case 0: {
                    // Everything up to and including the first line that starts with one of three
                    // markers is preamble and goes to nativeJson; thread parsing starts after it.
                    if (line.startsWith(StringDecryptor.decrypt("")) ||
                            line.startsWith(StringDecryptor.decrypt("")) ||
                            line.startsWith(StringDecryptor.decrypt(""))) {
                        state = 1;
                    }
                    nativeJson.put(line);
                    break;
                }
                case 1: {
                    // 检查是否是新的线程开始记录
                    if (!line.contains(StringDecryptor.decrypt(""))) {
                        // 当前线程的堆栈继续记录
                        if (!TextUtils.isEmpty(threadName)) {
                            // A non-header line extends the open thread, or goes to nativeJson
                            // when no thread is open.
                            currentStack.put(line);
                        } else {
                            nativeJson.put(line);
                        }
                        continue;
                    }
                    // 如果当前线程已经开始记录，处理前一个线程的数据
                    if (currentStack.length() > 0 && !TextUtils.isEmpty(threadName)) {
                        // Same closing steps as for an empty line above.
                        if (stackInfo == null && StringDecryptor.decrypt("").equals(threadName)) {
                            stackInfo = buildStackEntry(currentStack);
                        } else {
                            array.put(buildThreadEntry(threadName, currentStack));
                        }
                        try {
                            if (!StringDecryptor.decrypt("").equals(threadName)) {
                                // 截取第一个'('之前的部分作为线程名称
                                threadName = threadName.substring(0, threadName.indexOf('(')).trim();
                            }
                        } catch (Throwable ignored) {
                        }

                        if (!isIgnored(threadName)) {
                            int[] usage = null;
                            try {
                                usage = parseMemoryCounts(currentStack);
                            } catch (IllegalArgumentException e) {
                                ApmLogger.getInstance().report(StringDecryptor.decrypt(""), e);
                            } catch (Throwable ignored) {
                            }

                            if (usage != null) {
                                // 记录各项最大值对应的线程
                                if (usage[0] > maxScore[0]) {
                                    maxScore[0] = usage[0];
                                    cpuTopProcess = threadName;
                                }

                                if (usage[1] > maxScore[1]) {
                                    maxScore[1] = usage[1];
                                    memTopProcess = threadName;
                                }

                                if (usage[2] > maxScore[2]) {
                                    maxScore[2] = usage[2];
                                    totalTopProcess = threadName;
                                }
                            }
                        }
                    }
                    // 开始记录新的线程，名称取自第一对引号之间
                    int endIndex = line.indexOf('\"', 1);
                    // The name is the text between the opening quote at index 0 and the next
                    // quote. For a header like "worker" prio=5 the name is worker, and unless it
                    // equals the marker, the text after the closing quote is appended between
                    // markers.
                    threadName = line.substring(1, endIndex);
                    if (!StringDecryptor.decrypt("").equals(threadName)) {
                        // 从下标2起找到的引号之后的内容
                        int startIndex = line.indexOf('\"', 2) + 1;
                        // 合并线程名称与额外的信息
                        threadName += StringDecryptor.decrypt("")
                                + line.substring(startIndex) + StringDecryptor.decrypt("");
                    }
                    // The header line itself becomes the first line of the new thread's stack.
                    if (currentStack.length() > 0) {
                        currentStack = new JSONArray();
                    }
                    // 将当前行添加到堆栈记录中
                    currentStack.put(line);
                    break;
                }

            }
        }

        // With no thread entries, stackSummary stays null and nativeLines keeps the whole array
        // the caller stored.
        if (array.length() > 0) {
            // The non-thread lines replace the raw dump lines that captureState stored before this
            // call.
            nativeLines = nativeJson;
            try {
                stackSummary = new JSONObject();
                // Stores the thread count together with the entries.
                stackSummary.put(StringDecryptor.decrypt(""), array.length());
                stackSummary.put(StringDecryptor.decrypt(""), array);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 如有待处理的ANR事件则捕获状态
     * 
     * @param uptime 当前进程运行时间
     * @return 始终为false
     */
    private boolean checkPending(long uptime) {
        // 检查是否有待处理的ANR事件
        if (this.anrPending) {
            // The flag is cleared before capturing, so each markStart leads to at most one capture
            // through this path.
            this.anrPending = false;// 将待处理标志设置为false，表示已经开始处理
            this.captureState(uptime);// 捕获系统状态
        }
        return false;
    }

    /**
     * 检查线程名称是否属于被忽略的模式
     *
     * @param name 线程名称
     * @return 如果名称匹配任意一个忽略的模式，则返回true；否则返回false
     */
    private boolean isIgnored(String name) {
        // 初始化忽略的模式列表
        if (ignorePatterns == null) {
            // 第一项为标签，其余为模式
            JSONArray patterns = ProcessUtils.getAnrIgnoreRules();
            // Element 0 of the rule array is the tag, not a pattern. When the array is present
            // every pattern comes from it, even if that leaves the list empty; the four defaults
            // are used only when no array is returned.
            if (patterns != null) {
                ignorePatterns = new LinkedList<Pattern>();
                anrTag = patterns.optString(0);
                // 编译并添加每个模式到忽略列表
                for (int i = 1; i < patterns.length(); i++) {
                    try {
                        // Patterns are compiled once and kept in ignorePatterns for the life of
                        // the object.
                        ignorePatterns.add(
                                Pattern.compile(patterns.optString(i)));
                    } catch (Throwable ignored) {
                        // 忽略无法编译的模式
                    }
                }
            }
            // 没有配置时使用默认的忽略模式
            if (ignorePatterns == null) {
                ignorePatterns = new LinkedList<Pattern>();
                ignorePatterns.add(Pattern.compile(StringDecryptor.decrypt("")));
                ignorePatterns.add(Pattern.compile(StringDecryptor.decrypt("")));
                ignorePatterns.add(Pattern.compile(StringDecryptor.decrypt("")));
                ignorePatterns.add(Pattern.compile(StringDecryptor.decrypt("")));
            }
        }
        // 检查给定的名称是否匹配任意一个忽略的模式
        for (Pattern pattern : ignorePatterns) {
            // matches() needs the whole name to match, not just part of it.
            if (pattern.matcher(name).matches()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 将浮点数除以100后转换为程度描述字符串
     *
     * @param f 浮点数
     * @return 程度描述字符串
     */
    private static String formatPercent(float f) {
        // For example, 75 becomes 0.75, which is the fifth bucket; 100 or more gives the last
        // bucket.
        return fractionLevel(f / 100);
    }

    /**
     * 捕获当前的状态信息，包括线程堆栈、进程列表、内存使用情况等
     *
     * @param uptime 系统启动后的时间（毫秒）
     */
    private void captureState(long uptime) {
        // 该次ANR首次处理时额外收集运行时信息
        if (lastAnrTime != anrStartTime) {
            // The first branch runs for a new ANR start time; it collects the process list,
            // pending messages, memory snapshot and memory info before dumping stacks. The second
            // branch repeats only the stack dump and keeps the earlier dumpStartTime.
            try {
                // 记录堆栈转储的开始时间
                dumpStartTime = System.currentTimeMillis();
                // Each result goes straight into the snapshot fields that reportAnr later copies;
                // a failure partway leaves the earlier fields updated and the rest at their old
                // values.
                processList = RuntimeRecorder.getInstance().getProcessList();
                threadList = MessageQueueReader.getPendingMessages(100, uptime);
                memInfo = RuntimeRecorder.getInstance().snapshot(uptime).toJson();

                extraInfo = new JSONObject();
                ProcessInfo.putMemoryInfo(context, extraInfo);
                // 判断当前应用是否处于后台
                background = isBackground();
                noPreviousCrash = !Npth.hasCrash();
            } catch (Throwable ignored) {
            }
            try {
                // 如果设备为Android 5.0以上，尝试获取堆栈信息
                if (Build.VERSION.SDK_INT >= 21) {
                    // lastDumpTime marks when this snapshot was taken; reportAnr reuses the
                    // snapshot only while at most 20 seconds have passed since then.
                    lastDumpTime = dumpStartTime;
                    // 获取版本路径
                    String version = StorageDirs.getVersionPath();
                    // 创建一个ANR缓存文件
                    File file = new File(new File(StorageDirs.getCacheFile(context), version),
                            StringDecryptor.decrypt("") + ProcessInfo.getProcessName(context).replace(':',
                                    '_')
                            + StringDecryptor.decrypt(""));
                    // The directory is created before the timestamp line is written and before
                    // NativeImpl.dumpTrace writes the thread dump to the same path, which is then
                    // read back as a JSON array.
                    file.getParentFile().mkdirs();
                    // 将当前时间写入文件
                    FileUtils.writeText(file, DateFormats.getDateFormat().format(new Date(System.currentTimeMillis())) + "\n",
                            false);
                    // Stores the version path in RuntimeValues under a fixed key.
                    RuntimeValues.put(StringDecryptor.decrypt(""), version);
                    NativeImpl.dumpTrace(file.getAbsolutePath());
                    try {
                        // 从文件中读取堆栈信息
                        nativeLines = FileUtils.readJsonArrayFromPath(file.getAbsolutePath());
                        // An IOException while reading the file is dropped, and other errors are
                        // logged; either way the main-stack fallback below still runs.
                        collectStacks(nativeLines);
                    } catch (IOException ignored) {
                    } catch (Throwable e) {
                        ApmLogger.getInstance().report(StringDecryptor.decrypt(""), e);
                    }
                }
                // 如果没有堆栈信息，尝试从其他来源获取
                if (stackInfo == null) {
                    // Used when the dump was skipped below API level 21 or produced no main-thread
                    // block.
                    stackInfo = AnrInfo.getMainThreadStack(true);
                }
            } catch (Throwable e) {
                ApmLogger.getInstance().report(StringDecryptor.decrypt(""), e);
            }
            // 准备创建ANR转储文件
            NativeDumpFiles.prepareDumpFiles();
        } else {
            try {
                // Reuses dumpStartTime from the first capture, so the 20-second reuse window in
                // reportAnr still counts from that capture.
                lastDumpTime = dumpStartTime;
                // 如果设备为Android 5.0以上，继续尝试获取堆栈信息
                if (Build.VERSION.SDK_INT >= 21) {
                    // 获取版本路径
                    String version = StorageDirs.getVersionPath();
                    // 创建或获取ANR缓存文件
                    File file = new File(new File(StorageDirs.getCacheFile(context), version),
                            StringDecryptor.decrypt("") + ProcessInfo.getProcessName(context).replace(':',
                                    '_')
                            + StringDecryptor.decrypt(""));
                    file.getParentFile().mkdirs();
                    // 将当前时间写入文件
                    FileUtils.writeText(file, DateFormats.getDateFormat().format(new Date(System.currentTimeMillis())) + "\n",
                            false);
                    RuntimeValues.put(StringDecryptor.decrypt(""), version);
                    NativeImpl.dumpTrace(file.getAbsolutePath());
                    try {
                        // 从文件中读取堆栈信息
                        nativeLines = FileUtils.readJsonArrayFromPath(file.getAbsolutePath());
                        collectStacks(nativeLines);
                    } catch (IOException ignored) {
                    } catch (Throwable e) {
                        ApmLogger.getInstance().report(StringDecryptor.decrypt(""), e);
                    }
                }
                // 如果没有堆栈信息，尝试从其他来源获取
                if (stackInfo == null) {
                    stackInfo = AnrInfo.getMainThreadStack(true);
                }
            } catch (Throwable e) {
                ApmLogger.getInstance().report(StringDecryptor.decrypt(""), e);
            }
        }
        // 更新上次处理的ANR时间
        long lastAnrTime = this.lastAnrTime = anrStartTime;
        // Resetting the start time means the next capture counts as new unless markStart sets the
        // same time again.
        this.anrStartTime = -1;
        if (lastAnrTime == -1) {
            // A start time of -1, meaning no markStart since the last capture, is recorded as -2,
            // so the next capture with start time -1 still differs. For example, with anrStartTime
            // -1 and lastAnrTime 0 the first branch runs and lastAnrTime becomes -2; the next call
            // compares -1 with -2 and again takes the first branch.
            this.lastAnrTime = -1 - 1;
        }
    }

    /**
     * 通知所有注册的回调
     * 遍历所有注册的崩溃回调，并调用它们的onCrash方法
     *
     * @param reason 崩溃原因的描述
     */
    private static void notifyCallbacks(String reason) {
        // Each callback runs in its own try block, so one that throws is logged and the rest are
        // still called; the ANR text is passed as the reason.
        for (ICrashCallback callback : CallbackRegistry.getInstance().getCrashCallbacks()) {
            try {
                // 调用每个回调的onCrash方法
                callback.onCrash(CrashType.ANR, reason, null);
            } catch (Throwable e) {
                ApmLogger.getInstance().report(StringDecryptor.decrypt(""), e);
            }
        }
    }

    /**
     * 找到jsonArray中第一条包含标记的行，解析其后的两个数字并返回它们及其和。
     *
     * @param jsonArray 堆栈行数组
     * @return 两个数字及其和，找不到或格式不完整时返回null
     * @throws IllegalArgumentException 如果数字无法解析
     */
    private int[] parseMemoryCounts(JSONArray jsonArray) {
        // Returns on the first line that has the marker past index 0; a marker at index 0 is
        // skipped like a missing one.
        for (int i = 0; i < jsonArray.length(); i++) {
            String message = jsonArray.optString(i);
            if (message == null || message.isEmpty()) {
                continue;
            }
            // 查找标记
            int index = message.indexOf(StringDecryptor.decrypt(""));
            if (index <= 0) {
                continue;
            }

            String[] counters;
            if (splitPattern == null) {
                // The split pattern is compiled on first use and kept in splitPattern.
                splitPattern = Pattern.compile(StringDecryptor.decrypt(""));
            }
            // Only the text from the marker onward is split, and counters[1] and counters[2] are
            // read as the two counts.
            counters = splitPattern.split(message.substring(index));

            if (counters == null || counters.length < 2) {
                return null;
            }

            try {
                // Integer.decode accepts hex written with 0x or # and reads a leading 0 as octal.
                // So "12" and "30" give {12, 30, 42}, while "012" would be read as 10.
                int user = Integer.decode(counters[1]);
                int system = Integer.decode(counters[2]);
                // 返回两个数字及其总和
                return new int[]{user, system, user + system};
            } catch (Throwable e) {
                // 当发生解码错误时，抛出异常并显示错误信息
                throw new IllegalArgumentException(StringDecryptor.decrypt("") + message);
            }
        }
        // 如果找不到标记，返回null
        return null;
    }

    /**
     * 根据时间戳距应用启动的时长形成字符串描述。
     *
     * @param timestampMillis 时间戳，以毫秒为单位。
     * @return 形成的字符串描述。
     */
    private String formatElapsed(long timestampMillis) {
        // Measured from AppContext.getStartTime(); a timestamp before the start gives a negative
        // value and the first bucket.
        long elapsedTimeMillis = timestampMillis - AppContext.getStartTime();
        // There are eight buckets, bounded at 30 seconds and at 1, 2, 5, 10, 30 and 60 minutes; 90
        // seconds, for instance, falls in the third.
        if (elapsedTimeMillis < 30 * 1000) {
            return StringDecryptor.decrypt("");
        } else if (elapsedTimeMillis < 60 * 1000) {
            return StringDecryptor.decrypt("");
        } else if (elapsedTimeMillis < 2 * 60 * 1000) {
            return StringDecryptor.decrypt("");
        } else if (elapsedTimeMillis < 5 * 60 * 1000) {
            return StringDecryptor.decrypt("");
        } else if (elapsedTimeMillis < 10 * 60 * 1000) {
            return StringDecryptor.decrypt("");
        } else if (elapsedTimeMillis < 30 * 60 * 1000) {
            return StringDecryptor.decrypt("");
        } else if (elapsedTimeMillis < 60 * 60 * 1000) {
            return StringDecryptor.decrypt("");
        } else {
            return StringDecryptor.decrypt("");
        }
    }


    /**
     * 将堆栈行数组拼接成文本放入JSONObject。
     *
     * @param array 堆栈行数组。
     * @return 包含转换后信息的JSONObject，如果转换过程中发生错误，则返回null。
     */
    private JSONObject buildStackEntry(JSONArray array) {
        // Unlike buildThreadEntry, this joins the trimmed lines into one string with a newline
        // after each line, stored next to a fixed value of 1.
        JSONObject json = new JSONObject();
        JSONArray stackArray = JsonUtils2.trimMiddle(256, 128, array);
        if (stackArray.length() != array.length()) {
            // 记录被截断的次数
            truncatedCount++;
        }
        try {
            json.put(StringDecryptor.decrypt(""), 1);
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < stackArray.length(); i++) {
                builder.append(stackArray.getString(i)).append('\n');
            }

            json.put(StringDecryptor.decrypt(""), builder.toString());

            return json;
        } catch (JSONException ignored) {

        }
        return null;
    }


    private boolean isBackground() {
        // A process that is neither debug nor foreground counts as background only when
        // CrashSettings reports a duration above 2000 ms; with 1500 ms, for example, it is treated
        // as foreground.
        boolean background = !ProcessInfo.isDebugOrForeground(context);
        if (background) {
            long timeout = CrashSettings.getInstance().getDuration();
            if (timeout <= 2000) {
                // 不超过2000毫秒时不视为后台
                background = false;
            }
        }
        return background;
    }

    private File getAnrFile() {
        // Built once and cached in anrDir as a file in the app's files directory, named from a
        // marker and the process name after a replaceAll. This single file holds the ANR count
        // that markStart writes and loadAnrCount reads.
        if (anrDir == null) {
            anrDir = new File(context.getFilesDir(),
                    StringDecryptor.decrypt("")
                            + ProcessInfo.getProcessName(context)
                                    .replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
        }
        return anrDir;
    }

    private File anrDir = null;

    /**
     * 启动ANR（应用程序无响应）报告机制。
     */
    public void start() {
        // Calling start twice creates only one watcher; after stop() a call creates a new one.
        if (started) {
            return;
        }
        monitor = new AnrWatcher(this);
        // Seeding lastDumpTime with the app start time makes the reuse and cleanup windows in
        // reportAnr count from startup until the first capture.
        lastDumpTime = AppContext.getStartTime();
        started = true;
    }

    /**
     * 生成并报告ANR（应用程序无响应）信息。
     *
     * @param retries 未使用。
     * @param pause 未使用。
     * @return 进入采集流程且不是仅保存待上报文件时为true；否则为false。
     */
    boolean reportAnr(int retries, int pause) {
        // Read first so the report records the debuggable state at the time of the ANR.
        final boolean debuggable = DebugState.isDebuggable();

        long uptime = SystemClock.uptimeMillis();
        // Consumes the anrPending flag set by markStart and captures a snapshot when the flag was
        // set.
        boolean checked = checkPending(uptime);
        // This local text shadows the field of the same name: this.stackInfo is the captured
        // main-thread stack, while this local is the ANR text. An empty text ends the call early
        // unless checkPending reported a pending ANR.
        String stackInfo = AnrInfo.readAnrText(context, 1);
        long dumpTime = System.currentTimeMillis();
        String mode = StringDecryptor.decrypt("");
        // pending marks the case with no ANR text but a pending ANR; the report is then saved to a
        // file instead of uploaded, and the snapshot is kept.
        boolean pending = TextUtils.isEmpty(stackInfo) && checked;

        String topCpu = StringDecryptor.decrypt("");
        String topMem = StringDecryptor.decrypt("");
        String topTotal = StringDecryptor.decrypt("");
        JSONArray array = null;
        JSONArray pending2 = null;
        JSONArray message = null;
        JSONObject extra = null;
        JSONObject memInfo = null;
        JSONObject collected = null;
        boolean pause2 = false;
        boolean latch = false;
        // Only a call with ANR text, or one flagged by checkPending, reads the snapshot; latch is
        // set under the lock to whether this is a full report.
        if (checked || !TextUtils.isEmpty(stackInfo)) {
            synchronized (lock) {
                latch = !pending;
            }
            // A snapshot at most 20 seconds old is reused. For example, one captured 15 seconds
            // earlier is reused, while one from 25 seconds earlier is replaced by captureState.
            if (this.stackInfo != null
                    && System.currentTimeMillis() - lastDumpTime <= 20 * 1000) {
                mode = StringDecryptor.decrypt(pending ? "" : "");
            } else {
                // A markStart that arrived after checkPending is consumed here, and it gives the
                // report a different mode before the fresh capture.
                if (anrPending) {
                    anrPending = false;
                    mode = StringDecryptor.decrypt("");
                }
                captureState(uptime);
            }
            // Copies the snapshot into locals before the fields are cleared, so the report uses
            // one consistent set of values.
            collected = this.stackInfo;
            topCpu = this.cpuTopProcess;
            topMem = this.memTopProcess;
            topTotal = this.totalTopProcess;
            array = this.nativeLines;
            pending2 = this.processList;
            extra = this.extraInfo;
            message = this.threadList;
            memInfo = this.memInfo;
            pause2 = this.background;
            dumpTime = this.dumpStartTime;
            // stackSummary and extraInfo are not cleared here, and stackSummary is read from the
            // field further down when the report is built.
            if (!pending) {
                this.stackInfo = null;
                this.nativeLines = null;
                this.threadList = null;
                this.memInfo = null;
                this.processList = null;
                this.cpuTopProcess = StringDecryptor.decrypt("");
                this.memTopProcess = StringDecryptor.decrypt("");
                this.totalTopProcess = StringDecryptor.decrypt("");
                this.truncatedCount = 0;
            }
        }

        // Without ANR text nothing is reported. A snapshot older than 20 seconds is dropped along
        // with any saved report file; one older than 2 seconds only removes the count file, and
        // only when NativeImpl is ready.
        if (!pending && TextUtils.isEmpty(stackInfo)) {
            if (this.stackInfo != null
                    && System.currentTimeMillis() - lastDumpTime > 20 * 1000) {
                this.stackInfo = null;
                this.nativeLines = null;
                this.threadList = null;
                this.memInfo = null;
                this.processList = null;
                this.cpuTopProcess = StringDecryptor.decrypt("");
                this.memTopProcess = StringDecryptor.decrypt("");
                this.totalTopProcess = StringDecryptor.decrypt("");
                this.truncatedCount = 0;
                if (anrFile != null) {
                    FileUtils.deleteRecursively(anrFile);
                }
                anrFile = null;
                return false;
            }
            if (this.stackInfo != null
                    && System.currentTimeMillis() - lastDumpTime > 2 * 1000) {
                if (NativeImpl.isReady()) {
                    FileUtils.deleteRecursively(getAnrFile());
                }
                return false;
            }
            return false;
        }

        // Without a captured main stack the data is gathered on the spot; the runtime lists are
        // gathered only when no message list was copied.
        if (collected == null) {
            try {
                if (message == null) {
                    pending2 = RuntimeRecorder.getInstance().getProcessList();
                    message = MessageQueueReader.getPendingMessages(100, uptime);
                    memInfo = RuntimeRecorder.getInstance().snapshot(uptime).toJson();
                    extra = new JSONObject();
                    ProcessInfo.putMemoryInfo(context, extra);
                }
                // Here the main stack is fetched with the static enabled flag rather than the
                // fixed true used by captureState.
                collected = AnrInfo.getMainThreadStack(enabled);
            } catch (Throwable ignored) {
            }
        }

        try {
            // A missing or empty main stack means no report at all; the method still returns
            // latch.
            if (collected != null && collected.length() > 0) {
                // Adds the process id, package name and two fixed numbers to the main-stack object
                // before it is serialized below.
                collected.put(StringDecryptor.decrypt(""), android.os.Process.myPid());
                collected.put(StringDecryptor.decrypt(""), context.getPackageName());
                collected.put(StringDecryptor.decrypt(""), 0);
                collected.put(StringDecryptor.decrypt(""), 10);

                CrashEntity crashEntity = new CrashEntity(new JSONObject());
                crashEntity.put(StringDecryptor.decrypt(""), (Object) collected.toString());
                crashEntity.put(StringDecryptor.decrypt(""), 1);
                crashEntity.put(StringDecryptor.decrypt(""), (Object) mode);
                crashEntity.put(StringDecryptor.decrypt(""), (Object) pending2);
                crashEntity.put(StringDecryptor.decrypt(""), memInfo);
                crashEntity.put(StringDecryptor.decrypt(""), (Object) message);
                crashEntity.put(StringDecryptor.decrypt(""), System.currentTimeMillis());
                crashEntity.put(StringDecryptor.decrypt(""), dumpTime);
                // Called here for its effect; its return value is recorded separately in the
                // custom block below.
                StartupMarker.createMarkerFile();
                crashEntity.merge(extra);
                // A saved report holds a placeholder instead of the ANR text, because that path
                // has no text.
                crashEntity.put(StringDecryptor.decrypt(""),
                        pending ? (Object) StringDecryptor.decrypt("") : (Object) stackInfo);
                if (array != null) {
                    crashEntity.put(StringDecryptor.decrypt(""), (Object) array);
                }
                // An uploaded report falls back to StackTraces.getThreadsJson(null) when no thread
                // summary was parsed; a saved one keeps whatever summary exists, even null.
                crashEntity.put(StringDecryptor.decrypt(""),
                        !pending
                                ? (this.stackSummary == null || this.stackSummary.length() == 0
                                        ? StackTraces.getThreadsJson((String) null)
                                        : this.stackSummary)
                                : this.stackSummary);

                // The processor may return a different entity, and every later put goes to the
                // returned one.
                crashEntity = EntityProcessor.getInstance().process(CrashType.ANR, crashEntity);
                // The background flag is set after processing, so it lands on the processed
                // entity.
                crashEntity.put(StringDecryptor.decrypt(""), pause2);

                crashEntity.put(StringDecryptor.decrypt(""),
                        (Object) ContextSnapshot.capture(AppContext.getContext()));
                crashEntity.put(StringDecryptor.decrypt(""), (Object) StringDecryptor.decrypt(""));

                crashEntity.put(StringDecryptor.decrypt(""),
                        (Object) AppContext.getCrashDirName(dumpTime, CrashType.ANR, false, false));

                crashEntity.put(StringDecryptor.decrypt(""), RuntimeStats.Counter.get());

                // The custom block is fetched before normalizing and created below if absent; all
                // the remaining diagnostics are written into it.
                JSONObject custom = crashEntity.toJson().optJSONObject(StringDecryptor.decrypt(""));

                EntityUtils.normalize(crashEntity.toJson());

                try {
                    if (custom == null) {
                        custom = new JSONObject();
                        crashEntity.put(StringDecryptor.decrypt(""), custom);
                    }

                    // Records the snapshot mode and the three top thread names chosen by
                    // collectStacks.
                    custom.put(StringDecryptor.decrypt(""), mode);
                    custom.put(StringDecryptor.decrypt(""), topCpu);
                    custom.put(StringDecryptor.decrypt(""), topMem);
                    custom.put(StringDecryptor.decrypt(""), topTotal);

                    // anrTag keeps its initial value unless isIgnored loaded the rule array during
                    // collectStacks.
                    custom.put(StringDecryptor.decrypt(""), anrTag);
                    custom.put(StringDecryptor.decrypt(""), formatElapsed(dumpTime));
                    custom.put(StringDecryptor.decrypt(""), String.valueOf(ProcessUtils.getStatus()));
                    custom.put(StringDecryptor.decrypt(""), String.valueOf(StartupMarker.createMarkerFile()));

                    custom.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    // The processing states of the entity, Header and NativeImpl are recorded as
                    // strings for diagnosis.
                    custom.put(StringDecryptor.decrypt(""), String.valueOf(crashEntity.getHeaderState()));
                    custom.put(StringDecryptor.decrypt(""), String.valueOf(crashEntity.getDataState()));
                    custom.put(StringDecryptor.decrypt(""), String.valueOf(crashEntity.getCustomState()));
                    custom.put(StringDecryptor.decrypt(""), String.valueOf(crashEntity.getFilterState()));

                    custom.put(StringDecryptor.decrypt(""), String.valueOf(Header.getInitState()));
                    custom.put(StringDecryptor.decrypt(""), String.valueOf(NativeImpl.getStatus()));
                    custom.put(StringDecryptor.decrypt(""), String.valueOf(Header.getReadyState()));

                    custom.put(StringDecryptor.decrypt(""), String.valueOf(crashEntity.getUploadState()));

                    custom.put(StringDecryptor.decrypt(""), NativeCrashState.isEnabled() ? StringDecryptor.decrypt("") : StringDecryptor.decrypt(""));

                    // anrPending is read again here, so this shows whether a new markStart arrived
                    // while the report was being built.
                    custom.put(StringDecryptor.decrypt(""), String.valueOf(!anrPending));
                    custom.put(StringDecryptor.decrypt(""), String.valueOf(debuggable));
                    custom.put(StringDecryptor.decrypt(""), Npth.hasCrash() ? StringDecryptor.decrypt("") : StringDecryptor.decrypt(""));

                    custom.put(StringDecryptor.decrypt(""), String.valueOf(AnrInfo.getStatus()));

                    custom.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    custom.put(StringDecryptor.decrypt(""), String.valueOf(pending));

                    custom.put(StringDecryptor.decrypt(""),
                            CrashSettings.getInstance().getSummary());
                    if (truncatedCount > 0) {
                        custom.put(StringDecryptor.decrypt(""), String.valueOf(truncatedCount));
                    }

                    // parseAnrInfo writes its results straight into the custom block; its failures
                    // are logged and do not affect the rest of the report.
                    if (!pending) {
                        try {
                            parseAnrInfo(stackInfo, custom);
                        } catch (Throwable e) {
                            ApmLogger.getInstance().report(StringDecryptor.decrypt(""), e);
                        }
                    } else {

                        // On the save path, when ProcessUtils.isFlagSet() is false, the header's
                        // current value for a fixed key is copied into the custom block and then
                        // overwritten with 2010.
                        try {
                            if (!isRuntimeFlagSet()) {
                                custom.put(StringDecryptor.decrypt(""), String.valueOf(crashEntity.getHeader().getParams().opt(StringDecryptor.decrypt(""))));
                                crashEntity.getHeader().getParams().put(StringDecryptor.decrypt(""), 2010);
                            }
                        } catch (Throwable ignored) {
                        }
                    }
                } catch (Throwable ignored) {

                }

                // The file name comes from the same getCrashDirName call used for the entity, and
                // the file is kept in anrFile until a later report deletes it.
                if (pending) {
                    String sessionId = SessionInfo.getSessionId();
                    File crashFile = new File(StorageDirs.getDataFile(context),
                            AppContext.getCrashDirName(dumpTime, CrashType.ANR, false, false));
                    this.anrFile = crashFile;
                    FileUtils.writeJsonRecord(crashFile, crashFile.getName(), sessionId,
                            crashEntity.toJson(), SessionInfo.getSessionData());
                } else {
                    // 删除之前保存的ANR文件
                    if (anrFile != null) {
                        // The saved copy is removed before the full report is queued.
                        FileUtils.deleteRecursively(anrFile);
                        anrFile = null;
                    }

                    CrashEventRecorder.getInstance().record(CrashType.ANR, dumpTime, AppContext.getSessionState());

                    try {
                        // A migrated native dump file larger than 1024 bytes adds one extra marker
                        // entry.
                        if (NativeDumpFiles.getMigratedFile().length() > 1024) {
                            crashEntity.put(StringDecryptor.decrypt(""),
                                    StringDecryptor.decrypt(""));
                        }
                    } catch (Throwable ignored) {

                    }

                    try {
                        // The number of native stacks found is recorded, and when there are any
                        // they are written to the report file.
                        JSONArray nativeStacks = NativeStackCollector.collect(StorageDirs.getVersionDir(AppContext.getContext()),
                                StorageDirs.getCacheFile(AppContext.getContext()));
                        custom.put(StringDecryptor.decrypt(""), String.valueOf(nativeStacks.length()));
                        if (nativeStacks.length() > 0) {
                            FileUtils.writeJsonArray(StorageDirs.getReportFile(AppContext.getContext()), nativeStacks, false);
                        }
                    } catch (Throwable ignored) {

                    }

                    // The thread list passed to EntityBuilder comes from a text field of the
                    // main-stack object.
                    JSONArray threads = EntityBuilder.parseStack(collected.optString(StringDecryptor.decrypt("")));

                    // dumpTime is assigned more than once, so it is copied into a final local that
                    // the anonymous callback can capture.
                    final long reportTime = dumpTime;
                    EntityBuilder.build(crashEntity.toJson(), threads, new EntityBuilder.Callback() {
                        @Override
                        public void onResult(JSONObject crashJson) {
                            ReportQueue.getInstance().enqueueAnr(crashJson, reportTime, noPreviousCrash);
                        }
                    });

                    // Callbacks receive the raw ANR text as the reason.
                    notifyCallbacks(stackInfo);
                }
            }
        } catch (Throwable e) {
            ApmLogger.getInstance().report(StringDecryptor.decrypt(""), e);
        }
        return latch;
    }

    /**
     * 停止ANR报告机制。
     */
    public void stop() {
        // Safe to call repeatedly; the watcher is stopped and dropped, so resume() has no effect
        // until start() runs again.
        if (!started) {
            return;
        }

        started = false;
        if (monitor != null) {
            monitor.stop();
        }
        monitor = null;
    }

    /**
     * 恢复ANR监控器。
     */
    public void resume() {
        if (monitor != null) {
            monitor.resume();
        }
    }

    /**
     * 执行一次ANR上报任务。
     */
    public void triggerDump() {
        // The flag is read once without the lock and again while holding it; dumpTask runs after
        // the lock is released, so the lock is not held for the whole report.
        if (initialized) {
            return;
        }
        synchronized (lock) {
            if (initialized) {
                return;
            }
        }
        dumpTask.run();
    }

    /**
     * 标记ANR（应用程序无响应）的开始并记录ANR次数。
     */
    public void markStart() {
        // The count file gets the loaded count plus one, and anrCount itself does not change here,
        // so repeated calls write the same value. For example, a loaded count of 1 writes 2, and
        // on the next loadAnrCount that 2 disables NativeImpl.
        if (NativeImpl.isReady()) {
            try {
                FileUtils.writeText(getAnrFile(), String.valueOf(anrCount + 1), false);

            } catch (Throwable e) {
                ApmLogger.getInstance().report(StringDecryptor.decrypt(""), e);
            }
        }
        // Recording the uptime and raising the flag lets the next checkPending or reportAnr treat
        // this as a new ANR in captureState.
        anrStartTime = SystemClock.uptimeMillis();
        anrPending = true;
    }

    /**
     * 加载ANR（应用程序无响应）次数。
     */
    public void loadAnrCount() {
        File anrFile = getAnrFile();
        String anrContent = null;
        try {
            // An IOException while reading turns NativeImpl on. Any other failure, including
            // unparsable text, deletes the file and leaves NativeImpl unchanged; Integer.decode
            // also accepts hex and octal forms.
            anrContent = FileUtils.readTextByPath(anrFile.getAbsolutePath());
            anrCount = Integer.decode(anrContent);
            // 次数达到2时关闭
            if (anrCount >= 2) {
                NativeImpl.setEnabled(false);
            } else {
                NativeImpl.setEnabled(true);
            }
        } catch (IOException e) {
            NativeImpl.setEnabled(true);
        } catch (Throwable e) {
            FileUtils.deleteRecursively(anrFile);
        }
    }

    /**
     * 判断运行时标志是否设置。
     *
     * @return 如果运行时标志已设置，则返回true；否则返回false。
     */
    private boolean isRuntimeFlagSet() {
        return ProcessUtils.isFlagSet();
    }
}
