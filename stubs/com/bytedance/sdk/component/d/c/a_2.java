// Stand-in for the ad SDK's image-loader failure info (not served): code, message and cause of a failed load.
package com.bytedance.sdk.component.d.c;

public class a_2 {
    private final int code;
    private final String message;
    private final Throwable cause;

    public a_2(int code, String message, Throwable cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }

    public int a() {
        return code;
    }

    public String b() {
        return message;
    }

    public Throwable c() {
        return cause;
    }
}
