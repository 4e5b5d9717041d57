// Stand-in for the ad SDK's dynamic-view animation handle (not served): b() stops the animation.
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

public interface b_2 {
    void b();
}
