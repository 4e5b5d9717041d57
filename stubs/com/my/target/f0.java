// Stand-in for myTarget internal thread helper f0 (not served): runs tasks on a background executor or the main thread.
package com.my.target;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class f0 {
    public static final Executor background = Executors.newSingleThreadExecutor();
    public static final Handler main = new Handler(Looper.getMainLooper());

    // runs the task in the background
    public static void b(Runnable task) {
        background.execute(task);
    }

    // true on the main thread
    public static boolean b() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    // runs the task on the main thread
    public static void c(Runnable task) {
        main.post(task);
    }
}
