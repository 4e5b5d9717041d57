// Stand-in for the ad SDK's image-loader network result (not served): code, body (bytes or the error), message, headers and timing.
package com.bytedance.sdk.component.d.b;

import com.bytedance.sdk.component.d.f;

import java.util.Map;

public class d<T> implements f {
    private final int code;
    private final T body;
    private final String message;
    private final Map<String, String> headers;
    private e timing;

    public d(int code, T body, String message, Map<String, String> headers) {
        this.code = code;
        this.body = body;
        this.message = message;
        this.headers = headers;
    }

    public d(int code, T body, String message) {
        this(code, body, message, null);
    }

    public void a(e timing) {
        this.timing = timing;
    }

    public int a() {
        return code;
    }

    public T b() {
        return body;
    }

    public String c() {
        return message;
    }

    public Map<String, String> d() {
        return headers;
    }

    public e e() {
        return timing;
    }
}
