// Stand-in for Ogury consent internal config reader (not served): reads the number given for an id under a key of the config; -1 when none.
package com.ogury.cm;

import org.json.JSONObject;

public final class aaaab {
    public static final aaaab a = new aaaab();

    private aaaab() {
    }

    public static int a(String key, int id, JSONObject config) {
        JSONObject section = config == null ? null : config.optJSONObject(key);
        return section == null ? -1 : section.optInt(String.valueOf(id), -1);
    }
}
