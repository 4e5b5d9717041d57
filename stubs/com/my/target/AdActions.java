// Stand-in for myTarget internal AdActions (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class AdActions {
    public static interface AdActionCallback {
        default void onAdClick(android.content.Context a0) {
        }
        default void onAction(android.content.Context a0) {
        }
    }
}
