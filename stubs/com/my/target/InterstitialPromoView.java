// Stand-in for myTarget internal InterstitialPromoView (not served): members its callers use; answers as no ad is served.
package com.my.target;

import android.content.Context;

public interface InterstitialPromoView {
    default void setInterstitialPromoViewListener(com.my.target.InterstitialPromoController.InterstitialListener a0) {
    }
    default android.view.View getCloseButton() {
        return null;
    }
    default void setBanner(com.my.target.InterstitialAd2 a0) {
    }
    default void showCloseButton() {
    }
    default android.view.View getView() {
        return null;
    }
    default void setClickArea(Object a0) {
    }
    public static interface PromoViewListener {
        void onBannerClick(Context a0);
        void onAdChoicesClick();
        void onPromoStop();
    }
}
