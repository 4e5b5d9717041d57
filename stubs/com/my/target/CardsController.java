// Stand-in for myTarget internal CardsController (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class CardsController {
    private com.my.target.InterstitialPromoController.PromoCallback callback;
    public static com.my.target.CardsController create(java.util.List<com.my.target.BannerCard> a0, com.my.target.CardPromoView a1) {
        return new CardsController();
    }
    public void setCallback(com.my.target.InterstitialPromoController.PromoCallback a0) {
        this.callback = a0;
    }
}
