// Stand-in for Vungle's SDK entry point (not served): the SDK is never initialized here, so no ad can load or play.
package com.vungle.warren;

import android.content.Context;

public class Vungle {
    public static Context appContext() {
        return null;
    }

    public static boolean isInitialized() {
        return false;
    }

    static boolean canPlayAd(com.vungle.warren.i0.c_2 advertisement) {
        return false;
    }

    static void loadAdInternal(String placementId, AdMetadata metadata, AdConfig adConfig, q callback) {
        if (callback != null) {
            callback.onError(placementId, new com.vungle.warren.error.a_2(9));
        }
    }
}
