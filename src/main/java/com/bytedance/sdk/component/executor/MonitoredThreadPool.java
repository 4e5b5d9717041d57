/*
 * A ThreadPoolExecutor that wraps every submitted task in a PoolTaskWrapper, so each task is timed
 * and reported to ThreadStatsMonitor. For three named pools it also resizes the core pool: after a
 * submit it raises the core size when the queue backs up, and after a task ends it sets the core
 * size back to a base size when the queue is empty. If submission fails, the task runs on the
 * calling thread unless that is the main thread. Two pool names ignore shutdown calls. Instances
 * come from the nested builder, which supplies a named thread factory, a discard handler and a
 * LinkedBlockingQueue when none is set.
 */
package com.bytedance.sdk.component.executor;

import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.beldetec.vpn.StringDecryptor;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

class MonitoredThreadPool extends ThreadPoolExecutor {

    /**
     * Chooses the resizing rules and the shutdown protection. A null or empty name turns resizing
     * off.
     */
    private String poolName;

    public MonitoredThreadPool(String name, int corePoolSize, int maximumPoolSize, long keepAliveTime,
                               TimeUnit unit, BlockingQueue<Runnable> workQueue,
                               ThreadFactory threadFactory, RejectedExecutionHandler handler) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler);
        poolName = name;
    }

    /**
     * OutOfMemoryError and any other Throwable from super.execute both end in runFallback. With
     * the handler from createDiscardHandler, a rejected task is dropped silently instead of
     * throwing, so this path is not taken for rejections.
     */
    private void safeExecute(Runnable command) {
        try {
            super.execute(command);
        } catch (OutOfMemoryError e) {
            handleOomError(command, e);
        } catch (Throwable e) {
            runFallback(command, e);
        }
    }

    /**
     * Runs on the worker thread after each task. When resizing is enabled globally and the queue
     * is empty, it restores the base core size for the matching name.
     */
    @Override
    protected void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        if (!ThreadPools.isEnabled() || TextUtils.isEmpty(poolName)) return;
        BlockingQueue<Runnable> queue = getQueue();
        if (queue == null) return;

        // 按线程池名称（先比较哈希值）调整核心线程数
        int nameHash = poolName.hashCode();
        if (nameHash == 3366 && poolName.equals(StringDecryptor.decrypt(""))) {
            adjustCoreSizeIfIdle(queue, 4);
        } else if (nameHash == 2993840 && poolName.equals(StringDecryptor.decrypt(""))) {
            adjustCoreSizeIfIdle(queue, 2);
        } else if (nameHash == 107332 && poolName.equals(StringDecryptor.decrypt(""))) {
            adjustCoreSizeIfIdle(queue, 2);
        }
    }

    @Override
    public void execute(Runnable command) {
        // Plain Runnables are adapted into an anonymous PriorityTask, so every queued item is a
        // Comparable PoolTaskWrapper. The PriorityBlockingQueue pools need this to order their
        // elements.
        if (command instanceof PriorityTask) {
            safeExecute(new PoolTaskWrapper((PriorityTask) command, this));
        } else {
            PriorityTask wrapper = new PriorityTask(StringDecryptor.decrypt("")) {
                @Override
                public void run() {
                    command.run();
                }
            };
            safeExecute(new PoolTaskWrapper(wrapper, this));
        }

        if (!ThreadPools.isEnabled() || TextUtils.isEmpty(poolName)) return;
        BlockingQueue<Runnable> queue = getQueue();
        if (queue == null) return;

        // 按线程池名称（先比较哈希值）调整核心线程数
        int nameHash = poolName.hashCode();
        // Example: with 8 CPUs and core size 4, the threshold is 8, so once 8 tasks are queued the
        // core size becomes 10. After that the threshold is 20, but the target already matches, so
        // nothing changes.
        if (nameHash == 3366 && poolName.equals(StringDecryptor.decrypt(""))) {
            adjustCoreSizeIfBusy(queue, ThreadPools.cpuCount + 2, getCorePoolSize() * 2);
        } else if (nameHash == 2993840 && poolName.equals(StringDecryptor.decrypt(""))) {
            adjustCoreSizeIfBusy(queue, 5, 5);
        } else if (nameHash == 107332 && poolName.equals(StringDecryptor.decrypt(""))) {
            adjustCoreSizeIfBusy(queue, 6, 6);
        }
    }

    @Override
    public void shutdown() {
        // For the two protected names the call does nothing, and those pools keep running.
        if (!StringDecryptor.decrypt("").equals(poolName) && !StringDecryptor.decrypt("").equals(poolName))
            super.shutdown();
    }

    @Override
    public List<Runnable> shutdownNow() {
        // For the protected names, queued tasks stay in place and an empty list is returned.
        if (!StringDecryptor.decrypt("").equals(poolName) && !StringDecryptor.decrypt("").equals(poolName))
            return super.shutdownNow();
        return Collections.emptyList();
    }

    private void handleOomError(Runnable command, OutOfMemoryError e) {
        runFallback(command, e);
    }

    /**
     * Runs the task synchronously on the submitting thread unless that thread is the main looper
     * thread, in which case the task is dropped. Anything the task throws is logged, not rethrown.
     */
    private void runFallback(Runnable command, Throwable error) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            try {
                command.run();
            } catch (Throwable t) {
                LogUtils.error("", StringDecryptor.decrypt(""), t);
            }
        }
    }

    /**
     * Acts only when the queue is empty and the size differs, which avoids calling setCorePoolSize
     * after every task. An IllegalArgumentException from setCorePoolSize is caught and logged.
     */
    private void adjustCoreSizeIfIdle(BlockingQueue<Runnable> queue, int targetSize) {
        if (getCorePoolSize() != targetSize && queue != null && queue.size() <= 0) {
            try {
                setCorePoolSize(targetSize);
                LogUtils.debug(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), poolName, StringDecryptor.decrypt(""), getCorePoolSize(),
                        StringDecryptor.decrypt(""), getMaximumPoolSize());
            } catch (Exception e) {
                LogUtils.error(StringDecryptor.decrypt(""), e.getMessage());
            }
        }
    }

    /**
     * Raises the core size only when at least threshold tasks are waiting and the size is not
     * already the target.
     */
    private void adjustCoreSizeIfBusy(BlockingQueue<Runnable> queue, int targetSize, int threshold) {
        if (getCorePoolSize() != targetSize && queue != null && queue.size() >= threshold) {
            try {
                setCorePoolSize(targetSize);
                LogUtils.debug(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), poolName, StringDecryptor.decrypt(""), getCorePoolSize(),
                        StringDecryptor.decrypt(""), getMaximumPoolSize());
            } catch (Exception e) {
                LogUtils.error(StringDecryptor.decrypt(""), e.getMessage());
            }
        }
    }

    public String getPoolName() {
        return poolName;
    }

    /**
     * ThreadPoolBuilder 通过建造者模式构建 MonitoredThreadPool 实例
     */
    public static class ThreadPoolBuilder {

        private String poolName = StringDecryptor.decrypt("");
        private int corePoolSize = 1;
        private long keepAliveTime = 30L;
        private TimeUnit timeUnit = TimeUnit.SECONDS;
        /**
         * No setter changes this value. Because every queue used here is unbounded, the executor
         * never adds threads beyond the core size, and only the core-size changes above add
         * threads.
         */
        private int maxPoolSize = Integer.MAX_VALUE;
        private BlockingQueue<Runnable> workQueue = null;
        private RejectedExecutionHandler rejectedHandler;
        private ThreadFactory threadFactory = null;
        /**
         * Passed together with the pool name to NamedThreadFactory when build creates the default
         * factory.
         */
        private int threadPriority = 5;

        public ThreadPoolBuilder setPoolName(String name) {
            poolName = name;
            return this;
        }

        public ThreadPoolBuilder setThreadPriority(int priority) {
            threadPriority = priority;
            return this;
        }

        public ThreadPoolBuilder setCorePoolSize2(int size) {
            corePoolSize = size;
            return this;
        }

        public ThreadPoolBuilder setKeepAliveTime(long time) {
            keepAliveTime = time;
            return this;
        }

        public ThreadPoolBuilder setTimeUnit(TimeUnit unit) {
            timeUnit = unit;
            return this;
        }

        public ThreadPoolBuilder setWorkQueue(BlockingQueue<Runnable> queue) {
            workQueue = queue;
            return this;
        }

        public ThreadPoolBuilder setRejectedHandler(RejectedExecutionHandler handler) {
            rejectedHandler = handler;
            return this;
        }

        /**
         * The defaults are stored back into the builder's fields, so a second build on the same
         * builder reuses the same queue and thread factory.
         */
        public MonitoredThreadPool build() {
            if (threadFactory == null) {
                threadFactory = new NamedThreadFactory(threadPriority, poolName);
            }
            if (rejectedHandler == null) {
                rejectedHandler = ThreadPools.createDiscardHandler();
            }
            if (workQueue == null) {
                workQueue = new LinkedBlockingQueue<>();
            }
            return new MonitoredThreadPool(poolName, corePoolSize, maxPoolSize, keepAliveTime,
                    timeUnit, workQueue, threadFactory, rejectedHandler);
        }
    }
}
