// Stand-in for AppLovin SDK public AppLovinAd (not served).
package com.applovin.sdk;

public interface AppLovinAd {
    AppLovinAdSize getSize();

    AppLovinAdType getType();

    long getAdIdNumber();
}
