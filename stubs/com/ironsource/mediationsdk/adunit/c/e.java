// Stand-in for ironSource internal waterfall manager base (not served): the state, events, callbacks and waterfall a show flow works on.
package com.ironsource.mediationsdk.adunit.c;

import android.util.Log;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceSegment;
import com.ironsource.mediationsdk.adunit.adapter.internal.BaseAdAdapter;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.model.NetworkSettings;
import com.ironsource.mediationsdk.model.Placement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public abstract class e<Smash extends com.ironsource.mediationsdk.adunit.d.a.a_2<?>, Adapter> implements com.ironsource.mediationsdk.ae {
    protected final com.ironsource.mediationsdk.adunit.c.a_2 o_2;
    protected final Events s = new Events();
    protected final c_2 q;
    protected final c_2 r;
    protected final b_2 t;
    protected final Waterfall<Smash> a = new Waterfall<>();
    protected final Capping l = new Capping();
    protected final Map<String, com.ironsource.mediationsdk.i.a_2> c = new ConcurrentHashMap<>();
    protected final Map<String, com.ironsource.mediationsdk.server.b_2> b = new ConcurrentHashMap<>();
    protected final Object w = new Object();
    protected final Set<ImpressionDataListener> listeners;
    protected final IronSourceSegment g;
    protected Placement j;
    protected a_2 p_2 = a_2.b;
    protected boolean k_2;
    protected String i_3;
    protected String h_3;
    protected int f_3;

    public e(com.ironsource.mediationsdk.adunit.c.a_2 config, Set<ImpressionDataListener> listeners, IronSourceSegment segment) {
        this.o_2 = config;
        this.listeners = listeners;
        this.g = segment;
        this.q = new c_2(config.i, this);
        this.r = new c_2(config.i, this);
        this.t = new b_2(config.a);
    }

    // b: not loaded; e: loaded; f: showing.
    public enum a_2 {
        a,
        b,
        e,
        f
    }

    protected String t() {
        return j == null ? null : j.getPlacementName();
    }

    protected boolean s() {
        return p_2 == a_2.e;
    }

    protected void g(a_2 state) {
        p_2 = state;
    }

    protected String d(String message) {
        return o_2.a + " - " + message;
    }

    // Loads the waterfall again; no network adapter is bundled, so nothing loads.
    protected void l(boolean retry, boolean fromTimer) {
        Log.d("ironSource", d("reload skipped: no adapters"));
        g(a_2.b);
    }

    protected void j(com.ironsource.mediationsdk.server.b_2 data, String placement) {
        Log.d("ironSource", d("impression of " + data.a + " at " + placement));
    }

    @Override
    public void d() {
        l(true, true);
    }

    protected abstract BaseAdAdapter a(NetworkSettings networkSettings, IronSource.AD_UNIT adUnit);

    protected abstract com.ironsource.mediationsdk.adunit.d.a.c_2 b(NetworkSettings networkSettings, BaseAdAdapter adapter,
                                                                   int priority, String auctionId);

    // The instances of the waterfall, in order.
    protected static final class Waterfall<S> {
        private final List<S> smashes = new ArrayList<>();

        public List<S> a() {
            return smashes;
        }

        public void a(com.ironsource.mediationsdk.adunit.d.a.a_2<?> shown) {
            Log.d("ironSource", "shown " + shown.k());
        }
    }

    // Session capping of instances; none is configured.
    protected static final class Capping {
        public void a(com.ironsource.mediationsdk.adunit.d.a.a_2<?> smash) {
        }

        public boolean b(com.ironsource.mediationsdk.adunit.d.a.a_2<?> smash) {
            return false;
        }
    }

    // Event senders of the ad unit; events are written to logcat.
    protected static final class Events {
        public final Show d_3 = new Show();
        public final Trouble e = new Trouble();

        public static final class Show {
            public void a(String placement) {
                Log.d("ironSource events", "show " + placement);
            }

            public void a(String placement, int code, String message, String waterfall) {
                Log.d("ironSource events", "show failed " + placement + " " + code + " " + message + " " + waterfall);
            }

            public void h(String placement) {
                Log.d("ironSource events", "capped " + placement);
            }
        }

        public static final class Trouble {
            public void a(int code, String message, String instance) {
                Log.d("ironSource events", "trouble " + code + " " + message + " " + instance);
            }
        }
    }
}
