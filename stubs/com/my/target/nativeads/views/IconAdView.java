// Stand-in for myTarget internal IconAdView (not served): members its callers use; answers as no ad is served.
package com.my.target.nativeads.views;

public class IconAdView extends android.widget.FrameLayout {
    private Object onClickListener;
    public IconAdView(android.content.Context a0) {
        super(a0);
    }
    public void setOnClickListener(Object a0) {
        this.onClickListener = a0;
    }
    public android.widget.ImageView getImageView() {
        return null;
    }
}
