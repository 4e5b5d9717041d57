// Stand-in for myTarget internal PromoViewFactory (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class PromoViewFactory {
    public com.my.target.VideoPromoView createVideoPromoView() {
        return null;
    }
    public com.my.target.VideoPromoView createPromoView() {
        return null;
    }
    public com.my.target.CardPromoView createCardPromoView() {
        return null;
    }
}
