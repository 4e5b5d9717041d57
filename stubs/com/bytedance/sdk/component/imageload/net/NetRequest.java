// Stand-in for the ad SDK's image HTTP request (not served): URL, headers and parameters.
package com.bytedance.sdk.component.imageload.net;

import java.util.Map;

public class NetRequest {
    private final String url;
    private final Map<String, String> headers;
    private final Map<String, String> params;

    public NetRequest(String url, Map<String, String> headers, Map<String, String> params) {
        this.url = url;
        this.headers = headers;
        this.params = params;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
