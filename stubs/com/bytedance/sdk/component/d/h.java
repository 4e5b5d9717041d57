// Stand-in for the ad SDK's image-loader request as seen by the cache key generator (not served): URL, width, height and scale type.
package com.bytedance.sdk.component.d;

public interface h {
    String a();

    int b();

    int c();

    String d();

    String e();
}
