// Stand-in for ironSource network SDK bridge listener (not served): messages from the ad's web view.
package com.ironsource.sdk.b;

import org.json.JSONObject;

public interface a_2 {
    void a(String source, String message, String id);

    void a(String message, JSONObject args);
}
