// Stand-in for the crash SDK's worker thread (not served): a HandlerThread with post helpers.
package com.ralnevan.insight.runtime;

import android.os.Handler;
import android.os.HandlerThread;

public class WorkerThread extends HandlerThread {
    private Handler handler;

    public WorkerThread(String name) {
        super(name);
    }

    public synchronized Handler getHandler() {
        if (handler == null && getLooper() != null) {
            handler = new Handler(getLooper());
        }
        return handler;
    }

    public boolean post(Runnable task) {
        Handler h = getHandler();
        return h != null && h.post(task);
    }

    public boolean postDelayed(Runnable task, long delay) {
        Handler h = getHandler();
        return h != null && h.postDelayed(task, delay);
    }
}
