// Stand-in for AppLovin SDK internal full-screen ad view n (not served): the AppLovinAdView a full-screen presenter shows.
package com.applovin.impl.adview;

import android.content.Context;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

public class n extends AppLovinAdView {
    public n(AppLovinSdk sdk, AppLovinAdSize size, Context context) {
        super(sdk, size, context);
    }
}
