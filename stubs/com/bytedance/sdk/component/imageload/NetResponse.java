// Stand-in for the ad SDK's image HTTP response (not served): code, body (bytes or the error), message, headers and net info.
package com.bytedance.sdk.component.imageload;

import java.util.Map;

public class NetResponse {
    private final int code;
    private final Object body;
    private final String message;
    private final Map<String, String> headers;
    private final Object netInfo;

    public NetResponse(int code, Object body, String message, Map<String, String> headers, Object netInfo) {
        this.code = code;
        this.body = body;
        this.message = message;
        this.headers = headers;
        this.netInfo = netInfo;
    }

    public int getCode() {
        return code;
    }

    public Object getBody() {
        return body;
    }

    public String getMessage() {
        return message;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Object getNetInfo() {
        return netInfo;
    }

    @Override
    public String toString() {
        return code + " " + message;
    }
}
