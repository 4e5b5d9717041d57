/*
 * Adapts a PriorityTask for a MonitoredThreadPool. It orders itself by the task's priority and
 * uses the task for equality and hashing. On run, it measures queue wait from the time it was
 * built and run time with SystemClock.uptimeMillis, then passes both to ThreadStatsMonitor and, in
 * debug mode, to the log.
 */
package com.bytedance.sdk.component.executor;

import android.os.SystemClock;

import com.bytedance.sdk.component.utils.LogUtils;
import com.beldetec.vpn.StringDecryptor;

class PoolTaskWrapper implements Comparable, Runnable {

    private PriorityTask task = null;
    private MonitoredThreadPool pool = null;
    private long enqueueTime = 0L;
    private Thread runningThread = null;

    public PoolTaskWrapper(PriorityTask pri, MonitoredThreadPool tp){
        task = pri;
        pool = tp;
        enqueueTime = SystemClock.uptimeMillis();
    }
    public PriorityTask getTask(){
        return task;
    }
    @Override
    public int compareTo(Object another) {
        if(another instanceof PoolTaskWrapper) {
            return task.comparePriority(((PoolTaskWrapper)another).getTask());
        }
        return 0;
    }
    @Override
    public boolean equals(Object o){
        if(o instanceof PoolTaskWrapper &&
                task != null && task.equals(((PoolTaskWrapper)o).getTask()) ) {
            return true;
        }
        return false;
    }
    @Override
    public int hashCode(){
        return task.hashCode();
    }

    @Override
    public void run() {
        long nowTime = SystemClock.uptimeMillis();
        // Example: built at 1000 ms, started at 1250 ms and finished at 1400 ms gives a waitTime
        // of 250 and a runTime of 150.
        long waitTime = nowTime - enqueueTime;
        runningThread = Thread.currentThread();
        if(task != null) {
            // If the task throws, the stats and the log below are skipped and the exception
            // reaches the pool.
            task.run();
        }
        long runTime = SystemClock.uptimeMillis() - nowTime;
        if (pool != null) {
            ThreadStatsMonitor.record(pool, waitTime, runTime);
        }

        if(LogUtils.isDebug()) {
        LogUtils.debug(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), ((pool==null)?StringDecryptor.decrypt(""):pool.getPoolName()), StringDecryptor.decrypt(""), waitTime,
                StringDecryptor.decrypt(""), runTime, StringDecryptor.decrypt(""), (task != null?task.getName():StringDecryptor.decrypt("")));
        }
    }
}
