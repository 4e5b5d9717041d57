// Stand-in for AppLovin SDK internal full-screen ad layout base a_2 (not served): the ad, the activity, a full-screen frame to lay
// the ad's views in, and placing of the close button.
package com.applovin.impl.adview.activity.a;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.impl.adview.m;
import com.applovin.impl.sdk.ad.e;
import com.applovin.impl.sdk.n;
import com.applovin.sdk.AppLovinSdkUtils;

public class a_2 {
    protected final n a;
    protected final Activity b;
    protected final e c;
    protected final FrameLayout rootFrame;
    protected final FrameLayout.LayoutParams fullScreenLayoutParams = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);

    public a_2(e ad, Activity activity, n sdk) {
        this.c = ad;
        this.b = activity;
        this.a = sdk;
        this.rootFrame = new FrameLayout(activity);
        this.rootFrame.setBackgroundColor(android.graphics.Color.BLACK);
        this.rootFrame.setLayoutParams(fullScreenLayoutParams);
    }

    // Places the close button of the given size (dp) at the given gravity, with a small margin.
    protected void a(int sizeDp, int gravity, m closeButton) {
        if (closeButton == null) return;
        int size = AppLovinSdkUtils.dpToPx(b, sizeDp > 0 ? sizeDp : 30);
        int margin = AppLovinSdkUtils.dpToPx(b, 4);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, gravity);
        params.setMargins(margin, margin, margin, margin);
        closeButton.setLayoutParams(params);
        if (closeButton.getParent() == null) rootFrame.addView(closeButton);
    }

    // Shows the frame in the activity, or in the given container.
    protected void a(ViewGroup container) {
        if (container != null) {
            container.addView(rootFrame);
        } else {
            b.setContentView(rootFrame);
        }
    }
}
