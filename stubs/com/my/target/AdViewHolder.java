// Stand-in for myTarget internal AdViewHolder (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class AdViewHolder {
    private com.my.target.ViewabilityView viewabilityView;
    public android.view.ViewGroup getContainer() {
        return null;
    }
    public Object getAdsData() {
        return null;
    }
    public com.my.target.nativeads.views.IconAdView getIconView() {
        return null;
    }
    public com.my.target.nativeads.views.MediaAdView getMediaView() {
        return null;
    }
    public com.my.target.PromoCardSlider getCardSlider() {
        return null;
    }
    public void release() {
    }
    public static com.my.target.AdViewHolder create(android.view.ViewGroup a0, java.util.List<android.view.View> a1, com.my.target.nativeads.views.MediaAdView a2, com.my.target.NativeAdController.Listener a3) {
        return new AdViewHolder();
    }
    public boolean isClickable() {
        return false;
    }
    public Object getAdChoicesView() {
        return null;
    }
    public void refresh() {
    }
    public com.my.target.ViewabilityView getViewabilityView() {
        return viewabilityView;
    }
    public void setViewabilityView(com.my.target.ViewabilityView a0) {
        this.viewabilityView = a0;
    }
}
