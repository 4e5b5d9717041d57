/*
 * Collects exception entities in two stages and uploads them in batches. While runtime
 * configuration is not ready, entities are held per instance tag and per string key read from
 * their JSON, with at most 100 per key. Once configuration is ready, the held entries whose key is
 * allowed move into per-tag pending queues. flush splits each pending queue into batches of up to
 * 30, assembles each batch into a crash entity with a header for its tag, and passes the resulting
 * JSON to ReportQueue. A flush runs every 30 seconds through flushTask on the shared worker
 * thread, and also when 30 or more tags have pending queues.
 */
package com.ralnevan.insight.upload;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ralnevan.insight.InstanceKey;
import com.ralnevan.insight.Npth;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.entity.EntityBuilder;
import com.ralnevan.insight.entity.ExceptionEntity;
import com.ralnevan.insight.runtime.ConfigState;
import com.ralnevan.insight.runtime.ProcessUtils;
import com.ralnevan.insight.runtime.TaskExecutor;
import com.ralnevan.insight.runtime.WorkerThread;
import com.ralnevan.insight.runtime.crash.EntityProcessor;
import com.ralnevan.insight.util.DebugLog;
import com.beldetec.vpn.StringDecryptor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONException;

public final class ReportQueue2 {
    /**
     * Pending upload queues keyed by instance tag; entries reach it only through addToQueue and
     * leave it only through flush.
     */
    private static final ConcurrentHashMap<Object, ConcurrentLinkedQueue<ExceptionEntity>> pendingQueues = new ConcurrentHashMap<>();
    /**
     * Holding area used before configuration is ready: instance tag, then string key, then
     * entries. It is a plain HashMap, so every structural change is made while holding its own
     * lock.
     */
    private static final HashMap<Object, HashMap<String, ConcurrentLinkedQueue<ExceptionEntity>>> tagQueues = new HashMap<>();
    private static volatile ReportQueue2 instance;
    private final WorkerThread scheduler;

    private Runnable flushTask;
    /**
     * Guards against overlapping flushes; it is set under the scheduler lock and cleared at the
     * end of flush.
     */
    private volatile boolean uploading;

    private ReportQueue2() {
        this.uploading = false;
        // Periodic task: it drains the held entries when there are any and configuration is ready,
        // flushes, and then posts itself again 30 seconds later.
        this.flushTask = new Runnable() {
            public void run() {
                // Returning here skips the repost, so the periodic cycle stops once uploading is
                // stopped.
                if (Npth.isStopUpload()) {
                    return;
                }
                if (!tagQueues.isEmpty() && ConfigState.isReady()) {
                    drainPending();
                }
                flush();
                scheduler.postDelayed(flushTask, 30000L);
            }
        };
        scheduler = TaskExecutor.getWorker();
    }

    /**
     * Double-checked locking; the volatile field makes sure other threads see a fully constructed
     * instance.
     */
    public static ReportQueue2 getInstance() {
        if (instance == null) {
            synchronized (ReportQueue2.class) {
                if (instance == null) {
                    instance = new ReportQueue2();
                }
            }
        }
        return instance;
    }

    public static void enqueue(final ExceptionEntity entity) {
        enqueueFor(InstanceKey.getDefault(), entity);
    }

