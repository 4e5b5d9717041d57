// Stand-in for the ad SDK's bundled HTTP client (not served), over okhttp3: a response.
package com.bytedance.sdk.component.b.b;

import okhttp3.Response;

public class aa implements java.io.Closeable {
    private final Response response;

    aa(Response response) {
        this.response = response;
    }

    public String a(String name, String defaultValue) {
        return response.header(name, defaultValue);
    }

    public Object b() {
        return response.protocol();
    }

    public int c() {
        return response.code();
    }

    public boolean d() {
        return response.isSuccessful();
    }

    public String e() {
        return response.message();
    }

    public r g() {
        return new r(response.headers());
    }

    public ab h() {
        return response.body() == null ? null : new ab(response.body());
    }

    public long l() {
        return response.sentRequestAtMillis();
    }

    @Override
    public void close() {
        response.close();
    }

    public long m() {
        return response.receivedResponseAtMillis();
    }
}
