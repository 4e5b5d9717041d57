/*
 * Holds three lists of line-item JSON objects: primary, secondary, and combined, which holds
 * primary items followed by secondary ones. load fills all three from an ad unit object and sets a
 * boolean field on each primary item. partition later rebuilds primary and secondary from combined
 * using a boolean field on each item, so anything a filter removed from combined drops out of
 * both. copy gives a new state whose new lists hold the same JSONObject instances.
 */
package com.appodeal.ads.waterfall_filter;

import com.appodeal.ads.utils.Log;
import com.beldetec.vpn.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class WaterfallState {

    final List<JSONObject> primary = new ArrayList<>();
    final List<JSONObject> secondary = new ArrayList<>();
    final List<JSONObject> combined = new ArrayList<>();

    /**
     * A null argument leaves the current list unchanged rather than clearing it.
     */
    void setPrimary(List<JSONObject> primary) {
        if (primary != null) {
            this.primary.clear();
            this.primary.addAll(primary);
        }
    }

    void setSecondary(List<JSONObject> secondary) {
        if (secondary != null) {
            this.secondary.clear();
            this.secondary.addAll(secondary);
        }
    }

    WaterfallState copy() {
        WaterfallState state = new WaterfallState();
        state.setPrimary(primary);
        state.setSecondary(secondary);
        state.setCombined(combined);
        return state;
    }

    private void setCombined(List<JSONObject> lineItems) {
        if (lineItems != null) {
            combined.clear();
            combined.addAll(lineItems);
        }
    }

    /**
     * Both lists are cleared first, so the result reflects only what is in combined now.
     */
    void partition() {
        primary.clear();
        secondary.clear();
        for (JSONObject lineItem : combined) {
            // optBoolean returns false when the field is missing, so any item not marked true goes
            // to secondary.
            if (lineItem.optBoolean(StringDecryptor.decrypt(""))) {
                primary.add(lineItem);
            } else {
                secondary.add(lineItem);
            }
        }

    }

    /**
     * The output is cleared even when the array is missing. An element that is not an object is
     * logged and skipped, so one bad element does not lose the rest.
     */
    private void loadArray(JSONObject adUnitData, List<JSONObject> output, String arrayKey) {
        output.clear();
        JSONArray array = adUnitData.optJSONArray(arrayKey);
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                try {
                    output.add(array.getJSONObject(i));
                } catch (Exception e) {
                    Log.log(e);
                }
            }
        }
    }

    void load(JSONObject adUnitData) {
        loadArray(adUnitData, primary, StringDecryptor.decrypt(""));
        loadArray(adUnitData, secondary, StringDecryptor.decrypt(""));
        combined.clear();
        for (JSONObject lineItem : primary) {
            try {
                // Changes the parsed objects in place, so the field is also visible through the
                // adUnitData passed in.
                lineItem.put(StringDecryptor.decrypt(""), true);
            } catch (JSONException e) {
                Log.log(e);
            }
        }
        // Primary items come first, which sets the order the capping quotas use when they keep the
        // first items.
        combined.addAll(primary);
        combined.addAll(secondary);
    }
}
