// Stand-in for the ad SDK's image-loader cache key generator interface (not served): a key for the raw bytes and one for the decoded image.
package com.bytedance.sdk.component.d;

public interface k {
    String a(h request);

    String b(h request);
}
