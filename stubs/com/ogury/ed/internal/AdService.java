// Stand-in for Ogury ads service interface (not served): the requests AdRequests makes.
package com.ogury.ed.internal;

import io.presage.common.AdConfig;

import org.json.JSONException;
import org.json.JSONObject;

public interface AdService {
    AsyncCall fetchAsync(String body, String url);

    AsyncCall postEvent(JSONObject payload, String url);

    AsyncCall postAsync(JSONObject payload, String url);

    NetworkResponse requestAdById(String url);

    NetworkResponse loadAd(AdRequestConfig config, AdConfig adConfig, String requestId, AppMetadata appMetadata) throws JSONException;

    void clearAd(String url);

    NetworkResponse requestFromJson(JSONObject json);
}
