// Stand-in for the AppLovin SDK reporter of network errors and request results (not served): logs them, sends nothing.
package com.applovin.impl.sdk;

import android.os.Bundle;

public class NetworkEventReporter {
    private static final String TAG = "NetworkEventReporter";

    public void a(Bundle details, String type) {
        w.f(TAG, "Not reported: " + type);
    }

    public void a(String id, String url, int statusCode, Object response, String error, boolean success) {
        w.f(TAG, "Not reported: " + statusCode);
    }
}
