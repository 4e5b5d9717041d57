// Stand-in for ironSource network SDK product store (not served): request infos by product type and instance id.
package com.ironsource.sdk.controller;

import com.ironsource.sdk.g.c_2;
import com.ironsource.sdk.g.d.e;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class j {
    private final Map<String, c_2> products = new ConcurrentHashMap<>();

    private static String key(e type, String instanceId) {
        return type + "/" + instanceId;
    }

    public c_2 a(e type, String instanceId) {
        return products.get(key(type, instanceId));
    }

    public void a(e type, String instanceId, c_2 requestInfo) {
        products.put(key(type, instanceId), requestInfo);
    }

    public c_2 a(e type, String instanceId, Map<String, String> extraParams, com.ironsource.sdk.j.a_2 listener) {
        c_2 requestInfo = new c_2(instanceId, instanceId, extraParams, listener);
        a(type, instanceId, requestInfo);
        return requestInfo;
    }
}
