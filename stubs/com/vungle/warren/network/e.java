// Stand-in for Vungle internal HTTP response (not served): status code and parsed body.
package com.vungle.warren.network;

public class e<T> {
    private final int code;
    private final T body;

    public e(int code, T body) {
        this.code = code;
        this.body = body;
    }

    public boolean e() {
        return code >= 200 && code < 300;
    }

    public int b() {
        return code;
    }

    public T a() {
        return body;
    }
}
