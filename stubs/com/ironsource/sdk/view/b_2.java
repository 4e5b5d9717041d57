// Stand-in for ironSource network SDK JavaScript interface (not served): passes messages from the ad's page to the controller.
package com.ironsource.sdk.view;

import android.webkit.JavascriptInterface;

public class b_2 {
    private final c_2 controller;

    public b_2(c_2 controller) {
        this.controller = controller;
    }

    @JavascriptInterface
    public void handleMessageFromAd(String message) {
        controller.handleMessageFromAd(message);
    }
}
