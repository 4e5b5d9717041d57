// Stand-in for the ad SDK's registry of host config fetchers (not served): one fetcher per scene id.
package com.bytedance.sdk.component.e.c;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class g {
    private static final g INSTANCE = new g();
    private final Map<Integer, a_2> fetchers = new HashMap<>();

    public static g a() {
        return INSTANCE;
    }

    public synchronized a_2 a(int sceneId, Context context) {
        a_2 fetcher = fetchers.get(sceneId);
        if (fetcher == null) {
            fetcher = new a_2();
            fetchers.put(sceneId, fetcher);
        }
        return fetcher;
    }
}
