// Stand-in for the myTracker plugin-side tracker (not served): wraps the EventTracker handed to plugins.
package com.my.tracker.plugins;

import com.my.tracker.obfuscated.EventTracker;

public final class PluginEventTracker {

    final EventTracker eventTracker;

    private PluginEventTracker(EventTracker eventTracker) {
        this.eventTracker = eventTracker;
    }

    public static PluginEventTracker newTracker(EventTracker eventTracker) {
        return new PluginEventTracker(eventTracker);
    }
}
