// Stand-in for ironSource network SDK rewarded-video listener (not served).
package com.ironsource.sdk.j;

import org.json.JSONObject;

public interface f extends a_2 {
    void onRVInitSuccess(com.ironsource.sdk.g.a_2 response);

    void onRVInitFail(String message);

    void onRVNoMoreOffers();

    void onRVAdCredited(int amount);

    void onRVAdClosed();

    void onRVAdOpened();

    void onRVShowFail(String message);

    void onRVAdClicked();

    void onRVEventNotificationReceived(String event, JSONObject data);
}
