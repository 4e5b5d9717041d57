// Stand-in for the ad SDK's image load error (not served): code, message and cause.
package com.bytedance.sdk.component.imageload.core;

public class LoadError {
    private final int code;
    private final String message;
    private final Throwable cause;

    public LoadError(int code, String message, Throwable cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Throwable getCause() {
        return cause;
    }
}
