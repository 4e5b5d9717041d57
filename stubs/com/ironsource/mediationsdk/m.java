// Stand-in for ironSource internal environment collector and waterfall fetcher (not served): no values are known and no auction server is reached, so the waterfall comes back empty.
package com.ironsource.mediationsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class m {
    public JSONObject a(List<String> keys) {
        return new JSONObject();
    }

    public static void b(Context context, List<String> providers, g callback) {
        callback.a(new HashMap<String, Object>(), new ArrayList<String>(), new StringBuilder());
    }

    // Waterfall result: server instances, fallback instances and a log of the request.
    public interface g {
        void a(Map<String, Object> instances, List<String> fallback, StringBuilder log);
    }

    // Destroy result of a banner.
    public interface h {
        void a();

        void a(String errorMessage);
    }
}
