// Stand-in for myTarget internal StarsRatingView (not served): members its callers use; answers as no ad is served.
package com.my.target.common.views;

public class StarsRatingView extends android.view.View {
    private com.my.target.w6 onTouchListener;
    private android.widget.FrameLayout.LayoutParams layoutParams;
    private int visibility;
    private Object rating;
    public StarsRatingView(android.content.Context a0) {
        super(a0);
    }
    public void setOnTouchListener(com.my.target.w6 a0) {
        this.onTouchListener = a0;
    }
    public void setLayoutParams(android.widget.FrameLayout.LayoutParams a0) {
        this.layoutParams = a0;
    }
    public void setVisibility(int a0) {
        this.visibility = a0;
    }
    public void setRating(Object a0) {
        this.rating = a0;
    }
}
