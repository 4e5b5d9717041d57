// Stand-in for myTarget internal CardPromoView (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class CardPromoView implements com.my.target.InterstitialPromoView {
}
