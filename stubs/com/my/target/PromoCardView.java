// Stand-in for myTarget internal PromoCardView (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class PromoCardView extends android.widget.FrameLayout {
    private com.my.target.NativeAdController.Listener promoCardSliderListener;
    private int visibility;
    private java.util.List<?> upCards;
    public PromoCardView(android.content.Context a0) {
        super(a0);
    }
    public android.os.Parcelable getState() {
        return null;
    }
    public void dispose() {
    }
    public int[] getVisibleCardNumbers() {
        return null;
    }
    public com.my.target.CtaButtonLayout getView() {
        return null;
    }
    public void restoreState(android.os.Parcelable a0) {
    }
    public void setPromoCardSliderListener(com.my.target.NativeAdController.Listener a0) {
        this.promoCardSliderListener = a0;
    }
    /**
     * Overrides View's setVisibility without calling super, so the view never really shows or
     * hides, unlike Android's View.
     */
    public void setVisibility(int a0) {
        this.visibility = a0;
    }
    public void setupCards(Object a0) {
    }
    public void setupCards(java.util.List<?> a0) {
        this.upCards = a0;
    }
}
