// Stand-in for myTarget internal LinkOpener (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class LinkOpener {
    private com.my.target.NativeAdController.Listener listener;
    public static com.my.target.LinkOpener create(com.my.target.AdContent a0) {
        return new LinkOpener();
    }
    public void setListener(com.my.target.NativeAdController.Listener a0) {
        this.listener = a0;
    }
    public void open(android.content.Context a0) {
    }
    public static interface LinkListener {
    }
}
