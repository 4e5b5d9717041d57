// Stand-in for the ad SDK's bundled HTTP client (not served), over okhttp3: a URL and its builder.
package com.bytedance.sdk.component.b.b;

import okhttp3.HttpUrl;

public class s {
    final HttpUrl url;

    s(HttpUrl url) {
        this.url = url;
    }

    public static s e(String url) {
        HttpUrl parsed = HttpUrl.parse(url);
        return parsed == null ? null : new s(parsed);
    }

    public java.net.URL a() {
        return url.url();
    }

    public static class a_2 {
        private final HttpUrl.Builder builder = new HttpUrl.Builder();

        public a_2 a(String scheme) {
            builder.scheme(scheme);
            return this;
        }

        public a_2 d(String host) {
            builder.host(host);
            return this;
        }

        public a_2 a(int port) {
            builder.port(port);
            return this;
        }

        public a_2 e(String encodedPathSegments) {
            builder.addEncodedPathSegments(encodedPathSegments);
            return this;
        }

        public a_2 a(String name, String value) {
            builder.addQueryParameter(name, value);
            return this;
        }

        public s c() {
            return new s(builder.build());
        }
    }
}
