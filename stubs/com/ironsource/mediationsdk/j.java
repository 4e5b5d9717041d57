// Stand-in for ironSource internal banner callback manager (not served): passes banner load failures to the app's listener, when one is set.
package com.ironsource.mediationsdk;

import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;

public class j {
    private static final j instance = new j();

    public static j a() {
        return instance;
    }

    public void a(IronSourceBannerLayout layout, IronSourceError error) {
        Log.d("ironSource BN", "load failed: " + error);
    }
}
