/*
 * Dispatches tasks either to the main thread through handler b or to worker thread c, which is
 * started during class initialization. The a methods post to the main thread, and the b methods
 * that take a Runnable and delay post to the worker.
 */
package com.ironsource.environment.e;

import android.os.Handler;
import android.os.Looper;

import com.beldetec.vpn.StringDecryptor;

import org.jetbrains.annotations.NotNull;

public final class c_2 {

    @NotNull
    public static final c_2 a = new c_2();
    private static final Handler b = new Handler(Looper.getMainLooper());
    private static final b_2 c;

    static {
        b_2 worker = new b_2(StringDecryptor.decrypt(""));
        worker.start();
        worker.a();
        c = worker;
    }

    private c_2() { }

    // Posts without delay; the delay and flag arguments are ignored.
    public static void a(c_2 dispatcher, Runnable runnable, long j, int i) {
        a(runnable, 0L);
    }

    public static void a(@NotNull Runnable runnable, long j) {
        b.postDelayed(runnable, j);
    }

    public final void a(@NotNull Runnable runnable) {
        a(runnable, 0L);
    }

    // Posts without delay; the delay and flag arguments are ignored.
    public static void b(c_2 dispatcher, Runnable runnable, long j, int i) {
        b(runnable, 0L);
    }

    public static void b(@NotNull Runnable runnable, long j) {
        c.a(runnable, j);
    }

    public final void c(@NotNull Runnable task) {
        b(task, 0L);
    }

    /**
     * Cancels pending posts of this task on the main-thread handler only; a task already queued on
     * the worker thread is not removed.
     */
    public static void b(@NotNull Runnable runnable) {
        b.removeCallbacks(runnable);
    }
}
