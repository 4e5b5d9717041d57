/*
 * A handler thread that, after a(), keeps its own Handler so tasks can be posted to it with a
 * delay.
 */
package com.ironsource.environment.e;

import android.os.Handler;
import android.os.HandlerThread;

import org.jetbrains.annotations.NotNull;

public final class b_2 extends HandlerThread {

    private Handler a;

    public b_2(@NotNull String str) {
        super(str);
    }

    // Must be called after start() so the looper exists.
    public final void a() {
        a = new Handler(getLooper());
    }

    public final void a(@NotNull Runnable runnable, long j) {
        Handler handler = this.a;
        // Tasks posted before a() has run are dropped.
        if (handler != null) {
            handler.postDelayed(runnable, j);
        }
    }
}
