// Stand-in for myTarget internal AdChoicesHelper (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class AdChoicesHelper {
    public void detach(android.view.ViewGroup a0) {
    }
    public static com.my.target.AdChoicesHelper create(Object a0) {
        return new AdChoicesHelper();
    }
    public void attach(android.view.ViewGroup a0, Object a1, com.my.target.NativeAdController.ClickHandler a2, int a3) {
    }
}
