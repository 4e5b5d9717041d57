// Stand-in for the ad SDK's request interceptor (not served): passes each request on unchanged; keeps the client id it is given.
package com.bytedance.sdk.component.http.cache;

import com.bytedance.sdk.component.net.client.Interceptor;

import java.io.IOException;

import okhttp3.Response;

public class RequestInterceptor implements Interceptor {
    private int clientId;

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
