// Stand-in for ironSource network SDK controller (not served): runs the SDK's work on its thread; the ad server and its web controller are not reached, so init, load and show report failure to the listeners.
package com.ironsource.sdk.controller;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.ironsource.sdk.g.c_2;

import java.util.Map;

import org.json.JSONObject;

public class g {
    private static final String TAG = "ironSource controller";
    private static final String NO_SERVER = "No ad server";
    public Object a;
    private final Context context;
    private final com.ironsource.sdk.controller.c_2 activityHolder;
    private final com.ironsource.sdk.service.d settings;
    private final j products;
    private final com.ironsource.environment.e.a_2 threads;

    public g(Context context, com.ironsource.sdk.controller.c_2 activityHolder, com.ironsource.sdk.service.d settings, j products,
             com.ironsource.environment.e.a_2 threads) {
        this.context = context;
        this.activityHolder = activityHolder;
        this.settings = settings;
        this.products = products;
        this.threads = threads;
    }

    public void a(Runnable task) {
        threads.b(task);
    }

    public void a(Activity activity) {
        Log.d(TAG, "resume");
    }

    public void b(Activity activity) {
        Log.d(TAG, "pause");
    }

    public void destroy() {
        a = null;
    }

    public void d() {
        Log.d(TAG, "no offers to check");
    }

    public void e() {
        Log.d(TAG, "foreground");
    }

    public void f() {
        Log.d(TAG, "background");
    }

    // No ad is available for any placement here.
    public boolean c(String placementName) {
        return false;
    }

    public void a(JSONObject config) {
        Log.d(TAG, "config " + config);
    }

    public void a(JSONObject data, com.ironsource.sdk.j.a.c_2 listener) {
        Log.d(TAG, "interstitial message " + data);
    }

    public void a(JSONObject data, com.ironsource.sdk.j.a.d listener) {
        Log.d(TAG, "rewarded message " + data);
    }

    public void a(Map<String, String> extraParams, com.ironsource.sdk.j.e listener) {
        failInit(listener);
    }

    public void a(String appKey, String userId, Map<String, String> extraParams, com.ironsource.sdk.j.e listener) {
        failInit(listener);
    }

    public void a(String appKey, String userId, com.ironsource.sdk.j.e listener) {
        failInit(listener);
    }

    private void failInit(com.ironsource.sdk.j.e listener) {
        if (listener != null) {
            listener.a(NO_SERVER);
        }
    }

    public void a(String appKey, String userId, c_2 product, com.ironsource.sdk.j.a.b_2 listener) {
        listener.a(com.ironsource.sdk.g.d.e.a, product.b, NO_SERVER);
    }

    public void a(String appKey, String userId, c_2 product, com.ironsource.sdk.j.a.d listener) {
        listener.a(com.ironsource.sdk.g.d.e.e, product.b, NO_SERVER);
    }

    public void a(String appKey, String userId, c_2 product, com.ironsource.sdk.j.a.c_2 listener) {
        listener.a(com.ironsource.sdk.g.d.e.c, product.b, NO_SERVER);
    }

    public void a(c_2 product, Map<String, String> extraParams, com.ironsource.sdk.j.a.b_2 listener) {
        listener.b(product.b, NO_SERVER);
    }

    public void a(c_2 product, Map<String, String> extraParams, com.ironsource.sdk.j.a.c_2 listener) {
        listener.c(product.b, NO_SERVER);
    }

    public void b(c_2 product, Map<String, String> extraParams, com.ironsource.sdk.j.a.c_2 listener) {
        listener.d(product.b, NO_SERVER);
    }

    public void a(String placementName, com.ironsource.sdk.j.a.b_2 listener) {
        Log.d(TAG, "no ad for " + placementName);
    }
}
