// Stand-in for Vungle internal executors (not served): background, API and UI executors.
package com.vungle.warren.utility;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class g {
    private final ExecutorService background = Executors.newSingleThreadExecutor();
    private final ExecutorService api = Executors.newSingleThreadExecutor();
    private final ExecutorService ui = new UiExecutor();

    public ExecutorService a() {
        return background;
    }

    public ExecutorService b() {
        return api;
    }

    public ExecutorService g() {
        return ui;
    }

    // Runs tasks on the main thread.
    private static final class UiExecutor extends java.util.concurrent.AbstractExecutorService {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }

        @Override
        public void shutdown() {
        }

        @Override
        public java.util.List<Runnable> shutdownNow() {
            return java.util.Collections.emptyList();
        }

        @Override
        public boolean isShutdown() {
            return false;
        }

        @Override
        public boolean isTerminated() {
            return false;
        }

        @Override
        public boolean awaitTermination(long timeout, java.util.concurrent.TimeUnit unit) {
            return false;
        }
    }
}
