/*
 * Builds and fills an alternate end-card view for a reward ad and attaches it to a parent
 * FrameLayout. a(FrameLayout) drives the flow: d() picks and inflates one of six layouts by
 * orientation and the ad's Z() value, binding child views into fields, and d(l) then fills those
 * views from adInfo. Every bound view shares a click/touch handler from a(View), while the close
 * text opens TTWebsiteActivity. The binding must run before d(l), because d(l) and its helpers
 * skip any view field that is still null.
 */
package com.bytedance.sdk.openadsdk.component.reward.b;

import android.app.Activity;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.component.utils.t;
import com.bytedance.sdk.openadsdk.activity.TTWebsiteActivity;
import com.bytedance.sdk.openadsdk.component.reward.view.RatioImageView;
import com.bytedance.sdk.openadsdk.core.f.i;
import com.bytedance.sdk.openadsdk.core.f.l;
import com.bytedance.sdk.openadsdk.core.config.n;
import com.bytedance.sdk.openadsdk.core.o;
import com.bytedance.sdk.openadsdk.core.widget.TTRatingBar2;
import com.bytedance.sdk.openadsdk.core.widget.TTRoundRectImageView;
import com.bytedance.sdk.openadsdk.device.d;
import com.bytedance.sdk.openadsdk.device3.r;
import com.bytedance.sdk.openadsdk.device3.s;
import com.beldetec.vpn.StringDecryptor;

import java.util.HashMap;
import java.util.Map;

public class b_2 extends a_2 {

    protected View i;
    /**
     * Landscape flag, set in the constructor and recomputed by d() from e on every build.
     */
    private boolean j = false;

    // Views
    private TTRoundRectImageView m;
    private TextView n_2;
    private TextView o_2;
    private TextView p;
    private RatioImageView l;
    private TextView r_2;
    private TTRatingBar2 q;

    /**
     * Layout key; the default 33 is always overwritten by adInfo.Z() in the constructor, and it
     * selects both the layout and the cover ratio.
     */
    private int k = 33;

    /**
     * Passed unchanged to every click handler, the downloader and TTWebsiteActivity.
     */
    private String t_2 = StringDecryptor.decrypt("");


