// Stand-in for Appodeal internal segment manager (not served): no segment is set up, so the default one filters nothing.
package com.appodeal.ads.segments;

import com.appodeal.ads.AdType;

import java.util.List;

import org.json.JSONObject;

public final class l {
    private static final l instance = new l();
    private final Segment current = new Segment();

    public static l a() {
        return instance;
    }

    public Segment c() {
        return current;
    }

    public static final class Segment {
        // The default segment keeps every line item.
        public void b(List<JSONObject> lineItems, AdType adType) {
        }
    }
}
