// Stand-in for the myTracker plugin interface (not served): what PluginLoader starts.
package com.my.tracker.plugins;

import android.app.Application;

public interface MyTrackerPlugin {
    void init(MyTrackerPluginConfig config, PluginEventTracker eventTracker, Application application);
}
