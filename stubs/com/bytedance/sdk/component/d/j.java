// Stand-in for the ad SDK's image-loader success message (not served): carries the loaded value.
package com.bytedance.sdk.component.d;

public class j<T> {
    private final T value;

    public j(T value) {
        this.value = value;
    }

    public T b() {
        return value;
    }
}
