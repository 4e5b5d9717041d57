// Stand-in for myTarget internal g6 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class g6 extends android.widget.FrameLayout {
    private String contentDescription;
    private int visibility;
    private android.widget.FrameLayout.LayoutParams layoutParams;
    private com.my.target.k4.c_2 onClickListener;
    public g6(android.content.Context a0) {
        super(a0);
    }
    public void setContentDescription(String a0) {
        this.contentDescription = a0;
    }
    public void setVisibility(int a0) {
        this.visibility = a0;
    }
    public void setLayoutParams(android.widget.FrameLayout.LayoutParams a0) {
        this.layoutParams = a0;
    }
    public void a(android.graphics.Bitmap a0, boolean a1) {
    }
    public void setOnClickListener(com.my.target.k4.c_2 a0) {
        this.onClickListener = a0;
    }
}
