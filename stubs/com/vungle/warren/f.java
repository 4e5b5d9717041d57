// Stand-in for Vungle's banner ad config (not served): the banner's size and settings (from h).
package com.vungle.warren;

public class f extends h {
    public f() {
    }

    public f(AdConfig.AdSize adSize) {
        super(adSize);
    }
}
