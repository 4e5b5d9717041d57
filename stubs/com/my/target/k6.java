// Stand-in for myTarget internal k6 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class k6 extends android.widget.ImageView {
    public k6(android.content.Context a0) {
        super(a0);
    }
    public void setPlaceholderDimensions(int a0, int a1) {
    }
}
