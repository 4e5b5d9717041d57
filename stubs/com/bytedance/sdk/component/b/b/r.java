// Stand-in for the ad SDK's bundled HTTP client (not served), over okhttp3: response headers.
package com.bytedance.sdk.component.b.b;

import okhttp3.Headers;

public class r {
    private final Headers headers;

    r(Headers headers) {
        this.headers = headers;
    }

    public int a() {
        return headers.size();
    }

    public String a(int index) {
        return headers.name(index);
    }

    public String b(int index) {
        return headers.value(index);
    }
}
