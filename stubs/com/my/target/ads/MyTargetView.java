// Stand-in for myTarget internal MyTargetView (not served): members its callers use; answers as no ad is served.
package com.my.target.ads;

/**
 * getContext gives null and postDelayed never runs its task, unlike an Android view; the
 * listener's callbacks are all empty.
 */
public class MyTargetView {
    public android.content.Context getContext() {
        return null;
    }
    public void removeAllViews() {
    }
    public void addView(android.view.View a0) {
    }
    public Object getSize() {
        return null;
    }
    public com.my.target.ads.MyTargetView.MyTargetViewListener getListener() {
        return null;
    }
    public boolean hasWindowFocus() {
        return false;
    }
    public void postDelayed(com.my.target.k1.c_2 a0, long a1) {
    }
    public void removeCallbacks(com.my.target.k1.c_2 a0) {
    }
    public static class AdSize {
    }
    public static class MyTargetViewListener {
        public void onLoad(com.my.target.ads.MyTargetView a0) {
        }
        public void onShow(com.my.target.ads.MyTargetView a0) {
        }
        public void onClick(com.my.target.ads.MyTargetView a0) {
        }
        public void onNoAd(String a0, com.my.target.ads.MyTargetView a1) {
        }
    }
}
