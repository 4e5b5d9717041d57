// Stand-in for myTarget internal MediaAdView (not served): members its callers use; answers as no ad is served.
package com.my.target.nativeads.views;

/**
 * getImageView, getPlayButtonView and getProgressBarView answer null here, unlike the real
 * MediaAdView, which builds these views itself.
 */
public class MediaAdView extends android.widget.FrameLayout {
    private int backgroundColor;
    public MediaAdView(android.content.Context a0) {
        super(a0);
    }
    public android.widget.ImageView getImageView() {
        return null;
    }
    public android.view.View getPlayButtonView() {
        return null;
    }
    public android.view.View getProgressBarView() {
        return null;
    }
    public void setPlaceHolderDimension(int a0, int a1) {
    }
    public void setBackgroundColor(int a0) {
        this.backgroundColor = a0;
    }
    public void removeView(com.my.target.CtaButtonLayout a0) {
    }
    public void addView(com.my.target.CtaButtonLayout a0, android.view.ViewGroup.LayoutParams a1) {
    }
    public int getChildCount() {
        return 0;
    }
    public android.view.View getChildAt(int a0) {
        return null;
    }
}
