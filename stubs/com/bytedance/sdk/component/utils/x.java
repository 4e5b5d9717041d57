// Stand-in for the ad SDK's weak-callback handler (not served): a main-looper Handler that hands each message to its a_2 callback.
package com.bytedance.sdk.component.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class x extends Handler {
    public interface a_2 {
        void a(Message message);
    }

    private final WeakReference<a_2> callback;

    public x(a_2 callback) {
        super(Looper.getMainLooper());
        this.callback = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message message) {
        a_2 cb = callback.get();
        if (cb != null && message != null) {
            cb.a(message);
        }
    }
}
