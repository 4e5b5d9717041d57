// Stand-in for AppLovin SDK internal connection manager b_2 (not served): no ad or tracking server is reached here,
// so every request is answered with the "no connection" error (-1009), which the callers do not retry.
package com.applovin.impl.sdk.network;

import com.applovin.impl.sdk.n;

public class b_2 {
    // Request stats: time taken and response size (nothing is fetched here, so both stay 0).
    public static class a_2 {
        private long requestMillis;
        private long responseSize;

        public long a() {
            return requestMillis;
        }

        public long b() {
            return responseSize;
        }
    }

    public interface c_2<T> {
        void a(int errorCode, String message, T response);

        void a(T response, int statusCode);
    }

    private final n sdk;

    public b_2(n sdk) {
        this.sdk = sdk;
    }

    public <T> void a(com.applovin.impl.sdk.network.c_2<T> request, a_2 stats, c_2<T> callback) {
        if (callback != null) callback.a(-1009, "No connection", request != null ? request.g() : null);
    }
}
