// Stand-in for myTarget internal h5 (not served): base of the parameter collectors; keeps the collected name/value pairs.
package com.my.target;

import android.content.Context;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class h5 {
    public final Map<String, String> params = new LinkedHashMap<>();

    public void collectData(Context context) {
    }

    public synchronized void addParam(String name, String value) {
        params.put(name, value);
    }

    public synchronized Map<String, String> getMap() {
        return new HashMap<>(params);
    }

    public synchronized void removeAll() {
        params.clear();
    }
}
