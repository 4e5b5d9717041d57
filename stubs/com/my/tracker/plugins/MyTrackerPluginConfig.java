// Stand-in for the myTracker plugin config (not served): a plugin's name and class name.
package com.my.tracker.plugins;

public interface MyTrackerPluginConfig {
    String getPluginName();

    String getPluginClass();
}
