// Stand-in for AppLovin SDK internal pausable countdown n (not served): runs a task once after a delay; pausing keeps the time left.
package com.applovin.impl.sdk.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class n {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable task;
    private long remainingMillis;
    private long startedAt;
    private boolean running;

    private n(long delayMillis, Runnable task) {
        this.remainingMillis = delayMillis;
        this.task = task;
    }

    public static n a(long delayMillis, com.applovin.impl.sdk.n sdk, Runnable task) {
        n timer = new n(Math.max(0L, delayMillis), task);
        timer.c();
        return timer;
    }

    public synchronized long a() {
        return running ? Math.max(0L, remainingMillis - (SystemClock.elapsedRealtime() - startedAt)) : remainingMillis;
    }

    public synchronized void b() {
        if (!running) return;
        handler.removeCallbacks(task);
        remainingMillis = a();
        running = false;
    }

    public synchronized void c() {
        if (running) return;
        startedAt = SystemClock.elapsedRealtime();
        running = true;
        handler.postDelayed(task, remainingMillis);
    }
}
