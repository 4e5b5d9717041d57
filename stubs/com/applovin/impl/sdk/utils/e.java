// Stand-in for AppLovin SDK internal one-shot countdown e (not served): runs a task once after a delay on the main thread;
// it can be cancelled and tells the time left.
package com.applovin.impl.sdk.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.applovin.impl.sdk.n;

public class e {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long deadline;
    private final Runnable task;
    private volatile boolean done;

    private e(long delayMillis, final Runnable task) {
        this.deadline = SystemClock.elapsedRealtime() + delayMillis;
        this.task = new Runnable() {
            @Override
            public void run() {
                done = true;
                task.run();
            }
        };
        handler.postDelayed(this.task, delayMillis);
    }

    public static e a(long delayMillis, n sdk, Runnable task) {
        return new e(Math.max(0L, delayMillis), task);
    }

    public void a() {
        handler.removeCallbacks(task);
        done = true;
    }

    public long b() {
        return done ? 0L : Math.max(0L, deadline - SystemClock.elapsedRealtime());
    }
}
