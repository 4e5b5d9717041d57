// Stand-in for the ad SDK's bundled HTTP client (not served), over okhttp3: a request and its builder.
package com.bytedance.sdk.component.b.b;

import okhttp3.Request;

public class y {
    final Request request;

    y(Request request) {
        this.request = request;
    }

    public s a() {
        return new s(request.url());
    }

    public static class a_2 {
        private final Request.Builder builder = new Request.Builder();

        public a_2 a(String url) {
            builder.url(url);
            return this;
        }

        public a_2 a(s url) {
            builder.url(url.url);
            return this;
        }

        public a_2 a(Object tag) {
            builder.tag(tag);
            return this;
        }

        public a_2 a(d cacheControl) {
            builder.cacheControl(cacheControl.cacheControl);
            return this;
        }

        public a_2 a(String name, String value) {
            builder.header(name, value);
            return this;
        }

        public a_2 b(String name, String value) {
            builder.addHeader(name, value);
            return this;
        }

        public a_2 a() {
            builder.get();
            return this;
        }

        public a_2 a(z body) {
            builder.post(body.body);
            return this;
        }

        public y b() {
            return new y(builder.build());
        }
    }
    public static String y1645007836542dc(String p0) { return p0; }

}
