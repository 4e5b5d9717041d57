// Stand-in for ironSource network SDK interstitial listener (not served).
package com.ironsource.sdk.j;

import org.json.JSONObject;

public interface c_2 extends a_2 {
    void onInterstitialInitSuccess();

    void onInterstitialInitFailed(String message);

    void onInterstitialLoadSuccess();

    void onInterstitialLoadFailed(String message);

    void onInterstitialOpen();

    void onInterstitialClose();

    void onInterstitialShowSuccess();

    void onInterstitialShowFailed(String message);

    void onInterstitialClick();

    void onInterstitialAdRewarded(String instanceId, int amount);

    void onInterstitialEventNotificationReceived(String event, JSONObject data);
}
