// Stand-in for AppLovin SDK internal HTML ad layout b_2 (not served): the ad view full screen with the close button over it.
package com.applovin.impl.adview.activity.a;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;

import com.applovin.adview.AppLovinAdView;
import com.applovin.impl.adview.m;
import com.applovin.impl.sdk.ad.e;
import com.applovin.impl.sdk.n;

public class b_2 extends a_2 {
    public b_2(e ad, Activity activity, n sdk) {
        super(ad, activity, sdk);
    }

    public void a(m closeButton, AppLovinAdView adView, ViewGroup container) {
        adView.setLayoutParams(fullScreenLayoutParams);
        rootFrame.addView(adView);
        a(c.U(), Gravity.TOP | (c.Y() ? Gravity.LEFT : Gravity.RIGHT), closeButton);
        a(container);
    }
}
