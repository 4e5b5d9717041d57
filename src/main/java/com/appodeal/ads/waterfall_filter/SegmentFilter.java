/*
 * Hands the combined line-item list and the stored ad type to the segments component
 * (l.a().c().b), which filters it; the state and sink arguments are not used.
 */
package com.appodeal.ads.waterfall_filter;

import com.appodeal.ads.AdType;
import com.appodeal.ads.k0;
import com.appodeal.ads.segments.l;

import java.util.List;

import org.json.JSONObject;

class SegmentFilter extends f {
    private final AdType adType;

    SegmentFilter(AdType adType) {
        this.adType = adType;
    }

    @Override
    public void a(WaterfallState state, List<JSONObject> combined, k0 sink) {
        l.a().c().b(combined, adType);
    }
}
