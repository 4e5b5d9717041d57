// Stand-in for the ad SDK's prioritized future under its second package name (not served): the same as executor.PriorityFuture.
package com.bytedance.sdk.component.f;

import com.bytedance.sdk.component.executor.PriorityFuture;

import java.util.concurrent.Callable;

public class f<V> extends PriorityFuture<V> {
    public f(Callable<V> callable, int priority, int type) {
        super(callable, priority, type);
    }

    public f(Runnable runnable, V result, int priority, int type) {
        super(runnable, result, priority, type);
    }
}
