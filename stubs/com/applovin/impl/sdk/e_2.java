// Stand-in for AppLovin SDK internal plugin version holder e_2 (not served): no plugin wraps the SDK here.
package com.applovin.impl.sdk;

public class e_2 {
    private static volatile String pluginVersion;

    public static String a() {
        return pluginVersion;
    }
}
