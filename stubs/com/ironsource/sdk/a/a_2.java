// Stand-in for ironSource network SDK event params (not served): a map built by chained puts.
package com.ironsource.sdk.a;

import java.util.HashMap;
import java.util.Map;

public final class a_2 {
    public final Map<String, Object> a = new HashMap<>();

    public a_2 a(String key, Object value) {
        a.put(key, value);
        return this;
    }
}
