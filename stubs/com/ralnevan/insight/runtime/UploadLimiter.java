// Stand-in for the crash SDK's upload limiter (not served): at most 10 uploads a key in one run; counts are kept in memory.
package com.ralnevan.insight.runtime;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class UploadLimiter {
    private final Map<String, Integer> counts = new HashMap<>();

    public UploadLimiter(Context context) {
    }

    public boolean tryAcquire(String key) {
        Integer count = counts.get(key);
        int next = count == null ? 1 : count + 1;
        if (next > 10) {
            return false;
        }
        counts.put(key, next);
        return true;
    }

    public void save() {
        counts.clear();
    }
}
