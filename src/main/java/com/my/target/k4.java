/*
 * Shows an HTML banner inside a root FrameLayout made of the web view z5, a close button g6 that
 * starts hidden at the end edge, and an ad-choices icon w5. a(t2, d2) loads the banner source,
 * schedules the close button to appear after its allow-close delay and a reward callback after its
 * time-to-reward. Both timers are posted on one main-thread Handler. b() pauses them and keeps the
 * time left, and a() reposts that remainder. Load results, clicks, the reward, choices actions and
 * URLs are passed to the listener h.
 */
package com.my.target;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.my.target.common.models.ImageData;

import java.util.List;

import com.beldetec.vpn.StringDecryptor;

public class k4 implements z5.a_2, x4 {
    public final FrameLayout c;
    public final g6 b;
    public final w5 e;
    public h0 n;
    public x4.a_2 h;
    /**
     * Main-looper handler that runs both the close and reward timers on the UI thread.
     */
    public final Handler d = new Handler(Looper.getMainLooper());
    public d2 k;
    public d g;
    /**
     * Reward milliseconds still to wait; set from the banner and reduced on pause.
     */
    public long m;
    /**
     * Time the reward timer was last posted, used to measure elapsed time on pause.
     */
    public long l;
    public e f;
    /**
     * Close-button milliseconds still to wait; set from the banner and reduced on pause.
     */
    public long j;
    /**
     * Time the close timer was last posted.
     */
    public long i;
    public final z5 a;

    /**
     * Gravity 8388613 places the close button at the end edge, and gravity 1 centres the web view
     * horizontally. The close button starts as GONE (8) until a delay or the banner makes it
     * visible.
     */
    public k4(Context context) {
        this.a = new z5(context);
        this.b = new g6(context);
        this.c = new FrameLayout(context);
        this.b.setContentDescription(StringDecryptor.decrypt(""));
        y8.b(this.b, StringDecryptor.decrypt(""));
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(-2, -2);
        closeParams.gravity = 8388613;
        this.b.setVisibility(8);
        this.b.setLayoutParams(closeParams);
        FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(-1, -1);
        bannerParams.gravity = 1;
        this.a.setLayoutParams(bannerParams);
        this.c.addView(this.a);
        if (this.b.getParent() == null) {
            this.c.addView(this.b);
        }
        Bitmap crossBitmap = p5.a(y8.c(context).b(28));
        if (crossBitmap != null) {
            this.b.a(crossBitmap, false);
        }
        this.e = new w5(context);
        int px = y8.a(10, context);
        FrameLayout.LayoutParams choicesParams = new FrameLayout.LayoutParams(-2, -2);
        choicesParams.setMargins(px, px, px, px);
        this.c.addView(this.e, choicesParams);
    }

    public static k4 a(Context context) {
        return new k4(context);
    }

    public static x4.a_2 a(k4 presenter) {
        return presenter.h;
    }

    public static FrameLayout b(k4 presenter) {
        return presenter.c;
    }

    @Override
    public void destroy() {
        // Passes 0 to a(int), which takes the web view out of the root and hands 0 to z5.a.
        a(0);
    }

    @Override
    public void a(x4.a_2 listener) {
        this.h = listener;
    }

    /**
     * A banner without source is reported as no-ad. The close delay keeps fractions: 2.5 s gives
     * 2500 ms. The reward delay drops them first: 2.5 s gives 2000 ms. With no close delay the
     * button shows at once, and with no reward time no reward timer is made.
     */
    @Override
    public void a(t2 bannerAd, d2 banner) {
        this.k = banner;
        this.a.setBannerWebViewListener(this);
        String htmlBody = banner.getSource();
        if (htmlBody != null) {
            this.a.setData(htmlBody);
            ImageData closeIcon = banner.getCloseIcon();
            if (closeIcon != null) {
                this.b.a(closeIcon.getBitmap(), false);
            }
            this.b.setOnClickListener(new c_2(this));
            float allowCloseSec = banner.getAllowCloseDelay();
            if (allowCloseSec > 0.0f) {
                e0.a(StringDecryptor.decrypt("") + allowCloseSec + StringDecryptor.decrypt(""));
                this.f = new e(this.b);
                long closeDelayMs = (long) (1000.0f * allowCloseSec);
                this.j = closeDelayMs;
                a(closeDelayMs);
            } else {
                e0.a(StringDecryptor.decrypt(""));
                this.b.setVisibility(0);
            }
            float timeToRewardSec = banner.getTimeToReward();
            if (timeToRewardSec > 0.0f) {
                this.g = new d(this);
                long rewardDelayMs = ((long) timeToRewardSec) * 1000;
                this.m = rewardDelayMs;
                b(rewardDelayMs);
            }
            a(banner);
            p4.a_2 listener = this.h;
            if (listener != null) {
                listener.a(banner, j());
            }
            return;
        }
        c(StringDecryptor.decrypt(""));
    }

