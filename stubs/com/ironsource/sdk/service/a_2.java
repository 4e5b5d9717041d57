// Stand-in for ironSource network SDK load timing (not served): when each instance started loading, and how long ago.
package com.ironsource.sdk.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class a_2 {
    private static final Map<String, Long> started = new ConcurrentHashMap<>();

    public static void a(String instanceId, long time) {
        if (instanceId != null) {
            started.put(instanceId, time);
        }
    }

    public static void b(String instanceId) {
        if (instanceId != null) {
            started.remove(instanceId);
        }
    }

    public static long c(String instanceId) {
        Long time = instanceId == null ? null : started.get(instanceId);
        return time == null ? -1 : System.currentTimeMillis() - time;
    }
}
