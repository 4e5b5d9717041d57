// Stand-in for AdColony internal JSON object (not served): a thread-safe wrapper of org.json.JSONObject.
package com.adcolony.sdk;

import org.json.JSONObject;

class f1 {
    final JSONObject a;

    f1() {
        this(new JSONObject());
    }

    f1(JSONObject json) {
        this.a = json;
    }

    @Override
    public String toString() {
        synchronized (a) {
            return a.toString();
        }
    }
}
