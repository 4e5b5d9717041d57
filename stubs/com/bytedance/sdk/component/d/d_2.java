// Stand-in for the ad SDK's image-loader HTTP client interface (not served): fetches one image request.
package com.bytedance.sdk.component.d;

public interface d_2 {
    f a(e request);
}
