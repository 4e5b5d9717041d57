// Stand-in for ironSource network SDK storage config (not served): the storage part of the network configuration.
package com.ironsource.sdk.h;

import org.json.JSONObject;

public class e {
    private final JSONObject config;

    public e(JSONObject config) {
        this.config = config == null ? new JSONObject() : config;
    }
}
