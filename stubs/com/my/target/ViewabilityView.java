// Stand-in for myTarget internal ViewabilityView (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class ViewabilityView extends android.view.View {
    private com.my.target.ViewabilityView.ViewabilityCallback viewabilityListener;
    public ViewabilityView(android.content.Context a0) {
        super(a0);
    }
    public void setViewabilityListener(com.my.target.ViewabilityView.ViewabilityCallback a0) {
        this.viewabilityListener = a0;
    }
    public boolean isViewable() {
        return false;
    }
    public static interface ViewabilityCallback {
        void a(boolean a0);
    }
}
