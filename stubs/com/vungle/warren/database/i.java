// Stand-in for Vungle internal cookie (not served): named values kept under one id.
package com.vungle.warren.database;

import java.util.HashMap;
import java.util.Map;

public class i {
    final String id;
    private final Map<String, Object> values = new HashMap<>();

    public i(String id) {
        this.id = id;
    }

    public long c(String key) {
        Object value = values.get(key);
        return value instanceof Long ? (Long) value : 0L;
    }

    public void e(String key, long value) {
        values.put(key, value);
    }

    public void e(String key, String value) {
        values.put(key, value);
    }

    public void e(String key, boolean value) {
        values.put(key, value);
    }

    public String d(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : null;
    }

    public boolean a(String key) {
        return Boolean.TRUE.equals(values.get(key));
    }
}
