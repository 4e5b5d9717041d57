// Stand-in for the ad SDK's short-named layout result (not served): the laid-out height (65536 means the layout failed) and the root node.
package com.bytedance.sdk.component.adexpress.dynamic.b;

public class b_2 {
    public float d;
    public h f;
}
