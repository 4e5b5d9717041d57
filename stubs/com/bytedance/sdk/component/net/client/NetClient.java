// Stand-in for the ad SDK's HTTP client under its readable name (not served): the bundled client b.b.v, built with timeouts and interceptors.
package com.bytedance.sdk.component.net.client;

import com.bytedance.sdk.component.b.b.v;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class NetClient extends v {
    NetClient(OkHttpClient client) {
        super(client);
    }

    public static class Builder {
        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        public Builder connectTimeout(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        public Builder readTimeout(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        public Builder writeTimeout(long timeout, TimeUnit unit) {
            builder.writeTimeout(timeout, unit);
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            builder.addInterceptor(interceptor);
            return this;
        }

        public NetClient build() {
            return new NetClient(builder.build());
        }
    }
}
