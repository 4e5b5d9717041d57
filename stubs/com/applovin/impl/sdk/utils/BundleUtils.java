// Stand-in for AppLovin SDK internal BundleUtils (not served): reads Bundle values and turns a Bundle into a string map.
package com.applovin.impl.sdk.utils;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class BundleUtils {
    public static Bundle getBundle(String key, Bundle defaultValue, Bundle from) {
        if (from == null) return defaultValue;
        Bundle value = from.getBundle(key);
        return value != null ? value : defaultValue;
    }

    public static Map<String, String> toStringMap(Bundle bundle) {
        Map<String, String> map = new HashMap<>();
        if (bundle == null) return map;
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value != null) map.put(key, String.valueOf(value));
        }
        return map;
    }
}
