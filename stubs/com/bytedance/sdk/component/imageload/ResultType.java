// Stand-in for the ad SDK's image result kind (not served): raw bytes, a bitmap, or either.
package com.bytedance.sdk.component.imageload;

public enum ResultType {
    RAW, BITMAP, AUTO
}
