// Stand-in for Vungle internal file check (not served): checks on a worker thread that a file exists, then answers on the main thread.
package com.vungle.warren.utility;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class c_2 {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public interface b_2 {
        void a(boolean fileValid);
    }

    public static class a_2 {
        private final AtomicBoolean cancelled = new AtomicBoolean();

        public void a() {
            cancelled.set(true);
        }
    }

    public static a_2 a(final File file, final b_2 callback) {
        final a_2 task = new a_2();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final boolean valid = file != null && file.exists();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!task.cancelled.get()) {
                            callback.a(valid);
                        }
                    }
                });
            }
        });
        return task;
    }
}
