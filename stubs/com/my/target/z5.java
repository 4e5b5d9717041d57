// Stand-in for myTarget internal z5 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class z5 extends android.view.View {
    private android.widget.FrameLayout.LayoutParams layoutParams;
    private com.my.target.k4 bannerWebViewListener;
    private String data;
    public z5(android.content.Context a0) {
        super(a0);
    }
    public void setLayoutParams(android.widget.FrameLayout.LayoutParams a0) {
        this.layoutParams = a0;
    }
    public void setBannerWebViewListener(com.my.target.k4 a0) {
        this.bannerWebViewListener = a0;
    }
    public void setData(String a0) {
        this.data = a0;
    }
    public void a(int a0) {
    }
    public static interface a_2 {
    }
}
