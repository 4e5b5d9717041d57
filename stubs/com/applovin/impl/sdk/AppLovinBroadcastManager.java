// Stand-in for AppLovin SDK internal AppLovinBroadcastManager (not served): an in-process broadcast bus of receivers by intent action.
package com.applovin.impl.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppLovinBroadcastManager {
    public interface Receiver {
        void onReceive(Context context, Intent intent, Map<String, Object> extra);
    }

    private static AppLovinBroadcastManager instance;

    private final Context context;
    private final Map<Receiver, IntentFilter> receivers = new HashMap<>();

    private AppLovinBroadcastManager(Context context) {
        this.context = context;
    }

    public static synchronized AppLovinBroadcastManager getInstance(Context context) {
        if (instance == null) instance = new AppLovinBroadcastManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        return instance;
    }

    public void registerReceiver(Receiver receiver, IntentFilter filter) {
        synchronized (receivers) {
            receivers.put(receiver, filter);
        }
    }

    public void unregisterReceiver(Receiver receiver) {
        synchronized (receivers) {
            receivers.remove(receiver);
        }
    }

    public void sendBroadcast(Intent intent, Map<String, Object> extra) {
        List<Receiver> matching = new ArrayList<>();
        synchronized (receivers) {
            for (Map.Entry<Receiver, IntentFilter> entry : receivers.entrySet()) {
                if (entry.getValue().hasAction(intent.getAction())) matching.add(entry.getKey());
            }
        }
        for (Receiver receiver : matching) receiver.onReceive(context, intent, extra);
    }
}
