/*
 * Runs a standard banner through the mediation engine inherited from z0 and places whichever
 * network's banner view loads into the MyTargetView held in k. i() starts loading with the view's
 * context. For each section the engine passes to a(adapter, section, context), load parameters are
 * built and an inner a_2 listener bound to that section receives the network's callbacks. Each
 * callback does nothing unless its adapter is still the current one in d, so late callbacks from a
 * replaced or destroyed adapter are dropped. Results go back to z0 through a(section, boolean) and
 * out to the s0.a_2 listener in l.
 */
package com.my.target;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.beldetec.vpn.StringDecryptor;
import com.my.target.ads.MyTargetView;
import com.my.target.common.MyTargetPrivacy;
import com.my.target.mediation.MediationAdapter;
import com.my.target.mediation.MediationStandardAdAdapter;
import com.my.target.mediation.MyTargetStandardAdAdapter;

/**
 * Ad engine for banners
 */
public class e1
        extends z0<MediationStandardAdAdapter>
        implements s0 {

    /**
     * Container that receives banner views and supplies the context for loading and the size
     * passed to each adapter.
     */
    public final MyTargetView k;
    /**
     * Outer listener set through a(s0.a_2); it may be null, so every use below checks it first.
     */
    public s0.a_2 l;

    public e1(MyTargetView adView, m2 mediation, com.my.target.a_2 adConfig, l3.a_2 statBuilder) {
        super(mediation, adConfig, statBuilder);
        this.k = adView;
    }

    public static e1 a(MyTargetView adView, m2 mediation,
                       com.my.target.a_2 adConfig, l3.a_2 statBuilder) {
        return new e1(adView, mediation, adConfig, statBuilder);
    }

    @Override
    public void a() {

    }

    @Override
    public void a(MyTargetView.AdSize size) {}

    @Override
    public void i() {
        super.b(k.getContext());
    }

    /**
     * Sets listener
     */
    @Override
    public void a(s0.a_2 listener) {
        this.l = listener;
    }

    @Override
    public boolean a(MediationAdapter adapter) {
        // Lets the engine reject adapters of other formats, since only standard banner adapters
        // can be driven here.
        return adapter instanceof MediationStandardAdAdapter;
    }

    @Override
    public void b() {}

    /**
     * Destroys current ad, removes ad view
     */
    @Override
    public void destroy() {
        MediationStandardAdAdapter adapter = this.d;
        // With no current adapter, destroy only logs and returns, leaving any views in the
        // container in place.
        if(adapter == null) {
            e0.b(StringDecryptor.decrypt(""));
            return;
        }

        // Views are removed before the adapter is destroyed, so the banner leaves the container
        // even if destroy throws; such errors are logged and not rethrown.
        k.removeAllViews();
        try {
            adapter.destroy();
        } catch (Throwable adapterCallError) {
            e0.b(StringDecryptor.decrypt("") + adapterCallError.toString());
        }

        // Clearing d makes the inner listener's d != adapter check reject any callback still
        // arriving from the destroyed adapter.
        this.d = null;
    }

    @Override
    public void j() {
        s0.a_2 listener = this.l;
        if(listener != null) {
            listener.onNoAd(StringDecryptor.decrypt(""));
        }
    }

    @Override
    public void e() {

    }

    @Override
    public void f() {

    }

    @Override
    public MediationStandardAdAdapter k() {
        // Builds a new MyTargetStandardAdAdapter on each call rather than reusing one.
        return new MyTargetStandardAdAdapter();
    }

    /**
     * Adds bannerView to container
     */
    public void a(View bannerView) {
        // bannerView spans the container's width and is centered in it
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        bannerView.setLayoutParams(layoutParams);

        // Existing children are removed first, so the container holds one banner at a time.
        k.removeAllViews();
        k.addView(bannerView);
    }

    @Override
    public void a(MediationStandardAdAdapter adapter,
                  n2 section, Context context) {
        // Combines the section's values with the age and gender from the custom params of a and
        // the current privacy state.
        z0.a_2 loadParams = z0.a_2.a(section.e(), section.d(),
                section.c(), a.getCustomParams().getAge(), a.getCustomParams().getGender(),
                MyTargetPrivacy.currentPrivacy());
        // Only when the adapter is the built-in one and the section's response is an x2 is that
        // response handed to it before loading.
        if(adapter instanceof MyTargetStandardAdAdapter) {
            q2 adResponse = section.g();
            if(adResponse instanceof x2) {
                MyTargetStandardAdAdapter myTargetStandardAdAdapter = (MyTargetStandardAdAdapter) adapter;
                myTargetStandardAdAdapter.setSection((x2) adResponse);
            }
        }
        try {
            // A new a_2 per load ties the callbacks to this section; a throw from the network's
            // load is logged and swallowed, so no result for the section is reported from here.
            adapter.load(loadParams, k.getSize(), new a_2(section), context);
        } catch(Throwable ignored) {
            e0.b(StringDecryptor.decrypt("") +
                    ignored.toString());
        }
    }

    /**
     * Listener for the mediation adapter of one network
     */
    public class a_2 implements MediationStandardAdAdapter.MediationStandardAdListener {

        public final n2 a;

        public a_2(n2 section) {
            this.a = section;
        }

        /**
         * Called by network banner
         */
        @Override
        public void onLoad(View bannerView, MediationStandardAdAdapter adapter) {
            // Ignores callbacks from any adapter other than the current one in d.
            if (d != adapter) {
                return;
            }
            e0.a(StringDecryptor.decrypt("") + a.b() + StringDecryptor.decrypt(""));

            // Success is reported to z0 before the view is attached and before the outer listener
            // hears of it.
            e1.this.a(a, true);
            e1.this.a(bannerView);

            if (l != null) {
                l.onLoad();
            }
        }

        /**
         * Called when the network has no ad
         */
        @Override
        public void onNoAd(String message, MediationStandardAdAdapter adapter) {
            if (d != adapter) {
                return;
            }
            e0.a(StringDecryptor.decrypt("") + a.b() +
                    StringDecryptor.decrypt(""));

            // A no-ad result goes only to z0 here; the outer listener is not called.
            e1.this.a(a, false);
        }

        /**
         * Called by network banner
         */
        @Override
        public void onClick(MediationStandardAdAdapter adapter) {
            if (d != adapter) {
                return;
            }
            // When l() returns null the stat is skipped, but the outer listener is still notified.
            Context context = l();
            if(context != null) {
                // Looks up a stat in the section's h() by key and passes it with the context to
                // x8.c.
                x8.c(a.h().a(StringDecryptor.decrypt("")),
                        context);
            }

            if (l != null) {
                l.onClick();
            }
        }

        /**
         * Called by network banner
         */
        @Override
        public void onShow(MediationStandardAdAdapter adapter) {
            if (d != adapter) {
                return;
            }
            Context context = l();
            if(context != null) {
                x8.c(a.h().a(StringDecryptor.decrypt("")),
                        context);
            }

            if (l != null) {
                // A show is forwarded to the outer listener through d().
                l.d();
            }
        }
    }
}
