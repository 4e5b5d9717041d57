// Stand-in for the ByteDance open ad SDK internal type core.widget.RatioFrameLayout (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core.widget;

public class RatioFrameLayout extends android.widget.FrameLayout {
    public RatioFrameLayout(android.content.Context p0) { super(p0); }
    public void setRatio(float p0) { }
}
