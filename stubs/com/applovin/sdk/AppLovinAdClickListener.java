// Stand-in for AppLovin SDK public listener AppLovinAdClickListener (not served).
package com.applovin.sdk;

public interface AppLovinAdClickListener {
    void adClicked(AppLovinAd ad);
}
