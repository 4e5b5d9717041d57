// Stand-in for Ogury consent internal checker (not served): accepted vendor and purpose ids, the consent config, and rule checks.
package com.ogury.cm.internal;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

final class aaaba {
    private static final Config config = new Config();
    private final Set<Integer> vendors = new HashSet<>();
    private final Set<Integer> purposes = new HashSet<>();

    static Config c() {
        return config;
    }

    boolean c(int vendorId) {
        return vendors.contains(vendorId);
    }

    boolean d(int purposeId) {
        return purposes.contains(purposeId);
    }

    // A value of -1 means the config has no rule for the id, which passes; otherwise the check decides.
    static boolean a(aaaba checker, int value, babcb<Boolean> check) {
        return value == -1 || Boolean.TRUE.equals(check.a());
    }

    static final class Config {
        private final JSONObject json = new JSONObject();

        JSONObject k() {
            return json;
        }
    }
}
