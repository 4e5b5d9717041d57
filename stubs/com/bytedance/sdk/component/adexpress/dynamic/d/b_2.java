// Stand-in for the ad SDK's dynamic layout callback (not served): gets the laid-out root node.
package com.bytedance.sdk.component.adexpress.dynamic.d;

public interface b_2 {
    void a(com.bytedance.sdk.component.adexpress.dynamic.b.h root);
}
