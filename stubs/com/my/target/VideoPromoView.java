// Stand-in for myTarget internal VideoPromoView (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class VideoPromoView implements com.my.target.InterstitialPromoView {
}
