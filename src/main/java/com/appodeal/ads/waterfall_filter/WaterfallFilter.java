/*
 * Loads a waterfall from JSON and runs the segment filter and then the capping filter over it. The
 * constructor fills the inherited primary, secondary and combined lists, builds the filters from
 * the capping array, and keeps a copy as the current state. Each a(sink) call starts again from
 * the loaded lists, lets each filter change the combined list, splits it back into primary and
 * secondary, and reports itself through h2.t. b() and a() return the result.
 */
package com.appodeal.ads.waterfall_filter;

import com.appodeal.ads.AdType;
import com.appodeal.ads.h2;
import com.appodeal.ads.k0;
import com.beldetec.vpn.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WaterfallFilter extends WaterfallState implements a_2 {

    final List<f> filters = new ArrayList<>();
    private WaterfallState state;
    private AdType adType;

    public WaterfallFilter(JSONObject waterfall, AdType adType) {
        load(waterfall);
        JSONArray capping = waterfall.optJSONArray(StringDecryptor.decrypt(""));
        this.adType = adType;
        // Segment filtering runs first, so the capping quotas count only items that survived it.
        filters.add(new SegmentFilter(adType));
        filters.add(new CappedFilter(capping));
        // Lets b() and a() return the loaded lists before the first a(sink) call.
        state = copy();
    }

    @Override
    public void a(k0 sink) {
        // Copies from the loaded lists this object inherits, not from the last result, so
        // filtering never builds up across calls. The CappedFilter instance and its tallies are
        // reused each time, though.
        state = copy();
        for (f filter : filters) {
            filter.a(state, state.combined, sink);
        }
        state.partition();
        h2.t(adType, this);
    }

    @Override
    public List<JSONObject> b() {
        return state.primary;
    }

    @Override
    public List<JSONObject> a() {
        return state.secondary;
    }
}
