// Stand-in for AppLovin SDK internal AppKilledService (not served): when the app's task is removed, tells the in-process
// receivers that the app was killed.
package com.applovin.impl.sdk.utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.applovin.impl.sdk.AppLovinBroadcastManager;

import java.util.HashMap;

public class AppKilledService extends Service {
    public static final String ACTION_APP_KILLED = "com.applovin.app_killed";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        AppLovinBroadcastManager.getInstance(getApplicationContext())
                .sendBroadcast(new Intent(ACTION_APP_KILLED), new HashMap<String, Object>());
        stopSelf();
    }
}
