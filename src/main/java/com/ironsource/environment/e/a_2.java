/*
 * Starts two named handler threads when the class is first used and offers ways to post work.
 * a(Runnable) posts to the main thread, b(Runnable) posts to thread d, and the static a() returns
 * thread a's looper.
 */
package com.ironsource.environment.e;

import android.os.Handler;
import android.os.Looper;

import com.beldetec.vpn.StringDecryptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class a_2 {

    @NotNull
    public static final a_2 b = new a_2();
    private static final Handler c = new Handler(Looper.getMainLooper());
    public static final b_2 a;
    private static final b_2 d;

    static {
        b_2 bg = new b_2(StringDecryptor.decrypt(""));

        bg.start();
        bg.a();
        a = bg;

        d = new b_2(StringDecryptor.decrypt(""));
        d.start();
        d.a();
    }

    private a_2() { }

    @Nullable
    public static Looper a() {
        return a.getLooper();
    }

    public final void a(@NotNull Runnable runnable) {
        c.postDelayed(runnable, 0L);
    }

    public final void b(@NotNull Runnable runnable) {
        d.a(runnable, 0L);
    }
}
