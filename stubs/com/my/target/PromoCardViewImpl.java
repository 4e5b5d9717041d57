// Stand-in for myTarget internal PromoCardViewImpl (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class PromoCardViewImpl extends com.my.target.PromoCardView {
    public PromoCardViewImpl(android.content.Context a0) {
        super(a0);
    }
}
