// Stand-in for AppLovin SDK internal TaskManager n (not served): runs tasks on a single background executor, after a delay when asked.
package com.applovin.impl.sdk.e;

import android.os.Handler;
import android.os.Looper;

import com.applovin.impl.sdk.w;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class n {
    public enum a_2 {
        a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q
    }

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void a(final Runnable runnable) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } catch (Throwable th) {
                    w.c("TaskManager", "Task failed", th);
                }
            }
        });
    }

    public void a(com.applovin.impl.sdk.e.a_2 task) {
        a(task, a_2.a);
    }

    public void a(com.applovin.impl.sdk.e.a_2 task, a_2 queue) {
        a(task, queue, 0L);
    }

    public void a(com.applovin.impl.sdk.e.a_2 task, a_2 queue, long delayMillis) {
        a(task, queue, delayMillis, false);
    }

    public void a(final com.applovin.impl.sdk.e.a_2 task, a_2 queue, long delayMillis, boolean onMainThread) {
        if (task == null) {
            throw new IllegalArgumentException("No task specified");
        }
        final Runnable wrapped = new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } catch (Throwable th) {
                    w.c(task.e(), "Task failed", th);
                }
            }
        };
        if (onMainThread) {
            handler.postDelayed(wrapped, Math.max(0L, delayMillis));
        } else if (delayMillis > 0L) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    executor.execute(wrapped);
                }
            }, delayMillis);
        } else {
            executor.execute(wrapped);
        }
    }
}
