// Stand-in for the crash SDK's entity utilities (not served): drops null values from a report.
package com.ralnevan.insight.entity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EntityUtils {
    public static void normalize(JSONObject json) {
        if (json == null) {
            return;
        }
        List<String> empty = new ArrayList<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (json.isNull(key)) {
                empty.add(key);
            }
        }
        for (String key : empty) {
            json.remove(key);
        }
    }
}
