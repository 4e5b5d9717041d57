// Stand-in for the ad SDK's home-key watcher (not served): on ACTION_CLOSE_SYSTEM_DIALOGS tells the listener of the home key (a) or the recent apps key (b).
package com.bytedance.sdk.component.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class HomeWatcherReceiver extends BroadcastReceiver {
    public interface a_2 {
        void a();

        void b();
    }

    private a_2 listener;

    public void a(a_2 listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener == null || intent == null || !Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            return;
        }
        String reason = intent.getStringExtra("reason");
        if ("homekey".equals(reason)) {
            listener.a();
        } else if ("recentapps".equals(reason)) {
            listener.b();
        }
    }
}
