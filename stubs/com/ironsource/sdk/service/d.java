// Stand-in for ironSource network SDK settings service (not served): app key, user id and stored feature flags.
package com.ironsource.sdk.service;

import android.content.Context;

import org.json.JSONObject;

public class d {
    private static final d instance = new d();
    private String appKey;
    private String userId;
    private JSONObject flags = new JSONObject();

    public static d a() {
        return instance;
    }

    public void a(String userId) {
        this.userId = userId;
    }

    public void b(String appKey) {
        this.appKey = appKey;
    }

    public void b() {
        flags = new JSONObject();
    }

    public void a(Context context, String appKey, String userId) {
        this.appKey = appKey;
        this.userId = userId;
    }

    public void a(JSONObject storedFlags) {
        flags = storedFlags;
    }
}
