// Stand-in for the ad SDK's dynamic layout point (not served).
package com.bytedance.sdk.component.adexpress.dynamic.model;

public class Point2 {
    public float x;
    public float y;

    public Point2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
