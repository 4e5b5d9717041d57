// Stand-in for ironSource network SDK public API (not served): what the SDK singleton (sdk.d.b_2) offers and is told.
package com.ironsource.sdk;

import android.app.Activity;

import java.util.Map;

import org.json.JSONObject;

public interface e_2 {
    void a();

    void a(Activity activity);

    void a(Activity activity, b_2 request, Map<String, String> extraParams);

    void a(Activity activity, Map<String, String> extraParams);

    void a(b_2 request, Map<String, String> extraParams);

    void a(com.ironsource.sdk.g.d.e productType, String instanceId);

    void a(com.ironsource.sdk.g.d.e productType, String instanceId, com.ironsource.sdk.g.a_2 parsedResponse);

    void a(com.ironsource.sdk.g.d.e productType, String instanceId, String errorMessage);

    void a(com.ironsource.sdk.g.d.e productType, String instanceId, String event, JSONObject eventData);

    void a(com.ironsource.sdk.j.e initListener);

    void a(String instanceId, int credits);

    void a(String instanceId, com.ironsource.sdk.c.a_2 adView);

    void a(String instanceId, String errorMessage);

    void a(String productType, String instanceId, int delay);

    void a(String appKey, String userId, com.ironsource.sdk.j.e initListener);

    void a(String appKey, String userId, String instanceId, Map<String, String> extraParams, com.ironsource.sdk.j.c_2 listener);

    void a(String appKey, String userId, String instanceId, Map<String, String> extraParams, com.ironsource.sdk.j.f listener);

    void a(String appKey, String userId, Map<String, String> extraParams, com.ironsource.sdk.j.e initListener);

    void a(Map<String, String> extraParams, com.ironsource.sdk.j.e initListener);

    void a(JSONObject config);

    boolean a(b_2 request);

    boolean a(String placementName);

    void c(JSONObject data);

    void b(Activity activity);

    void d(Activity activity);

    void b(JSONObject data);

    void b(String instanceId, int amount);

    void c(Activity activity);

    void b(String instanceId, String errorMessage);

    void e(Activity activity);

    void c(String instanceId);

    void c(String instanceId, String errorMessage);

    void d(String instanceId);

    void c(com.ironsource.sdk.g.d.e productType, String instanceId);

    void d(String instanceId, String errorMessage);

    void b(String instanceId);

    void b(com.ironsource.sdk.g.d.e productType, String instanceId);

    void d(JSONObject data);
}