    /**
     * Makes the close button visible once the allow-close delay has passed.
     */
    public static class e implements Runnable {
        public final g6 a;

        public e(g6 closeButton) {
            this.a = closeButton;
        }

        @Override
        public void run() {
            e0.a(StringDecryptor.decrypt(""));
            this.a.setVisibility(0);
        }
    }

    /**
     * Close button click: tells the listener to close.
     */
    public static class c_2 implements View.OnClickListener {
        public final k4 a;

        public c_2(k4 presenter) {
            this.a = presenter;
        }

        @Override
        public void onClick(View view) {
            p4.a_2 listener = this.a.d();
            if (listener != null) {
                listener.a();
            }
        }
    }

    /**
     * Fires the reward through the listener with the root view's context.
     */
    public static class d implements Runnable {
        public final k4 a;

        public d(k4 presenter) {
            this.a = presenter;
        }

        @Override
        public void run() {
            x4.a_2 listener = this.a.d();
            if (listener != null) {
                listener.b(k4.b(this.a).getContext());
            }
        }
    }

    public x4.a_2 d() {
        return this.h;
    }

    @Override
    public void a(WebView webView) {
        if (this.h != null) {
            this.h.a(webView);
        }
    }

    /**
     * Pause: subtracts the elapsed time from each remaining delay. For example, 5000 ms posted
     * 2000 ms ago leaves 3000. An elapsed time of 0 or less, or one that reaches the remainder,
     * sets it to 0, so a() will not repost.
     */
    @Override
    public void b() {
        if (this.i > 0) {
            long deltaTime = System.currentTimeMillis() - this.i;
            if (deltaTime <= 0 || deltaTime >= this.j) {
                this.j = 0;
            } else {
                this.j -= deltaTime;
            }
        }
        if (this.l > 0) {
            long deltaTime2 = System.currentTimeMillis() - this.l;
            if (deltaTime2 <= 0 || deltaTime2 >= this.m) {
                this.m = 0;
            } else {
                this.m -= deltaTime2;
            }
        }
        if (this.g != null) {
            this.d.removeCallbacks(this.g);
        }
        if (this.f != null) {
            this.d.removeCallbacks(this.f);
        }
    }

    /**
     * Resume: reposts only timers that still have time left.
     */
    @Override
    public void a() {
        if (this.j > 0) {
            a(this.j);
        }
        if (this.m > 0) {
            b(this.m);
        }
    }

    @Override
    public void a(String message) {
        c(message);
    }

    @Override
    public void a(int deviceOrientation) {
        this.c.removeView(this.a);
        this.a.a(deviceOrientation);
    }

    @Override
    public View j() {
        return this.c;
    }

    @Override
    public View getCloseButton() {
        return this.b;
    }

    /**
     * Without ad choices the icon is hidden. Otherwise the icon opens the choices via c(), and if
     * there are entries a menu is built whose actions reach the listener with the banner.
     */
    public final void a(z1 banner) {
        p1 choices = banner.getAdChoices();
        if (choices == null) {
            this.e.setVisibility(8);
            return;
        }
        this.e.setImageBitmap(choices.c().getBitmap());
        this.e.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                k4.this.c();
            }
        });
        List<p1.a_2> entries = choices.a();
        if (entries != null) {
            this.n = h0.a(entries);
            this.n.a(new g0.b_2() {
                @Override
                public void a(Context context) {
                    if (k4.this.h != null) {
                        k4.this.h.a(banner, context);
                    }
                }
            });
        }
    }

    /**
     * Removing before posting keeps one close timer pending; the recorded time is what b()
     * measures elapsed time from.
     */
    public final void a(long delayMs) {
        if (this.f != null) {
            this.d.removeCallbacks(this.f);
            this.i = System.currentTimeMillis();
            this.d.postDelayed(this.f, delayMs);
        }
    }

    /**
     * Same pattern for the reward timer, with its own start time.
     */
    public final void b(long delayMs) {
        if (this.g != null) {
            this.d.removeCallbacks(this.g);
            this.l = System.currentTimeMillis();
            this.d.postDelayed(this.g, delayMs);
        }
    }

    @Override
    public void b(String url) {
        p4.a_2 listener = this.h;
        if (listener != null) {
            listener.a(this.k, url, j().getContext());
        }
    }

    @Override
    public void e() {
    }

    /**
     * Does nothing while the menu reports c() as true. Without a menu it passes choices.b() and
     * the context to l8.a; otherwise it shows the menu.
     */
    public void c() {
        z1 banner = this.k;
        if (banner != null) {
            p1 choices = banner.getAdChoices();
            if (choices != null) {
                h0 dialog = this.n;
                if (dialog == null || !dialog.c()) {
                    Context context = j().getContext();
                    if (dialog == null) {
                        l8.a(choices.b(), context);
                    } else {
                        dialog.a(context);
                    }
                }
            }
        }
    }

    public final void c(String message) {
        if (this.h != null) {
            this.h.onNoAd(message);
        }
    }
}
