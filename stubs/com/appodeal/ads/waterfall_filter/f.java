// Stand-in for Appodeal internal waterfall filter step (not served): one step that edits the combined line items.
package com.appodeal.ads.waterfall_filter;

import com.appodeal.ads.k0;

import java.util.List;

import org.json.JSONObject;

abstract class f {
    public abstract void a(WaterfallState state, List<JSONObject> combined, k0 sink);
}
