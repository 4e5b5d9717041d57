// Stand-in for Appodeal internal campaign frequency filter (not served): no campaign caps are known here, so it keeps every line item.
package com.appodeal.ads.utils.campaign_frequency;

import java.util.List;

import org.json.JSONObject;

public final class b_2 {
    public static void d(List<JSONObject> lineItems) {
    }
}
