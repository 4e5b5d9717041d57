// Stand-in for the ad SDK's image-loader callback (not served): a loaded value, or a failure code, message and cause.
package com.bytedance.sdk.component.d;

public interface n<T> {
    void a(j<T> message);

    void a(int code, String message, Throwable throwable);
}
