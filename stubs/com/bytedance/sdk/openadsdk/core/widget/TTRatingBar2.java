// Stand-in for the ByteDance open ad SDK internal type core.widget.TTRatingBar2 (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core.widget;

public class TTRatingBar2 extends android.widget.LinearLayout {
    public TTRatingBar2(android.content.Context p0) { super(p0); }
    public void setRating(double p0, int p1, int p2) { }
}
