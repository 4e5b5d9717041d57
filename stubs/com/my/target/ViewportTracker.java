// Stand-in for myTarget internal ViewportTracker (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class ViewportTracker {
    public static com.my.target.ViewportTracker create() {
        return new ViewportTracker();
    }
    public void setScreenSize(int a0, int a1) {
    }
    public void setVisibleArea(int a0, int a1, int a2, int a3) {
    }
    public void setWindowArea(int a0, int a1, int a2, int a3) {
    }
    public void setAdArea(int a0, int a1, int a2, int a3) {
    }
}
