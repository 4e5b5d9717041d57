/*
 * Builds the view tree for an ad activity inside the inherited rootFrame and then attaches it
 * either to a supplied container or to the activity as its content view. The first method picks
 * where the content view sits from c.aK(). It then stacks the ad view, the content view and an
 * optional overlay, and adds the optional sized ad content view, close controls, frame and
 * progress bar. Children added later draw above earlier ones, so the order of the addView calls is
 * part of the layout. The second method reveals a view later and places the close button again.
 */
package com.applovin.impl.adview.activity.a;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.applovin.adview.AppLovinAdView;
import com.applovin.impl.adview.m;
import com.applovin.impl.adview.s;
import com.applovin.impl.adview.t;
import com.applovin.impl.sdk.ad.e;
import com.applovin.impl.sdk.n;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.impl.sdk.utils.g;
import com.applovin.impl.sdk.utils.p;
import com.applovin.sdk.AppLovinSdkUtils;

/**
 * A layout for an ad activity.
 */
public class c_2 extends a_2 {
    public c_2(e ad, Activity activity, n sdk) {
        super(ad, activity, sdk);
    }

    /**
     * Setup and layout the views.
     */
    public void a(final ImageView closeImage, final m
            closeButtonView, final t adContentView,
                                   final com.applovin.impl.adview.a_2 adFrameView, final ProgressBar progressBar, final View contentView,
                                   final AppLovinAdView appLovinAdView, ViewGroup container2) {
        final FrameLayout.LayoutParams contentLayoutParam;

        // Each of the four e.d values pins the content view to one edge, with the other axis
        // filling the parent. For example, e.d.b gives full width, wrapped height and top gravity.
        // Any other value reuses the inherited fullScreenLayoutParams.
        if (c.aK() == e.d.b) {
            contentLayoutParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        } else if (c.aK() == e.d.c) {
            contentLayoutParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        } else if (c.aK() == e.d.d) {
            contentLayoutParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.MATCH_PARENT, Gravity.LEFT);
        } else if (c.aK() == e.d.e) {
            contentLayoutParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.MATCH_PARENT, Gravity.RIGHT);
        } else {
            contentLayoutParam = fullScreenLayoutParams;
        }

        // When c.aG() is true, the ad view goes in first and is covered by a nearly opaque black
        // overlay (alpha 254) that consumes every touch, and the content view is drawn above both.
        // Otherwise the content view goes in first and the ad view is stacked above it but left
        // INVISIBLE.
        if (c.aG()) {
            appLovinAdView.setLayoutParams(fullScreenLayoutParams);
            rootFrame.addView(appLovinAdView);

            final View overlayView = new View(this.b);
            overlayView.setLayoutParams(fullScreenLayoutParams);
            overlayView.setBackgroundColor(Color.argb(254, 0, 0, 0));
            overlayView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Swallow all touches.
                    return true;
                }
            });
            rootFrame.addView(overlayView);

            contentView.setLayoutParams(contentLayoutParam);
            rootFrame.addView(contentView);
        } else {
            contentView.setLayoutParams(contentLayoutParam);
            rootFrame.addView(contentView);

            appLovinAdView.setLayoutParams(fullScreenLayoutParams);
            rootFrame.addView(appLovinAdView);
            appLovinAdView.setVisibility(View.INVISIBLE);
        }

        if (adContentView != null) {
            s adLayoutSettings = c.C();

            // Width and height are percentages of the container. For example, a() of 80 on a 1080
            // px wide container gives (int)(1080 * 0.8) = 864 px, and the int cast drops any
            // fraction.
            double widthPercent = adLayoutSettings.a() / 100.0;
            double heightPercent = adLayoutSettings.b() / 100.0;

            int containerWidth;
            int containerHeight;

            // A supplied container gives the reference size; without one, the point returned by
            // g.a(b) is used instead.
            if (container2 != null) {
                containerWidth = container2.getWidth();
                containerHeight = container2.getHeight();
            } else {
                Point point = g.a(b);
                containerWidth = point.x;
                containerHeight = point.y;
            }

            FrameLayout.LayoutParams adContentViewLayoutParams = new FrameLayout
                    .LayoutParams((int) (containerWidth * widthPercent), (int) (containerHeight * heightPercent),
                    adLayoutSettings.d());

            // The c() value is in dp and is converted to pixels, then used as the same margin on
            // all four sides.
            int margin = AppLovinSdkUtils.dpToPx(b, adLayoutSettings.c());

            adContentViewLayoutParams.setMargins(margin, margin, margin, margin);

            rootFrame.addView(adContentView, adContentViewLayoutParams);

            // A positive i() hides the view first and, i() seconds later on the UI thread, calls
            // p.a with g() as its duration argument. For example, i() of 2.5 gives a 2500 ms
            // delay. Zero or a negative value leaves the view visible from the start.
            if (adLayoutSettings.i() > 0.f) {
                adContentView.setVisibility(View.INVISIBLE);

                long delayMillis = Utils.secondsToMillisLong(adLayoutSettings.i());
                final long fadeDurationMillis = adLayoutSettings.g();

                AppLovinSdkUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        p.a(adContentView, fadeDurationMillis, null);
                    }
                }, delayMillis);
            }

            // This branch is independent of the i() branch, so both runnables can be scheduled; a
            // positive j() calls p.b after j() seconds with h() as its duration argument.
            if (adLayoutSettings.j() > 0.f) {
                long delayMillis = Utils.secondsToMillisLong(adLayoutSettings.j());
                final long fadeDurationMillis = adLayoutSettings.h();

                AppLovinSdkUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        p.b(adContentView, fadeDurationMillis, null);
                    }
                }, delayMillis);
            }
        }

        // The close button goes to the top-left corner when c.Z() is true and to the top-right
        // otherwise, and c.U() is passed through unchanged to the inherited a(...).
        if (closeButtonView != null) {
            int gravity = Gravity.TOP | (c.Z() ? Gravity.LEFT : Gravity
                    .RIGHT);
            a(c.U(), gravity, closeButtonView);
        }

        if (closeImage != null) {
            // The close image is square. Its size and margin values from a.a are converted from dp
            // to pixels, while the cy value is used as the gravity without conversion.
            final int closeImageSize = AppLovinSdkUtils.dpToPx(b, a.a(com.applovin.impl.sdk.c.b_2
                    .cw).intValue());

            FrameLayout.LayoutParams closeImageParam = new FrameLayout.LayoutParams
                    (closeImageSize, closeImageSize, a.a(com.applovin.impl.sdk.c.b_2.cy).intValue());

            int margin = AppLovinSdkUtils.dpToPx(b, a.a(com.applovin.impl.sdk.c.b_2.cx).intValue
                    ());

            closeImageParam.setMargins(margin, margin, margin, margin);

            rootFrame.addView(closeImage, closeImageParam);
        }

        if (adFrameView != null) {
            rootFrame.addView(adFrameView, fullScreenLayoutParams);
        }

        if (progressBar != null) {
            // The progress bar spans the full width at the bottom and is 20 raw pixels tall. The
            // cB bottom margin is also used as pixels, with no dp conversion.
            FrameLayout.LayoutParams progressLayoutParams = new FrameLayout.LayoutParams
                    (FrameLayout.LayoutParams.MATCH_PARENT, 20, Gravity
                            .BOTTOM);

            progressLayoutParams.setMargins(0, 0, 0, a.a(com.applovin.impl.sdk.c.b_2.cB)
                    .intValue());

            rootFrame.addView(progressBar, progressLayoutParams);
        }

        // Android refuses to add a view that already has a parent, so rootFrame and every view
        // passed in must be detached before this method runs.
        if (container2 != null) {
            container2.addView(rootFrame);
        } else {
            this.b.setContentView(rootFrame);
        }
    }

    /**
     * Makes the given view visible, passes it and rootFrame to b_2.a, then positions the close
     * button again. This method reads c.Y() for the left/right choice, where the first method
     * reads c.Z().
     */
    public void a(m closeButtonView, View view) {
        view.setVisibility(View.VISIBLE);

        com.applovin.impl.sdk.utils.b_2.a(rootFrame, view);

        if (closeButtonView != null) {
            int gravity = Gravity.TOP | (c.Y() ? Gravity.LEFT : Gravity.RIGHT);
            a(c.U(), gravity, closeButtonView);
        }
    }
}
