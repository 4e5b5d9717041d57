// Stand-in for myTarget internal AdWebView (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class AdWebView {
    private boolean paused;
    public AdWebView(android.content.Context a0) {
    }
    public Object setPaused(boolean a0) {
        this.paused = a0;
        return this;
    }
    public Object resume() {
        return null;
    }
    public void dispose(int a0) {
    }
}
