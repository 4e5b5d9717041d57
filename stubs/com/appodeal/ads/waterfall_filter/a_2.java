// Stand-in for Appodeal internal waterfall interface (not served): filter, then give the primary and secondary line items.
package com.appodeal.ads.waterfall_filter;

import com.appodeal.ads.k0;

import java.util.List;

import org.json.JSONObject;

public interface a_2 {
    void a(k0 sink);

    List<JSONObject> b();

    List<JSONObject> a();
}
