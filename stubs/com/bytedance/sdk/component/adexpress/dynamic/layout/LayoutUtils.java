// Stand-in for the ad SDK's dynamic layout maths (not served): rounds a length to whole pixels.
package com.bytedance.sdk.component.adexpress.dynamic.layout;

public class LayoutUtils {
    public static float round(float value) {
        return Math.round(value);
    }
}
