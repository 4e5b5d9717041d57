// Stand-in for the ad SDK's bundled HTTP client (not served), over okhttp3: a request body.
package com.bytedance.sdk.component.b.b;

import okhttp3.RequestBody;

public class z {
    final RequestBody body;

    private z(RequestBody body) {
        this.body = body;
    }

    public static z a(u type, String content) {
        return new z(RequestBody.create(content, type == null ? null : type.mediaType));
    }
}
