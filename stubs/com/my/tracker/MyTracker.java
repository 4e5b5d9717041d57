// Stand-in for the myTracker public entry point (not served): builds the first commit's tracker facade y and starts it.
package com.my.tracker;

import android.app.Application;

import com.my.tracker.obfuscated.t0;
import com.my.tracker.obfuscated.y;

import java.util.Collections;

public final class MyTracker {

    static volatile MyTrackerConfig trackerConfig;

    public static MyTrackerConfig getTrackerConfig() {
        MyTrackerConfig config = trackerConfig;
        if (config == null) {
            throw new IllegalStateException("tracker is not initialized");
        }
        return config;
    }

    public static synchronized void initTracker(String id, Application application) {
        if (trackerConfig != null) {
            return;
        }
        t0 settings = t0.s();
        y tracker = y.a(id, settings, application);
        trackerConfig = new MyTrackerConfig(settings);
        tracker.a(Collections.emptyList());
    }

    public interface AttributionListener {
        void onReceiveAttribution(MyTrackerAttribution attribution);
    }
}
