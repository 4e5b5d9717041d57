// Stand-in for AdColony internal JSON array (not served): a wrapper of org.json.JSONArray.
package com.adcolony.sdk;

import org.json.JSONArray;

class e1 {
    final JSONArray a = new JSONArray();

    e1 b(String value) {
        synchronized (a) {
            a.put(value);
        }
        return this;
    }
}
