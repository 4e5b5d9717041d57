// Stand-in for myTarget internal PromoCardSlider (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class PromoCardSlider extends android.widget.FrameLayout {
    private com.my.target.NativeAdController.Listener promoCardSliderListener;
    public PromoCardSlider(android.content.Context a0) {
        super(a0);
    }
    public android.os.Parcelable getState() {
        return null;
    }
    public void dispose() {
    }
    public void setPromoCardSliderListener(com.my.target.NativeAdController.Listener a0) {
        this.promoCardSliderListener = a0;
    }
    public void restoreState(android.os.Parcelable a0) {
    }
    public int[] getVisibleCardNumbers() {
        return null;
    }
    public static interface PromoCardListener {
    }
}
