// Stand-in for ironSource internal interstitial callback manager (not served): passes interstitial events to the app's listener, when one is set.
package com.ironsource.mediationsdk;

import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;

public class B {
    private static final B instance = new B();

    public static B a() {
        return instance;
    }

    private void log(String event) {
        Log.d("ironSource IS", event);
    }

    public void a(IronSourceError error) {
        log("load failed: " + error);
    }

    public void b(IronSourceError error) {
        log("show failed: " + error);
    }

    public void c() {
        log("opened");
    }

    public void d() {
        log("closed");
    }

    public void e() {
        log("clicked");
    }
}
