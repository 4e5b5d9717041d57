// Stand-in for AppLovin SDK internal display-failure listener g (not served).
package com.applovin.impl.sdk.ad;

public interface g {
    void onAdDisplayFailed(String errorMessage);
}
