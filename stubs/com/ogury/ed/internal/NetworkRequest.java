// Stand-in for Ogury ads network request (not served): url, method, body and headers.
package com.ogury.ed.internal;

import java.util.Map;

public final class NetworkRequest {
    private final String url;
    private final String method;
    private final String body;
    private final Map<String, String> headers;

    public NetworkRequest(String url, String method, String body, Map<String, String> headers) {
        this.url = url;
        this.method = method;
        this.body = body;
        this.headers = headers;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public String getBody() {
        return body;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
