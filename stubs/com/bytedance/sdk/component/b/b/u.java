// Stand-in for the ad SDK's bundled HTTP client (not served), over okhttp3: a media type.
package com.bytedance.sdk.component.b.b;

import okhttp3.MediaType;

public class u {
    final MediaType mediaType;

    private u(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public static u a(String type) {
        MediaType parsed = MediaType.parse(type);
        return parsed == null ? null : new u(parsed);
    }
}
