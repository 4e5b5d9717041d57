// Stand-in for the ad SDK's bundled HTTP client (not served), over okhttp3: the client; a(request) makes a call, y() a builder from it.
package com.bytedance.sdk.component.b.b;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class v {
    final OkHttpClient client;

    public v() {
        this(new OkHttpClient());
    }

    protected v(OkHttpClient client) {
        this.client = client;
    }

    public e a(y request) {
        return new e(client.newCall(request.request));
    }

    public a_2 y() {
        return new a_2(client.newBuilder());
    }

    public static class a_2 {
        final OkHttpClient.Builder builder;

        public a_2() {
            this(new OkHttpClient.Builder());
        }

        a_2(OkHttpClient.Builder builder) {
            this.builder = builder;
        }

        public a_2 a(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        public a_2 b(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        public a_2 c(long timeout, TimeUnit unit) {
            builder.writeTimeout(timeout, unit);
            return this;
        }

        public v a() {
            return new v(builder.build());
        }
    }
}
