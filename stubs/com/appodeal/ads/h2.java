// Stand-in for Appodeal internal waterfall registry (not served): keeps the last filter applied for each ad type.
package com.appodeal.ads;

import java.util.HashMap;
import java.util.Map;

public final class h2 {
    private static final Map<AdType, Object> filters = new HashMap<>();

    public static synchronized void t(AdType adType, Object filter) {
        filters.put(adType, filter);
    }
}
