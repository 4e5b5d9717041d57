// Stand-in for Ogury consent internal background executor (not served): runs tasks one after another on a worker thread.
package com.ogury.cm.internal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class abacc {
    public static final abacc a = new abacc();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private abacc() {
    }

    public static abacc a() {
        return a;
    }

    public void a(Runnable task) {
        executor.execute(task);
    }
}
