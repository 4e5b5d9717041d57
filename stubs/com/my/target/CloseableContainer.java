// Stand-in for myTarget internal CloseableContainer (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class CloseableContainer extends android.widget.FrameLayout {
    private Runnable onCloseListener;
    private boolean closeVisible;
    private int visibility;
    public CloseableContainer(android.content.Context a0) {
        super(a0);
    }
    public void setOnCloseListener(Runnable a0) {
        this.onCloseListener = a0;
    }
    public void addView(com.my.target.AdWebView a0, android.widget.FrameLayout.LayoutParams a1) {
    }
    public void setCloseVisible(boolean a0) {
        this.closeVisible = a0;
    }
    public void setVisibility(int a0) {
        this.visibility = a0;
    }
    public void addView(com.my.target.AdChoicesView a0, android.widget.FrameLayout.LayoutParams a1) {
    }
    public void removeAllViews() {
    }
}
