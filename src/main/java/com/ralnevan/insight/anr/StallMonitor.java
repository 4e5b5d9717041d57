/*
 * Detects main-thread stalls by watching Looper dispatch events and sampling the main thread from
 * a worker thread. start installs MessageLogger and registers a DispatchPrinter whose start and
 * end callbacks feed onDispatch, which groups consecutive messages until their span passes
 * stallThresholdMs and then writes Records into the fixed-size RecordPool ring. When enabled or
 * forced, the constructor also runs a sampler every 300 ms on a WorkerThread; it compares the
 * shared tick counter with its last reading to tell whether the main thread has moved on, and
 * captures the main thread's stack while one message runs long. toJsonArray exports the records
 * oldest first.
 */
package com.ralnevan.insight.anr;

import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ralnevan.insight.runtime.ThreadCpuReader;
import com.ralnevan.insight.runtime.WorkerThread;
import com.beldetec.vpn.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StallMonitor {

    /**
     * Read by the one-argument constructor; unless it or force is true, no worker thread or
     * sampler is created.
     */
    public static boolean enabled;
    /**
     * How many more unchanged-tick samples must pass between two stack captures.
     */
    private static int repeatThreshold = 2;

    /**
     * Messages finished since the last Record was written; stored as that record's depth and reset
     * to 0 by addRecord.
     */
    private int count = 0;
    private RecordPool recordPool;
    /**
     * Written by the main thread on every dispatch start and end and read by the sampler thread,
     * hence volatile; the same value in two samples means no message boundary happened between
     * them.
     */
    private volatile int tick = 0;
    private int intervalMs = 100;
    private int stallThresholdMs = 200;
    /**
     * startTime marks where the open span began and lastTimeMs the previous dispatch event; both
     * start at -1 and are set by the first onDispatch.
     */
    private long startTime = -1;
    private long lastTimeMs = -1;
    private int tid = -1;
    private long cpuStart = -1;
    private volatile boolean started = false;
    private boolean pending = false;
    /**
     * True from a dispatch start until its end; the sampler captures stacks only while it is set.
     */
    private volatile boolean stalled = false;
    private String currentStack;
    private String prevStack;
    private DispatchPrinter monitor;
    private final WorkerThread handler;

    public StallMonitor(int type) {
        this(type, false);
    }

    /**
     * type is not read. The sampler is posted only after sampleQueue exists, because its run
     * acquires from it at once.
     */
    public StallMonitor(int type, boolean force) {
        if (force || enabled) {
            handler = new WorkerThread(StringDecryptor.decrypt(""));
            handler.start();
            sampleQueue = new SamplePool(300);
            handler.postDelayed(sampler, 300);
        } else {
            handler = null;
        }
    }

    /**
     * Returns 0 for an unset tid and for any failure thrown by ThreadCpuReader.
     */
    private static long threadCpuTime(int tid) {
        if (tid < 0) {
            return 0;
        }
        long cpuTime = 0;
        try {
            cpuTime = ThreadCpuReader.getCpuTime(tid);
        } catch (Throwable ignored) {
        }
        return cpuTime;
    }

    /**
     * Shortens a stack description in two guarded stages using separators from StringDecryptor.
     * The first keeps the part after a separator as a suffix when the split gives exactly two
     * parts, and joins the text before one marker with the text after another when both appear; a
     * failure returns the input unchanged. The second trims and reduces the rest and appends the
     * suffix; a failure returns the first-stage fallback. String.split treats its argument as a
     * regular expression while contains and replace match literally.
     */
    public static String cleanStackLine(String line) {
        if (TextUtils.isEmpty(line)) {
            // Null or empty input returns a fixed string from StringDecryptor without any
            // splitting.
            return StringDecryptor.decrypt("");
        }

        String clsAndMethod;
        String fallback;
        try {
            String[] parts = line.split(StringDecryptor.decrypt(""));
            clsAndMethod = parts.length == 2 ? parts[1] : "";

            if (line.contains(StringDecryptor.decrypt(""))
                && line.contains(StringDecryptor.decrypt(""))) {
                fallback = line.split(StringDecryptor.decrypt(""))[0];
                try {
                    line = fallback +
                        line.split(StringDecryptor.decrypt(""))[1];
                } catch (Throwable ignored) {
                    // If the second split has no element at index 1, only the text before the
                    // marker is returned.
                    return fallback;
                }
            } else {
                fallback = line;
            }
        } catch (Throwable ignored) {
            return line;
        }

        try {
            if (line.contains(StringDecryptor.decrypt(""))) {
                String[] split = line.split(StringDecryptor.decrypt(""));
                if (split.length > 1) {
                    line = split[0];
                }
            }

            if (line.contains(StringDecryptor.decrypt("")) &&
                line.contains(StringDecryptor.decrypt("")) &&
                !line.endsWith(StringDecryptor.decrypt(""))) {
                String[] split = line.split(StringDecryptor.decrypt(""));
                if (split.length > 1) {
                    line = split[1];
                }
                line = line.replace(StringDecryptor.decrypt(""), "");
            }

            // replace removes every space in the line, not only the leading one.
            if (line.startsWith(" ")) {
                line = line.replace(" ", "");
            }

            return line +
                clsAndMethod;
        } catch (Throwable ignored) {
        }
        return fallback;
    }

    /**
     * Shorthand for a record that also charges the CPU time used since the previous charged
     * record.
     */
    private void addRecordDefault(int type, long curTime, String stack) {
        addRecord(type, curTime, stack, true);
    }

    /**
     * Writes one Record covering startTime to curTime, with endNs holding the previous dispatch
     * event, then opens a new span at curTime with count 0. With useCpuTime, cpuNs is the change
     * in the calling thread's SystemClock.currentThreadTimeMillis since cpuStart, and cpuStart
     * moves forward.
     */
    private void addRecord(int type, long curTime, String stack, boolean useCpuTime) {
        pending = true;
        Record obtain = recordPool.obtain(type);
        obtain.durationNs = curTime - startTime;
        if (useCpuTime) {
            long cpuTime = SystemClock.currentThreadTimeMillis();
            obtain.cpuNs = cpuTime - this.cpuStart;
            this.cpuStart = cpuTime;
        } else {
            obtain.cpuNs = -1;
        }
        obtain.depth = count;
        obtain.stack = stack;
        obtain.key = prevStack;
        obtain.id = startTime;
        obtain.startNs = curTime;
        obtain.endNs = lastTimeMs;
        recordPool.add(obtain);
        count = 0;
        startTime = curTime;
    }

    /**
     * Nothing is recorded until the open span exceeds stallThresholdMs. If the gap since the
     * previous event alone exceeds it, that gap gets its own record: type 1 when it ends at a
     * dispatch start, type 8 when it ends at a dispatch end, after any grouped messages are
     * flushed as type 9. Otherwise the group is flushed as one type 9. Example, threshold 300:
     * startTime 1000, lastTimeMs 1050, count 3, end at 1500; span 500 and gap 450 both exceed 300,
     * so type 9 covers 1000 to 1050, then type 8 covers 1050 to 1500.
     */
    private void onDispatch(boolean start, long curTime) {
        // Kept in 0..65535; the sampler only compares values for equality.
        tick = (tick + 1) & 0xFFFF;
        pending = false;
        if (startTime < 0) {
            startTime = curTime;
        }
        if (lastTimeMs < 0) {
            lastTimeMs = curTime;
        }
        // The first call captures the calling thread's id and CPU baseline, used later by
        // buildRecord and addRecord.
        if (tid < 0) {
            tid = Process.myTid();
            cpuStart = SystemClock.currentThreadTimeMillis();
        }
        long duration = curTime - startTime;
        if (duration > stallThresholdMs) {
            if (curTime - lastTimeMs > stallThresholdMs) {
                if (start) {
                    String extra = StringDecryptor.decrypt("");
                    if (count == 0) {
                        addRecordDefault(1, curTime, extra);
                    } else {
                        addRecordDefault(9, lastTimeMs, prevStack);
                        // The type 9 record just charged the CPU time up to now, so the gap record
                        // carries -1 instead.
                        addRecord(1, curTime, extra, false);
                    }
                } else {
                    if (count == 0) {
                        addRecord(8, curTime, currentStack, true);
                    } else {
                        addRecord(9, lastTimeMs, prevStack, false);
                        addRecord(8, curTime, currentStack, true);
                    }
                }
            } else {
                addRecordDefault(9, curTime, currentStack);
            }
        }
        lastTimeMs = curTime;
    }

    /**
     * Applied at start over the field defaults: stallThresholdMs becomes 300, and intervalMs
     * serves as the RecordPool capacity, so at most 100 records are kept.
     */
    private void resetConfig() {
        intervalMs = 100;
        stallThresholdMs = 300;
    }

    /**
     * Snapshot of the still-open span, not added to the pool: time since the last dispatch event
     * and CPU time of tid from ThreadCpuReader since cpuStart.
     */
    public Record buildRecord(long curTime) {
        Record record = new Record();
        record.stack = currentStack;
        record.key = prevStack;
        record.durationNs = curTime - this.lastTimeMs;
        record.cpuNs = threadCpuTime(tid) - cpuStart;
        record.depth = count;
        return record;
    }

    /**
     * started is set first, so later calls do nothing. MessageLogger.install must come before
     * addPrinter, which uses the logger that install creates.
     */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        resetConfig();
        recordPool = new RecordPool(intervalMs);
        monitor = new DispatchPrinter() {
            @Override
            public void onDispatchStart(String stack) {
                stalled = true;
                currentStack = stack;
                super.onDispatchStart(stack);
                onDispatch(true, DispatchPrinter.dispatchTime);
            }

            @Override
            public boolean isValid() {
                return true;
            }

            @Override
            public void onDispatchEnd(String stack) {
                super.onDispatchEnd(stack);
                // The finished message is counted before onDispatch, so it belongs to any type 9
                // group flushed now; its stack then becomes prevStack, which the next record
                // stores as key.
                count++;
                onDispatch(false, DispatchPrinter.dispatchTime);
                prevStack = currentStack;
                currentStack = StringDecryptor.decrypt("");
                stalled = false;
            }
        };
        MessageLogger.install();
        MessageLogger.addPrinter(monitor);
        // The returned message is discarded; the call only resolves and caches the reflective
        // field used for later queue reads.
        MessageQueueReader.getFirstMessage(MessageQueueReader.getMainQueue());
    }

    void startMonitor() {
        start();
    }

    /**
     * Positions are 1-based over non-null records in pool order, oldest first; any exception stops
     * the export and returns what was built so far.
     */
    public JSONArray toJsonArray() {
        JSONArray array = new JSONArray();
        try {
            List<Record> records = recordPool.getRecords();
            if (records == null) {
                return array;
            }
            int count = 0;
            for (Record record : records) {
                if (record == null) {
                    continue;
                }
                int index = ++count;
                array.put(record.toJson().put(StringDecryptor.decrypt(""), index));
            }
        } catch (Throwable ignored) {

        }
        return array;
    }

    Listener listener = new Listener() {

    };

    /**
     * Fixed-capacity ring of Records. Until full, add appends; after that, cursor points at the
     * oldest slot, which is overwritten while its old Record is reset and kept as spare for the
     * next obtain. Example with capacity 3: after A, B and C, adding D wraps cursor from 3 to 0,
     * replaces A and leaves cursor at 1, so getRecords returns B, C, D.
     */
    private static class RecordPool {

        List<Record> records = new ArrayList<>();
        int capacity;
        Record spare;
        int cursor;

        RecordPool(int capacity) {
            this.capacity = capacity;
        }

        Record obtain(int type) {
            Record record;
            if (spare != null) {
                record = spare;
                record.type = type;
                spare = null;
            } else {
                record = new Record();
                record.type = type;
            }
            return record;
        }

        List<Record> getRecords() {
            List<Record> filtered = new ArrayList<>();
            if (records.size() == capacity) {
                for (int i = cursor; i < records.size(); i++) {
                    filtered.add(records.get(i));
                }
                for (int i = 0; i < cursor; i++) {
                    filtered.add(records.get(i));
                }
            } else {
                for (int i = 0; i < records.size(); i++) {
                    filtered.add(records.get(i));
                }
            }
            return filtered;
        }


        //写满了 下标移动到头部
        void add(Record record) {
            if (records.size() < capacity) {
                records.add(record);
                cursor++;
            } else {
                if (cursor >= capacity) {
                    cursor %= capacity;
                }
                Record prev = records.set(cursor, record);
                prev.reset();
                spare = prev;
                cursor++;
            }
        }

    }

    /**
     * startNs is the event time that closed the record, endNs the dispatch event before it,
     * durationNs the span length, id the span's start, and cpuNs the charged CPU milliseconds or
     * -1.
     */
    public static class Record {

        public long id;
        long startNs;
        long endNs;
        int type;
        int depth;
        long durationNs;
        long cpuNs;
        String stack;
        public String key;
        String extra;
        Timings timings;

        /**
         * Timings values are divided by 1,000,000 before subtracting, while the record's own
         * startNs and endNs are used as stored: endNs 5000 and timings.startNs 4,000,000,000 give
         * 1000. Without timings only extra and a false flag are written.
         */
        private void fillTimings(JSONObject json) throws JSONException {
            json.put(StringDecryptor.decrypt(""), extra);
            json.put(StringDecryptor.decrypt(""), extra);

            json.put(StringDecryptor.decrypt(""), timings != null);
            if (timings != null) {
                long dispatchMS = endNs - timings.startNs / 1000000;
                json.put(StringDecryptor.decrypt(""), dispatchMS);
                long afterMS = timings.endNs / 1000000 - endNs;
                json.put(StringDecryptor.decrypt(""), afterMS);
                long cpuBeforeMS = timings.cpuStartNs / 1000000 - timings.endNs / 1000000;
                json.put(StringDecryptor.decrypt(""), cpuBeforeMS);
                long cpuDispatchMS = timings.cpuEndNs / 1000000 - timings.cpuStartNs / 1000000;
                json.put(StringDecryptor.decrypt(""), cpuDispatchMS);
                long cpuAfterMS = timings.cpuFinishNs / 1000000 - timings.cpuEndNs / 1000000;
                json.put(StringDecryptor.decrypt(""), cpuAfterMS);
                long cpuAfter2MS = startNs - timings.cpuFinishNs / 1000000;
                json.put(StringDecryptor.decrypt(""), cpuAfter2MS);
            }
        }

        public JSONObject toJson() {
            JSONObject object = new JSONObject();
            try {
                object.put(StringDecryptor.decrypt(""), StallMonitor.cleanStackLine(stack));
                object.put(StringDecryptor.decrypt(""), cpuNs);
                object.put(StringDecryptor.decrypt(""), durationNs);
                object.put(StringDecryptor.decrypt(""), type);
                object.put(StringDecryptor.decrypt(""), depth);
                object.put(StringDecryptor.decrypt(""), depth);
                // Gap between the previous dispatch event and the event that closed this record; 0
                // for a type 9 flushed at lastTimeMs.
                object.put(StringDecryptor.decrypt(""), startNs - endNs);
                object.put(StringDecryptor.decrypt(""), id);
                object.put(StringDecryptor.decrypt(""), startNs);
                fillTimings(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return object;
        }

        /**
         * Clears the descriptive fields; id, startNs, endNs and cpuNs stay because addRecord
         * always overwrites them.
         */
        void reset() {
            type = -1;
            depth = -1;
            durationNs = -1;
            stack = null;
            extra = null;
            timings = null;
            key = null;
        }

    }

    private SamplePool sampleQueue;
    // 每300ms采样一次主线程状态，同一消息卡住时抓取主线程堆栈
    private Runnable sampler = new Runnable() {
        // Uptime at which tick was last seen to change.
        private long mLastChangeTime;
        private long mLastSampleTime = 0;
        private int lastTick = -1;
        private int sameTickCount = 0;
        private int lastReportCount = 0;

        @Override
        public void run() {
            // Equal tick values in two runs mean no dispatch start or end happened between them. A
            // stack is captured only after two more unchanged samples than at the last capture,
            // not on the first run, over 700 ms after the last change, and while a message runs.
            // Example: tick changes at T; at T+300 and T+600 the counts are 1 and 2 but only 600
            // ms have passed; T+900 captures, T+1200 does not, T+1500 captures again.
            long currentTimeMillis = SystemClock.uptimeMillis();
            Sample sample = sampleQueue.acquire();
            if (lastTick == tick) {
                ++sameTickCount;
            } else {
                sameTickCount = 0;
                lastReportCount = 0;
                mLastChangeTime = currentTimeMillis;
            }
            lastTick = tick;
            if (sameTickCount > 0 && sameTickCount - lastReportCount >= repeatThreshold
                && mLastSampleTime != 0 && currentTimeMillis - mLastChangeTime > 700 && stalled) {
                sample.stackTrace = Looper.getMainLooper().getThread().getStackTrace();
                lastReportCount = sameTickCount;
            }
            sample.stalledFlag = stalled;
            // How late this run started past the 300 ms period, measured from the end of the
            // previous run; the first run gives a large value because mLastSampleTime starts at 0.
            sample.delay = currentTimeMillis - mLastSampleTime - 300;
            // cpuTime holds this run's starting uptime; wallTime below is how long the run took up
            // to here, mostly the stack capture.
            sample.cpuTime = currentTimeMillis;
            mLastSampleTime = SystemClock.uptimeMillis();
            sample.wallTime = mLastSampleTime - currentTimeMillis;
            sample.pendingCount = tick;
            // Each run posts the next one before handing its sample to the pool.
            handler.postDelayed(sampler, 300);
            sampleQueue.release(sample);
        }
    };

    /**
     * One sampler observation; pendingCount holds the tick value read at sampling time.
     */
    private static class Sample {

        long cpuTime;
        long wallTime;
        long delay;
        boolean stalledFlag;
        int pendingCount;
        StackTraceElement[] stackTrace;

        void reset() {
            cpuTime = -1;
            wallTime = -1;
            delay = -1;
            pendingCount = -1;
            stackTrace = null;
        }
    }

    /**
     * Same ring scheme as RecordPool; with capacity 300 and a 300 ms period it holds about the
     * last 90 seconds of samples.
     */
    private static class SamplePool {

        private int cursor = 0;
        final List<Sample> samples;
        final int capacity;
        Sample spare;

        public SamplePool(int capacity) {
            this.capacity = capacity;
            samples = new ArrayList<>(capacity);
        }

        Sample acquire() {
            Sample sample;
            if (spare != null) {
                sample = spare;
                spare = null;
            } else {
                sample = new Sample();
            }
            return sample;
        }

        void release(Sample sample) {
            if (samples.size() < capacity) {
                samples.add(sample);
                cursor++;
            } else {
                if (cursor >= capacity) {
                    cursor %= capacity;
                }
                Sample prev = samples.set(cursor, sample);
                prev.reset();
                cursor++;
                spare = prev;
            }
        }
    }

    /**
     * Raw values read only by fillTimings, which divides each one by 1,000,000.
     */
    public static class Timings {

        long startNs;
        long endNs;
        long cpuStartNs;
        long cpuEndNs;
        long cpuFinishNs;

    }

    public interface Listener {
    }
}
