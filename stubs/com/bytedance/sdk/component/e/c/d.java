// Stand-in for the ad SDK's network host config holder (not served): keeps the config that was fetched; none is fetched here, so c() is null until one is stored.
package com.bytedance.sdk.component.e.c;

import android.content.Context;

public class d {
    private c_2 config;

    public d(Context context, boolean enabled, int sceneId) {
    }

    public c_2 c() {
        return config;
    }

    public void a(c_2 config) {
        this.config = config;
    }
    public static String d1645007836485dc(String p0) { return p0; }

}
