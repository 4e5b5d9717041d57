// Stand-in for AppLovin SDK internal expandable ad layout d (not served): the ad view full screen, its background image,
// the close and skip buttons and a spinner over it.
package com.applovin.impl.adview.activity.a;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.applovin.adview.AppLovinAdView;
import com.applovin.impl.adview.m;
import com.applovin.impl.sdk.ad.e;
import com.applovin.impl.sdk.n;

public class d extends a_2 {
    public d(e ad, Activity activity, n sdk) {
        super(ad, activity, sdk);
    }

    public void a(ImageView background, m closeButton, m skipButton, com.applovin.impl.adview.a_2 spinner,
                  AppLovinAdView adView, ViewGroup container) {
        if (background != null) rootFrame.addView(background, fullScreenLayoutParams);
        adView.setLayoutParams(fullScreenLayoutParams);
        rootFrame.addView(adView);
        a(c.U(), Gravity.TOP | (c.Y() ? Gravity.LEFT : Gravity.RIGHT), closeButton);
        a(c.U(), Gravity.TOP | (c.Z() ? Gravity.LEFT : Gravity.RIGHT), skipButton);
        if (spinner != null) rootFrame.addView(spinner, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        a(container);
    }
}
