// Stand-in for Vungle internal saved ad state (not served): typed values by key.
package com.vungle.warren.ui.state;

import java.util.HashMap;
import java.util.Map;

public class a_2 {
    private final Map<String, Object> values = new HashMap<>();

    public String getString(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : null;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public int getInt(String key, int defaultValue) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public void a(String key, String value) {
        values.put(key, value);
    }

    public void b(String key, boolean value) {
        values.put(key, value);
    }

    public void c(String key, int value) {
        values.put(key, value);
    }
}
