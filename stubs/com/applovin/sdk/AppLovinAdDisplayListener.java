// Stand-in for AppLovin SDK public listener AppLovinAdDisplayListener (not served).
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {
    void adDisplayed(AppLovinAd ad);
    void adHidden(AppLovinAd ad);
}
