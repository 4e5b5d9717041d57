/*
 * Turns a JSON object into a banner of one of several kinds, chosen by a type string, and requires
 * both type and placement to be non-empty. Two types are built here, one into a w1 and one into an
 * x1. A third defers to h4's placement-based parser and drops results whose e() is negative, and
 * any other type goes to h4's general parser. Each rejection made in this class reports a message
 * through a(String, String) and returns null, except a missing required value in b.
 */
package com.my.target;

import android.content.Context;
import android.text.TextUtils;

import com.beldetec.vpn.StringDecryptor;

import org.json.JSONObject;

public class e4 extends h4 {

    public e4(q1 parserConfig, a_2 adConfig, Context context) {
        super(parserConfig, adConfig, context);
    }

    public static e4 b(q1 parserConfig, a_2 adConfig, Context context) {
        return new e4(parserConfig, adConfig, context);
    }

    /**
     * Parses banner from json
     */
    @Override
    public b3 a(JSONObject jsonObject, float priceNormalizeMultiplier) {
        String type = jsonObject.optString(StringDecryptor.decrypt(""));
        String placement = jsonObject.optString(StringDecryptor.decrypt(""));

        // Empty type or placement is rejected before any type is matched.
        if(TextUtils.isEmpty(type) || TextUtils.isEmpty(placement)) {
            a(StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""));
            return null;
        }

        if(type.equals(StringDecryptor.decrypt(""))) {
            return a(jsonObject, placement);
        } else if(type.equals(StringDecryptor.decrypt(""))) {
            return b(jsonObject, placement);
        } else if(type.equals(StringDecryptor.decrypt(""))) {
            a3 baseBanner = super.a(jsonObject, placement, priceNormalizeMultiplier);
            // A parsed banner whose e() is below 0 is discarded.
            if(baseBanner != null && baseBanner.e() < 0.f)
                return null;
            return baseBanner;
        } else {
            return super.a(jsonObject, priceNormalizeMultiplier);
        }
    }

    // parses the bounds and weight of a simple banner
    public final b3 a(JSONObject jsonObject, String placement) {
        // The placement must contain a fixed substring for this kind of banner.
        if(!placement.contains(StringDecryptor.decrypt(""))) {
            a(StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""));
            return null;
        }

        // Both sizes default to 0, and a max of 0 means no upper bound because the order check
        // runs only when max is non-zero: min 300 with max 0 passes, min 250 with max 250 and min
        // 300 with max 250 are rejected.
        int minSize = jsonObject.optInt(StringDecryptor.decrypt(""), 0);
        int maxSize = jsonObject.optInt(StringDecryptor.decrypt(""), 0);

        if(minSize < 0) {
            String message = StringDecryptor.decrypt("") + minSize;
            a(StringDecryptor.decrypt(""), message);
            return null;
        }

        if(maxSize < 0) {
            String message = StringDecryptor.decrypt("") + minSize;
            a(StringDecryptor.decrypt(""), message);
            return null;
        }
        if(maxSize != 0 && minSize >= maxSize) {
            String message = StringDecryptor.decrypt("") +minSize+ StringDecryptor.decrypt("") +maxSize+ StringDecryptor.decrypt("");
            a(StringDecryptor.decrypt(""), message);
            return null;
        }

        w1 banner = w1.a(placement);
        // Weight defaults to 1 and is not range-checked.
        int weight = jsonObject.optInt(StringDecryptor.decrypt(""), 1);

        banner.b(weight);
        banner.c(minSize);
        banner.a(maxSize);

        return banner;
    }

    public final b3 b(JSONObject jsonObject, String placement) {
        // A missing key yields -1, which fails the 0 to 100 check; both 0 and 100 are accepted.
        int topPercent = jsonObject.optInt(StringDecryptor.decrypt(""), -1);

        if(topPercent < 0 || topPercent > 100) {
            a(StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""));
            return null;
        }

        int required = jsonObject.optInt(StringDecryptor.decrypt(""), -1);

        // A missing or negative value returns null without reporting a message, unlike the other
        // checks.
        if(required < 0) {
            return null;
        }
        int minSize = jsonObject.optInt(StringDecryptor.decrypt(""), 0);
        int maxSize = jsonObject.optInt(StringDecryptor.decrypt(""), 0);

        if(minSize < 0) {
            String message = StringDecryptor.decrypt("") + minSize;
            a(StringDecryptor.decrypt(""), message);
            return null;
        }

        if(maxSize < 0) {
            String message = StringDecryptor.decrypt("") + minSize;
            a(StringDecryptor.decrypt(""), message);
            return null;
        }

        if(maxSize != 0 && minSize >= maxSize) {
            String message = StringDecryptor.decrypt("") + minSize + StringDecryptor.decrypt("") + maxSize + StringDecryptor.decrypt("");
            a(StringDecryptor.decrypt(""), message);
            return null;
        }

        // Defaults to true when the key is absent.
        boolean versionsConst = jsonObject.optBoolean(StringDecryptor.decrypt(""), true);

        x1 banner = x1.b(placement, required, topPercent, versionsConst);
        banner.b(minSize);
        banner.a(maxSize);

        return banner;
    }
}
