// Stand-in for AppLovin SDK internal ringer-mode watcher i (not served): tells listeners when the ringer mode changes.
package com.applovin.impl.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import java.util.ArrayList;
import java.util.List;

public class i {
    public static final int a = -1;

    public interface a_2 {
        void a(int ringerMode);
    }

    private final Context context;
    private final List<a_2> listeners = new ArrayList<>();
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int mode = intent.getIntExtra(AudioManager.EXTRA_RINGER_MODE, a);
            List<a_2> copy;
            synchronized (listeners) {
                copy = new ArrayList<>(listeners);
            }
            for (a_2 listener : copy) listener.a(mode);
        }
    };

    public i(Context context) {
        this.context = context;
    }

    public static boolean a(int ringerMode) {
        return ringerMode == AudioManager.RINGER_MODE_SILENT || ringerMode == AudioManager.RINGER_MODE_VIBRATE;
    }

    public void a(a_2 listener) {
        synchronized (listeners) {
            if (listeners.isEmpty()) context.registerReceiver(receiver, new IntentFilter(AudioManager.RINGER_MODE_CHANGED_ACTION));
            listeners.add(listener);
        }
    }

    public void b(a_2 listener) {
        synchronized (listeners) {
            if (listeners.remove(listener) && listeners.isEmpty()) context.unregisterReceiver(receiver);
        }
    }
}
