// Stand-in for Vungle internal future result (not served): waits for a future and gives its value, or null on failure or timeout.
package com.vungle.warren.k0;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class g<T> {
    private final Future<T> future;
    private final T value;

    public g(Future<T> future) {
        this.future = future;
        this.value = null;
    }

    public g(T value) {
        this.future = null;
        this.value = value;
    }

    public T get() {
        if (future == null) {
            return value;
        }
        try {
            return future.get();
        } catch (Exception e) {
            return null;
        }
    }

    public T get(long timeout, TimeUnit unit) {
        if (future == null) {
            return value;
        }
        try {
            return future.get(timeout, unit);
        } catch (Exception e) {
            return null;
        }
    }
}
