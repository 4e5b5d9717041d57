// Stand-in for Vungle internal app lifecycle tracker (not served): tells callbacks when the app goes to the foreground or background.
package com.vungle.warren.utility;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class a_2 {
    private static final a_2 instance = new a_2();
    private final Set<g> callbacks = new CopyOnWriteArraySet<>();
    private boolean initialized;

    public static a_2 p() {
        return instance;
    }

    // Whether the tracker was set up with the app's activity callbacks.
    public boolean s() {
        return initialized;
    }

    public void r(boolean initialized) {
        this.initialized = initialized;
    }

    public void n(g callback) {
        callbacks.add(callback);
    }

    public void o(boolean foreground) {
        for (g callback : callbacks) {
            if (foreground) {
                callback.c();
            } else {
                callback.d();
            }
        }
    }

    public static class g {
        public void c() {
        }

        public void d() {
        }
    }
}
