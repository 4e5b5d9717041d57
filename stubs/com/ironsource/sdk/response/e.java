// Stand-in for ironSource network SDK download error (not served): status code and message.
package com.ironsource.sdk.response;

public class e {
    public final int a;
    public final String b;

    public e(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
