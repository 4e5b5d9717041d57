// Stand-in for the ByteDance open ad SDK internal type component.reward.view.RatioImageView (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.component.reward.view;

public class RatioImageView extends android.widget.ImageView {
    public RatioImageView(android.content.Context p0) { super(p0); }
    public void setRatio(float p0) { }
}
