// Stand-in for the crash SDK's task executor (not served): a worker HandlerThread for posted tasks and a thread pool for executed ones.
package com.ralnevan.insight.runtime;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor {
    private static final TaskExecutor instance = new TaskExecutor();
    private static WorkerThread worker;
    private final ExecutorService pool = Executors.newCachedThreadPool();

    public static TaskExecutor getInstance() {
        return instance;
    }

    public static TaskExecutor getDefault() {
        return instance;
    }

    public static synchronized WorkerThread getWorker() {
        if (worker == null) {
            worker = new WorkerThread("insight-worker");
            worker.start();
        }
        return worker;
    }

    public void execute(Runnable task) {
        pool.execute(task);
    }

    public void executeDelayed(Runnable task, long delay) {
        getWorker().postDelayed(() -> pool.execute(task), delay);
    }

    public boolean post(Runnable task) {
        return getWorker().post(task);
    }

    public boolean postDelayed(Runnable task, long delay) {
        return getWorker().postDelayed(task, delay);
    }
}
