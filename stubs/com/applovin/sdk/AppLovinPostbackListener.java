// Stand-in for AppLovin SDK public listener AppLovinPostbackListener (not served).
package com.applovin.sdk;

public interface AppLovinPostbackListener {
    void onPostbackSuccess(String url);
    void onPostbackFailure(String url, int errorCode);
}
