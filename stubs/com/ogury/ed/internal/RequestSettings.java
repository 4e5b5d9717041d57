// Stand-in for Ogury ads request settings (not served): the headers sent with each kind of request.
package com.ogury.ed.internal;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RequestSettings {
    private final Map<String, String> headers = new HashMap<>();

    public RequestSettings() {
        headers.put("Content-Type", "application/json");
    }

    public Map<String, String> getDefaultOptions() {
        return Collections.unmodifiableMap(headers);
    }

    public Map<String, String> getTrackingOptions() {
        return Collections.unmodifiableMap(headers);
    }

    public Map<String, String> getAdLoadOptions() {
        return Collections.unmodifiableMap(headers);
    }
}
