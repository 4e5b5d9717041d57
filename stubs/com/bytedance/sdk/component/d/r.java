// Stand-in for the ad SDK's image-loader step listener (not served): told when a step of a request starts (a) and ends (b).
package com.bytedance.sdk.component.d;

public interface r {
    void a(String event, h info);

    void b(String event, h info);
}
