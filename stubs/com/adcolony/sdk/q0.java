// Stand-in for AdColony internal task group (not served): runs the added tasks on threads and collects their results.
package com.adcolony.sdk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

class q0<T> {
    private final List<Callable<T>> tasks = new ArrayList<>();

    void a(Callable<T> task) {
        tasks.add(task);
    }

    boolean b() {
        return tasks.isEmpty();
    }

    List<T> a() {
        List<T> results = new ArrayList<>();
        ExecutorService executor = Executors.newFixedThreadPool(Math.max(1, tasks.size()));
        try {
            for (Future<T> future : executor.invokeAll(tasks)) {
                try {
                    results.add(future.get());
                } catch (Exception ignored) {
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            executor.shutdown();
        }
        return results;
    }
}
