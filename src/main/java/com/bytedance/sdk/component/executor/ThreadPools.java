/*
 * Holds the process-wide executors: three lazily built MonitoredThreadPools backed by priority
 * queues, and one single-thread scheduler. Each is created once under the class lock, with
 * double-checked locking on a volatile field. The execute helpers create a pool on first use, set
 * the task's priority in some overloads, and then submit the task. The enabled flag switches the
 * pools' core-size adjustment, and the stats listener receives samples from ThreadStatsMonitor.
 */
package com.bytedance.sdk.component.executor;

import com.beldetec.vpn.StringDecryptor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池管理类
 * 包括默认线程池、二级线程池、三级线程池以及定时任务调度器
 */
public class ThreadPools {
    /**
     * Volatile lets the unlocked first check see a fully built pool that another thread published.
     */
    private static volatile ThreadPoolExecutor defaultPool = null;
    private static volatile ThreadPoolExecutor secondaryPool = null;
    private static volatile ThreadPoolExecutor tertiaryPool = null;
    private static volatile ScheduledExecutorService scheduler = null;
    /**
     * Read once when the class loads. It sizes the default pool's initial queue capacity and
     * MonitoredThreadPool's busy core size.
     */
    public static final int cpuCount = Runtime.getRuntime().availableProcessors();
    /**
     * Checked by MonitoredThreadPool before each core-size adjustment; false leaves core sizes
     * unchanged.
     */
    public static boolean enabled = true;

    /**
     * 获取默认线程池（懒加载单例）
     * 核心线程数为4，最大线程数不限，空闲线程40秒后回收
     * @return 默认线程池实例
     */
    public static ExecutorService getDefaultPool() {
        if (defaultPool == null) {
            synchronized (ThreadPools.class) {
                if (defaultPool == null) {
                    // For a PriorityBlockingQueue, cpuCount is only the initial capacity; the
                    // queue grows as needed, so tasks are not rejected for lack of space.
                    defaultPool = new MonitoredThreadPool.ThreadPoolBuilder().setPoolName(StringDecryptor.decrypt(""))
                            .setCorePoolSize2(4).setThreadPriority(10).setKeepAliveTime(40).setTimeUnit(TimeUnit.SECONDS).setWorkQueue(new PriorityBlockingQueue<>(cpuCount)).setRejectedHandler(createDiscardHandler()).build();
                    defaultPool.allowCoreThreadTimeOut(true);
                }
            }
        }
        return defaultPool;
    }

    /**
     * 获取二级线程池（懒加载单例）
     * 核心线程数为2，最大线程数不限，空闲线程40秒后回收
     * @return 二级线程池实例
     */
    public static ExecutorService getSecondaryPool() {
        if (secondaryPool == null) {
            synchronized (ThreadPools.class) {
                if (secondaryPool == null) {
                    secondaryPool = new MonitoredThreadPool.ThreadPoolBuilder().setPoolName(StringDecryptor.decrypt(""))
                            .setThreadPriority(10).setCorePoolSize2(2).setKeepAliveTime(40).setTimeUnit(TimeUnit.SECONDS).setWorkQueue(new PriorityBlockingQueue<Runnable>()).setRejectedHandler(createDiscardHandler()).build();
                    secondaryPool.allowCoreThreadTimeOut(true);
                }
            }
        }
        return secondaryPool;
    }

    /**
     * 获取三级线程池（懒加载单例）
     * 核心线程数为2，最大线程数不限，空闲线程30秒后回收
     * @return 三级线程池实例
     */
    public static ExecutorService getTertiaryPool() {
        if (tertiaryPool == null) {
            synchronized (ThreadPools.class) {
                if (tertiaryPool == null) {
                    tertiaryPool = new MonitoredThreadPool.ThreadPoolBuilder().setPoolName(StringDecryptor.decrypt(""))
                            .setThreadPriority(10).setCorePoolSize2(2).setKeepAliveTime(30).setTimeUnit(TimeUnit.SECONDS).setWorkQueue(new PriorityBlockingQueue<Runnable>()).setRejectedHandler(createDiscardHandler()).build();
                    tertiaryPool.allowCoreThreadTimeOut(true);
                }
            }
        }
        return tertiaryPool;
    }

    /**
     * 获取定时任务调度器（懒加载单例）
     * 单线程调度器
     * @return 定时任务调度器实例
     */
    public static ScheduledExecutorService getScheduler() {
        if (scheduler == null) {
            synchronized (ThreadPools.class) {
                if (scheduler == null) {
                    // One thread runs every scheduled task in turn, so a long task delays the ones
                    // after it.
                    scheduler = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory(5, StringDecryptor.decrypt("")));
                }
            }
        }
        return scheduler;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * 创建拒绝策略，直接丢弃被拒绝的任务
     * @return 拒绝执行处理器
     */
    public static RejectedExecutionHandler createDiscardHandler() {
        // The empty body means a rejected task is neither run nor reported, and execute returns
        // normally.
        return new RejectedExecutionHandler() {
            @Override
            public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {

            }
        };
    }

    /**
     * While this is null, ThreadStatsMonitor.record returns at once and no sampling happens.
     */
    public static ThreadStatsListener statsListener;

    public static ThreadStatsListener getStatsListener() {
        return statsListener;
    }

    /**
     * 在默认线程池中执行任务
     * @param task 优先级任务
     */
    public static void executeDefault(PriorityTask task) {
        if (defaultPool == null) {
            // Called for its side effect of storing the pool in the field.
            getDefaultPool();
        }
        if (defaultPool != null) {
            defaultPool.execute(task);
        }
    }
    /**
     * 在二级线程池中执行任务
     * @param task 优先级任务
     */
    public static void executeSecondary(PriorityTask task) {
        if (secondaryPool == null) {
            getSecondaryPool();
        }
        if (secondaryPool != null) {
            secondaryPool.execute(task);
        }
    }
    /**
     * 在默认线程池中执行指定优先级的任务
     * @param task 任务
     * @param priority 优先级
     */
    public static void executeDefault(PriorityTask task, int priority) {
        if (defaultPool == null) {
            getDefaultPool();
        }
        if (task != null && defaultPool != null) {
            // The priority is written onto the task object itself, so a task that is submitted
            // again keeps the last priority set.
            task.setPriority(priority);
            defaultPool.execute(task);
        }
    }

    /**
     * 在三级线程池中执行指定优先级的任务
     * @param task 任务
     * @param priority 优先级
     */
    public static void executeTertiary(PriorityTask task, int priority) {
        if (tertiaryPool == null) {
            getTertiaryPool();
        }
        if (task != null && tertiaryPool != null) {
            // Unlike the single-argument overloads, a null task is skipped here instead of being
            // submitted.
            task.setPriority(priority);
            tertiaryPool.execute(task);
        }
    }
    public static void setEnabled(boolean enabled) {
        ThreadPools.enabled = enabled;
    }

    public static void setStatsListener(ThreadStatsListener statsListener) {
        ThreadPools.statsListener = statsListener;
    }
}
