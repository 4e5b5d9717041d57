// Stand-in for myTracker internal task executor (not served; obfuscated twin d): a serial worker, a background pool and the main-thread Handler.
package com.my.tracker.obfuscated;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor {

    public static final Handler handler = new Handler(Looper.getMainLooper());

    // one worker thread: the tracker's store is used from it only
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static final Executor callbackExecutor = executor;

    static final ExecutorService background = Executors.newCachedThreadPool();

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public static void run(Runnable runnable) {
        executor.execute(runnable);
    }

    public static void runAsync(Runnable runnable) {
        executor.execute(runnable);
    }

    public static void runInBackground(Runnable runnable) {
        background.execute(runnable);
    }

    public static void postToMain(Runnable runnable) {
        handler.post(runnable);
    }
}
