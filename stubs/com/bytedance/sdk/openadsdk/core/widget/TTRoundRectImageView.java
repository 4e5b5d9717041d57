// Stand-in for the ByteDance open ad SDK internal type core.widget.TTRoundRectImageView (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core.widget;

public class TTRoundRectImageView extends android.widget.ImageView {
    public TTRoundRectImageView(android.content.Context p0) { super(p0); }
}
