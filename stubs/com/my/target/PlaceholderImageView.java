// Stand-in for myTarget internal PlaceholderImageView (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class PlaceholderImageView extends android.widget.ImageView {
    private android.graphics.Bitmap imageBitmap;
    private com.my.target.common.models.ImageData imageData;
    private String contentDescription;
    public PlaceholderImageView(android.content.Context a0) {
        super(a0);
    }
    /**
     * Overrides ImageView's method without calling super, so the bitmap is only kept and never
     * drawn, unlike Android's ImageView.
     */
    public void setImageBitmap(android.graphics.Bitmap a0) {
        this.imageBitmap = a0;
    }
    public void setImageBitmap(Object a0) {
    }
    public void setImageData(Object a0) {
    }
    public void setImageData(com.my.target.common.models.ImageData a0) {
        this.imageData = a0;
    }
    public void setContentDescription(String a0) {
        this.contentDescription = a0;
    }
    public void setPlaceholderDimensions(Object a0, Object a1) {
    }
    public Object setPlaceholderDimensions(int a0, int a1) {
        return null;
    }
}