    /**
     * All queue handling runs on the worker thread's looper; a call from any other thread is
     * re-posted to that worker with the same arguments.
     */
    public static void enqueueFor(final Object tag, final ExceptionEntity entity) {
        final Handler handler = TaskExecutor.getWorker().getHandler();
        if (handler != null && handler.getLooper() == Looper.myLooper()) {
            final Object finalTag = tag != null ? tag : InstanceKey.getDefault();
            // Before configuration is ready, entities are only held and are not checked against
            // the allow rules, because those rules come from the configuration.
            if (!ConfigState.isReady()) {
                DebugLog.logInfo(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                addToTagQueue(finalTag, entity);
            } else {
                if (!ProcessUtils.hasConfig(finalTag)) {
                    ConfigUploader.refresh();
                }
                // Older held entries are drained before this one is queued, so they reach the
                // pending queue ahead of it.
                drainTagQueues();
                String tag2 = null;
                try {
                    tag2 = entity.getJson().getString(StringDecryptor.decrypt(""));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // An entity whose key is missing, empty or unreadable (a JSONException leaves tag2
                // null), or is not allowed for the tag, is dropped after logging.
                if (TextUtils.isEmpty(tag2) || !ProcessUtils.isAllowed(finalTag, tag2)) {
                    DebugLog.logInfo(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") +
                            tag2 + StringDecryptor.decrypt(""));
                } else {
                    DebugLog.logInfo(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + tag2 + StringDecryptor.decrypt(""));
                    addToQueue(finalTag, entity);
                }
            }
        } else {
            TaskExecutor.getWorker().post(new Runnable() {
                @Override
                public void run() {
                    enqueueFor(tag, entity);
                }
            });
        }
    }

    private static void addToQueue(Object tag, ExceptionEntity entity) {
        ConcurrentHashMap<Object, ConcurrentLinkedQueue<ExceptionEntity>> pending;
        ConcurrentLinkedQueue<ExceptionEntity> q;
        // The lock on the tag object makes the get-or-create of its queue atomic for that tag; the
        // add afterwards relies on the queue being concurrent.
        synchronized (tag) {
            pending = pendingQueues;
            q = pending.get(tag);
            if (q == null) {
                q = new ConcurrentLinkedQueue<>();
                pending.put(tag, q);
            }
        }
        q.add(entity);
        // pending.size() counts tags with queues, not entities, so a flush is posted once 30
        // distinct tags have queues, however many entities each holds.
        int size = pending.size();
        boolean wc = size >= 30;
        DebugLog.logDebug(StringDecryptor.decrypt("") + size);
        if (wc) {
            scheduleFlush();
        }
    }

    private static void addToTagQueue(Object tag, ExceptionEntity entity) {
        try {
            String tagKey = entity.getJson().getString(StringDecryptor.decrypt(""));
            HashMap<Object, HashMap<String, ConcurrentLinkedQueue<ExceptionEntity>>> tqs = tagQueues;
            ConcurrentLinkedQueue<ExceptionEntity> q;
            synchronized (tqs) {
                HashMap<String, ConcurrentLinkedQueue<ExceptionEntity>> byTag = tqs.get(tag);
                if (byTag == null) {
                    byTag = new HashMap<>();
                    tqs.put(tag, byTag);
                }
                q = byTag.get(tagKey);
                if (q == null) {
                    q = new ConcurrentLinkedQueue<>();
                    byTag.put(tagKey, q);
                }
            }
            // Add-then-trim: a 101st entry briefly makes the size 101, and the poll removes the
            // oldest, leaving 100.
            q.add(entity);
            // keep only the newest 100 entries per key
            if (q.size() > 100) {
                q.poll();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    static void drainPending() {
        drainTagQueues();
    }

    /**
     * If configuration is not loaded, it returns early and the held entries stay in tagQueues for
     * a later call.
     */
    private static void drainTagQueues() {
        if (!ProcessUtils.isConfigLoaded()) {
            DebugLog.logInfo(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            return;
        }
        HashMap<Object, HashMap<String, ConcurrentLinkedQueue<ExceptionEntity>>> snapshot;
        // A snapshot is taken and the map cleared under the lock, so entities added during the
        // drain go into a fresh map and are not lost.
        synchronized (tagQueues) {
            snapshot = new HashMap<>(tagQueues);
            tagQueues.clear();
        }
        for (Entry<Object, HashMap<String, ConcurrentLinkedQueue<ExceptionEntity>>> entry : snapshot.entrySet()) {
            for (Entry<String, ConcurrentLinkedQueue<ExceptionEntity>> entry2 : entry.getValue().entrySet()) {
                String tagKey = entry2.getKey();
                ConcurrentLinkedQueue<ExceptionEntity> items = entry2.getValue();
                // When configuration is not loaded, every key passes this check, so held entries
                // are moved without filtering.
                if (items != null
                        && (!ProcessUtils.isConfigLoaded() || ProcessUtils.isAllowed(entry.getKey(), tagKey))) {
                    // move the held entries into the upload queue
                    while (!items.isEmpty()) {
                        try {
                            ExceptionEntity entity = items.poll();
                            if (entity != null) {
                                addToQueue(entry.getKey(), entity);
                            } else {
                                break;
                            }
                        } catch (Throwable ignored) {
                            break;
                        }
                    }
                } else {
                    DebugLog.logInfo(StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt("") + tagKey + StringDecryptor.decrypt(""));
                }
            }
        }
    }

    private static void scheduleFlush() {
        // Nothing is posted until configuration is ready and uploading is allowed, so entities
        // added earlier wait for the periodic task.
        if (ConfigState.isReady() && !Npth.isStopUpload()) {
            try {
                TaskExecutor.getWorker().post(new Runnable() {
                    @Override
                    public void run() {
                        getInstance().flush();
                    }
                });
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * With nothing pending, the first run waits 30 seconds; otherwise it runs at once and then
     * keeps its 30-second cycle.
     */
    public void schedule() {
        if (pendingQueues.isEmpty()) {
            scheduler.postDelayed(flushTask, 30000L);
        } else {
            scheduler.post(flushTask);
        }
    }

    public void flush() {
        // Checking and setting uploading inside the lock means that only one of several concurrent
        // callers proceeds; the others return at once.
        synchronized (scheduler) {
            if (uploading) {
                return;
            }
            uploading = true;
        }
        List<ExceptionEntity> batch = new LinkedList<>();
        Iterator<Entry<Object, ConcurrentLinkedQueue<ExceptionEntity>>> allQueues = pendingQueues.entrySet().iterator();
        while (allQueues.hasNext()) {
            Entry<Object, ConcurrentLinkedQueue<ExceptionEntity>> entry = allQueues.next();
            ConcurrentLinkedQueue<ExceptionEntity> queue = entry.getValue();
            Object tag = entry.getKey();
            while (!queue.isEmpty()) {
                try {
                    // upload in batches of at most 30 entries
                    int count = 0;
                    // For 65 queued entries under one tag, this loop produces batches of 30, 30
                    // and 5, each assembled and enqueued separately.
                    while (count < 30 && !queue.isEmpty()) {
                        batch.add(queue.poll());
                        ++count;
                    }

                    if (batch.isEmpty()) {
                        break;
                    }

                    // The header is built from the tag, so each batch holds entities from one tag
                    // only.
                    CrashEntity crash = EntityProcessor.getInstance().assemble(batch, EntityBuilder.buildHeader(tag));
                    if (crash != null) {
                        DebugLog.logInfo((Object) StringDecryptor.decrypt(""));
                        ReportQueue.getInstance().enqueue(crash.getJson());
                    }

                    batch.clear();
                } catch (Throwable err) {
                    DebugLog.logWarnThrowable(err);
                }
            }
        }

        uploading = false;
    }
}
