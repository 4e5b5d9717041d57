// Stand-in for the ad SDK's image-loader network response type (not served).
package com.bytedance.sdk.component.d;

public interface f {
}
