// Stand-in for the ad SDK's express-ad click details (not served): where a click landed.
package com.bytedance.sdk.component.adexpress;

public class ClickInfo {
    public float x;
    public float y;
}
