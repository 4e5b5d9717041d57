// Stand-in for the crash SDK's debug flag checker (not served): no debug flags are set here; sums CPU/memory shares.
package com.ralnevan.insight.util;

import org.json.JSONObject;

import java.util.Map;

public final class FlagChecker {
    public static boolean isSet(int flag) {
        return false;
    }

    public static int stepFlag(int step) {
        return 1 << (step + 16);
    }

    public static void check(JSONObject json) {
    }

    public static void attachFlags(JSONObject json) {
    }

    public static Float aggregate(Map<String, Float> values) {
        float sum = 0f;
        for (Float value : values.values()) {
            if (value != null) {
                sum += value;
            }
        }
        return sum;
    }
}