    private l adInfo;
    public b_2(
            Activity context,
            l adInfo,
            int videoWidth,
            int videoHeight) {
        super(context, adInfo, videoWidth, videoHeight);
        this.adInfo = adInfo;
        k = adInfo.Z();
        j = e == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * True only when Z() is none of 5, 15 or 50 and aj() is exactly 100.0F; for example Z()=33
     * with aj()=100.0F gives true, while Z()=15 gives false whatever aj() is.
     */
    public static boolean c(l adModel) {
        if (adModel == null) return false;

        int key = adModel.Z();
        boolean isSpecialType = key == 5 || key == 15 || key == 50;
        boolean isRatioTypeA = adModel.aj() == 100.0F;

        return !isSpecialType && isRatioTypeA;
    }

    /**
     * Key 33 uses h() or g(), key 3 uses f() or e(), and any other key uses j() or i(), landscape
     * first in each pair.
     */
    private void d() {
        j = e == Configuration.ORIENTATION_LANDSCAPE;
        if (j) {
            switch (k) {
                case 33:
                    h();
                    break;
                case 3:
                    f();
                    break;
                default:
                    j();
            }
        } else {
            switch (k) {
                case 33:
                    g();
                    break;
                case 3:
                    e();
                    break;
                default:
                    i();
            }
        }
    }

    private void e() {
        i = LayoutInflater.from(a).inflate(t.f(a, StringDecryptor.decrypt("")), null, true);
        k();
    }

    /**
     * Binds six views and leaves the rating bar q unbound, so l() later does nothing for this
     * layout.
     */
    private void f() {
        i = LayoutInflater.from(a).inflate(t.f(a, StringDecryptor.decrypt("")), null, true);
        l = i.findViewById(t.e(a, StringDecryptor.decrypt("")));
        m = i.findViewById(t.e(a, StringDecryptor.decrypt("")));
        n_2 = i.findViewById(t.e(a, StringDecryptor.decrypt("")));
        o_2 = i.findViewById(t.e(a, StringDecryptor.decrypt("")));
        p = i.findViewById(t.e(a, StringDecryptor.decrypt("")));
        r_2 = i.findViewById(t.e(a, StringDecryptor.decrypt("")));
        TextView close = i.findViewById(t.e(a, StringDecryptor.decrypt("")));

        a((View) l);
        a((View) m);
        a(n_2);
        a(o_2);
        a(p);
        a(r_2);
        // The Throwable catch keeps a failure to open the page from escaping the click callback.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    TTWebsiteActivity.a(a, adInfo, t_2);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void g() {
        i = LayoutInflater.from(a).inflate(t.f(a, StringDecryptor.decrypt("")), null, true);
        k();
    }

    private void h() {
        i = LayoutInflater.from(a).inflate(t.f(a, StringDecryptor.decrypt("")), null, true);
        k();
    }

    /**
     * Binds only five views; both p and q stay unbound, so m() and l() skip them.
     */
    private void i() {
        i = LayoutInflater.from(a).inflate(t.f(a, StringDecryptor.decrypt("")), null, true);
        l = i.findViewById(t.e(a, StringDecryptor.decrypt("")));
        m = i.findViewById(t.e(a, StringDecryptor.decrypt("")));
        n_2 = i.findViewById(t.e(a, StringDecryptor.decrypt("")));
        o_2 = i.findViewById(t.e(a, StringDecryptor.decrypt("")));
        r_2 = i.findViewById(t.e(a, StringDecryptor.decrypt("")));
        TextView close = i.findViewById(t.e(a, StringDecryptor.decrypt("")));

        a((View) l);
        a((View) m);
        a(n_2);
        a(o_2);
        a(r_2);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    TTWebsiteActivity.a(a, adInfo, t_2);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void j() {
        i = LayoutInflater.from(a).inflate(t.f(a, StringDecryptor.decrypt("")), null, true);
        k();
    }

    /**
     * Shared binder for e(), g(), h() and j(); it binds all seven fields plus the close text.
     */
    private void k() {
        if (i == null) return;

        l = i.findViewById(t.e(a, StringDecryptor.decrypt("")));
        m = i.findViewById(t.e(a, StringDecryptor.decrypt("")));
        n_2 = i.findViewById(t.e(a, StringDecryptor.decrypt("")));
        o_2 = i.findViewById(t.e(a, StringDecryptor.decrypt("")));
        p = i.findViewById(t.e(a, StringDecryptor.decrypt("")));
        q = i.findViewById(t.e(a, StringDecryptor.decrypt("")));
        r_2 = i.findViewById(t.e(a, StringDecryptor.decrypt("")));
        TextView close = i.findViewById(t.e(a, StringDecryptor.decrypt("")));

        a((View) l);
        a((View) m);
        a(n_2);
        a(o_2);
        a(p);
        a((View) q);
        a(r_2);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    TTWebsiteActivity.a(a, adInfo, t_2);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void a(FrameLayout parent) {
        d();
        d(adInfo);
        parent.addView(i);
    }

    @Override
    public void a(com.bytedance.sdk.openadsdk.component.reward.a.c_2 rewardBarController,
            com.bytedance.sdk.openadsdk.component.reward.view.d animationView) {
        // Hides two parts of the animation view and turns off two reward-bar features regardless
        // of the ad.
        animationView.b(View.GONE);
        animationView.a(View.GONE);
        rewardBarController.c(false);
        rewardBarController.d(false);
        // When b.i() is 2, feature a is disabled and a third animation part is hidden; otherwise a
        // follows b.al(), the part is shown and d() is called on the controller.
        if (b.i() == 2) {
            rewardBarController.a(false);
            animationView.d(View.GONE);
        } else {
            rewardBarController.a(b.al());
            animationView.d(View.VISIBLE);
            rewardBarController.d();
        }
    }
    @Override
    public boolean c() {
        if (n()) {
            return true;
        }
        return false;
    }

    /**
     * Title text falls back from W().b() to H() to R(), returning "" when all are empty or ad is
     * null.
     */
    protected String a(l ad) {
        if (ad == null) return "";

        if (ad.W() != null && !TextUtils.isEmpty(ad.W().b())) {
            return ad.W().b();
        }
        if (!TextUtils.isEmpty(ad.H())) {
            return ad.H();
        }
        if (!TextUtils.isEmpty(ad.R())) {
            return ad.R();
        }
        return "";
    }

    /**
     * Subtitle falls back from R() to S(); if W() and H() are empty but R() is set, the title and
     * subtitle both show R().
     */
    protected String b(l ad) {
        if (ad == null) return "";

        if (!TextUtils.isEmpty(ad.R())) {
            return ad.R();
        }
        if (!TextUtils.isEmpty(ad.S())) {
            return ad.S();
        }
        return "";
    }

    /**
     * Used by both c() and b(): true only when adInfo exists and its i() is 2.
     */
    private boolean n() {
        return adInfo != null && adInfo.i() == 2;
    }

    @Override
    public boolean b() {
        return n();
    }

    private void l() {
        if (q == null) return;
        s.a(null, q, b, a);
    }

    private void m() {
        if (p != null && adInfo != null) {
            s.a(p, adInfo, a, StringDecryptor.decrypt(""));
        }
    }


    /**
     * Loads the first entry of M(), cast to i, into the view; an empty list leaves the view
     * unchanged.
     */
    private void a(ImageView imageView) {
        if (adInfo == null || adInfo.M().isEmpty()) return;
        String url = ((i) adInfo.M().get(0)).a();
        d.a().a(url, imageView);
    }

    /**
     * Only I()==4 produces a downloader; every other value returns null, which a(View) still
     * passes to the handler.
     */
    private c.d.a.a.a.a.c_2 e(l ad) {
        switch (ad.I()) {
            case 3:
                return null;
            case 4:
                return new c.d.a.a.a.a.b_2(o.a(), ad, t_2);
            default:
                return null;
        }
    }

    private void d(l ad) {
        if (ad == null) return;

        // Cover ratio follows the layout key: 33 gives 1.0f, 3 gives 1.91f and any other key gives
        // 0.56f.
        if (l != null) {
            switch (k) {
                case 33:
                    l.setRatio(1.0f);
                    break;
                case 3:
                    l.setRatio(1.91f);
                    break;
                default:
                    l.setRatio(0.56f);
            }
            // Loads the cover image into the ratio view
            a(l);
        }

        // The icon loads only when J() exists and its a() is non-empty.
        if (m != null && adInfo.J() != null && !TextUtils.isEmpty(adInfo.J().a())) {
            d.a().a(adInfo.J().a(), m);
        }

        if (n_2 != null) {
            n_2.setText(a(adInfo));
        }

        if (o_2 != null) {
            o_2.setText(b(adInfo));
        }

        // Each helper returns early when its view was not bound by the chosen layout.
        l();
        m();
    }

    protected void a(View view) {
        if (view == null || a == null || adInfo == null) return;

        // When h is set, one handler is shared by all views; otherwise each call builds a separate
        // handler with its own downloader and extras.
        com.bytedance.sdk.openadsdk.core.b.b_2 handler = h;
        if (handler == null) {
            handler = new com.bytedance.sdk.openadsdk.core.b.a_2(a, adInfo, t_2, r.a(t_2));
            c.d.a.a.a.a.c_2 downloader = e(adInfo);
            handler.a(downloader);

            Map<String, Object> extras = new HashMap<>();
            // The single extra value is 3 when n.i(b) holds and 1 otherwise.
            if (n.i(b)) {
                extras.put(StringDecryptor.decrypt(""), 3);
            } else {
                extras.put(StringDecryptor.decrypt(""), 1);
            }
            handler.a(extras);
        }

        if (a != null) {
            handler.a(a);
        }

        // The same object serves as touch and click listener, so it receives the touch events
        // before the click.
        view.setOnTouchListener(handler);
        view.setOnClickListener(handler);
    }
}
