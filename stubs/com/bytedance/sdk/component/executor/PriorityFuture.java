// Stand-in for the ad SDK's prioritized future (not served): a FutureTask that sorts by priority, higher first.
package com.bytedance.sdk.component.executor;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class PriorityFuture<V> extends FutureTask<V> implements Comparable<PriorityFuture<V>> {
    private final int priority;
    private final int type;

    public PriorityFuture(Callable<V> callable, int priority, int type) {
        super(callable);
        this.priority = priority;
        this.type = type;
    }

    public PriorityFuture(Runnable runnable, V result, int priority, int type) {
        super(runnable, result);
        this.priority = priority;
        this.type = type;
    }

    public int a() {
        return priority;
    }

    @Override
    public int compareTo(PriorityFuture<V> other) {
        return Integer.compare(other.priority, priority);
    }
}
