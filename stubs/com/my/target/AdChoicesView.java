// Stand-in for myTarget internal AdChoicesView (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class AdChoicesView extends android.widget.ImageView {
    private int visibility;
    private android.view.View.OnClickListener onClickListener;
    private android.graphics.Bitmap imageBitmap;
    public AdChoicesView(android.content.Context a0) {
        super(a0);
    }
    public void setVisibility(int a0) {
        this.visibility = a0;
    }
    public void setOnClickListener(android.view.View.OnClickListener a0) {
        this.onClickListener = a0;
    }
    public void setImageBitmap(android.graphics.Bitmap a0) {
        this.imageBitmap = a0;
    }
}
