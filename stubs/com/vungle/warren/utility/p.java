// Stand-in for Vungle internal delayed executor (not served): runs tasks on the main thread after a delay; a() cancels them all.
package com.vungle.warren.utility;

import android.os.Handler;
import android.os.Looper;

public class p {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void b(Runnable task, long delayMs) {
        handler.postDelayed(task, delayMs);
    }

    public void a() {
        handler.removeCallbacksAndMessages(null);
    }
}
