// Stand-in for ironSource network SDK ad controller interface (not served): what an ad view asks of the web controller.
package com.ironsource.sdk.c;

import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

public interface e {
    void a(String params, String callback);

    void a(String lifecycle, String id, String callback);

    void a(JSONObject params, String methodName, String callback);

    WebView b();

    void b(JSONObject message, String callback, String timerId) throws JSONException;
}
