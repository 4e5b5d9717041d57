// Stand-in for the ad SDK's bundled HTTP client (not served), over okhttp3: a cache policy and its builder.
package com.bytedance.sdk.component.b.b;

import okhttp3.CacheControl;

public class d {
    final CacheControl cacheControl;

    private d(CacheControl cacheControl) {
        this.cacheControl = cacheControl;
    }

    public static class a_2 {
        private final CacheControl.Builder builder = new CacheControl.Builder();

        public a_2 a() {
            builder.noCache();
            return this;
        }

        public d c() {
            return new d(builder.build());
        }
    }
}
