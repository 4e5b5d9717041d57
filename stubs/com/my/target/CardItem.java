// Stand-in for myTarget internal CardItem (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class CardItem {
    public com.my.target.common.models.ImageData getImage() {
        return null;
    }
}
