// Stand-in for the crash SDK's custom data filler (not served): no custom data is registered here, so nothing is added.
package com.ralnevan.insight.entity;

import org.json.JSONObject;

public final class CustomDataFiller {
    public static void fill(JSONObject data) {
    }
}
