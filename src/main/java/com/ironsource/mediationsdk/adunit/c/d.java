/*
 * Implements showing for a mediated full-screen ad unit on top of e, and relays smash callbacks to
 * the interstitial bridge B.a() or the rewarded video bridge aa.a() according to t.a. A show
 * request is validated and resolved under lock w: the first ready smash in waterfall a.a() is
 * picked and state p_2 moves to e.a_2.f. That smash is then shown after the lock is released. Show
 * failures go through G; b(smash) updates capping data and may reload; c(smash) moves state from
 * e.a_2.f back to e.a_2.b. Each of these can restart scheduler q, depending on its mode.
 */
package com.ironsource.mediationsdk.adunit.c;

import com.beldetec.vpn.StringDecryptor;
import com.ironsource.environment.ContextProvider;
import com.ironsource.mediationsdk.B;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceSegment;
import com.ironsource.mediationsdk.aa;
import com.ironsource.mediationsdk.adunit.adapter.internal.BaseAdInteractionAdapter;
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdInteractionListener;
import com.ironsource.mediationsdk.i;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.utils.ErrorBuilder;
import com.ironsource.mediationsdk.utils.IronSourceUtils;
import com.ironsource.mediationsdk.utils.k;
import com.ironsource.mediationsdk.utils.o;

import java.util.Set;

public abstract class d<Smash extends com.ironsource.mediationsdk.adunit.d.a.a_2<?>, Adapter extends BaseAdInteractionAdapter<?, ? extends AdapterAdInteractionListener>> extends e<Smash, Adapter> implements com.ironsource.mediationsdk.adunit.c.a.a_2 {
    public d(com.ironsource.mediationsdk.adunit.c.a_2 config, Set<ImpressionDataListener> set, IronSourceSegment segment) {
        super(config, set, segment);
    }

    /**
     * Common show-failure path. It logs the error with the waterfall info under placement t(),
     * calls q.b() (an immediate run unless q's mode is a_3.a), forwards the error to t.c, and
     * reloads through l(false,false) when o_2.h.b() is true.
     */
    private void G(IronSourceError error, String waterfallInfo) {
        s.d_3.a(t(), error.getErrorCode(), error.getErrorMessage(), waterfallInfo);
        q.b();
        t.c(error);
        if (o_2.h.b()) {
            l(false,false);
        }
    }

    /**
     * Interstitial gets B.a().e(). Rewarded video gets nothing beyond the verbose log, and any
     * other unit is warned about.
     */
    @Override
    public final void a(com.ironsource.mediationsdk.adunit.d.a.a_2<?> smash) {
        IronLog.INTERNAL.verbose(d(smash.l()));
        if (t.a == IronSource.AD_UNIT.INTERSTITIAL) {
            B.a().e();
        } else if (t.a != IronSource.AD_UNIT.REWARDED_VIDEO) {
            IronLog.INTERNAL.warning(StringDecryptor.decrypt("") + t.a);
        }
    }

    /**
     * Marks the smash's entry in c as i.a_2.d and returns state to e.a_2.b before calling G. A
     * later a(Placement) in that state is refused with 509 rather than 1036/1022.
     */
    @Override
    public final void a(IronSourceError error, com.ironsource.mediationsdk.adunit.d.a.a_2<?> smash) {
        IronLog.INTERNAL.verbose(d(smash.l() + StringDecryptor.decrypt("") + error));
        c.put(smash.k(), i.a_2.d);
        g(e.a_2.b);
        G(error,"");
    }

    public final void a(Placement placement) {
        IronLog.INTERNAL.verbose(d(StringDecryptor.decrypt("") + p_2));

        Smash smash = null;

        // Checks run in a fixed order and the first failure wins. State f gives 1036
        // (interstitial) or 1022 (rewarded video); any other state except e gives 509; a null
        // placement gives 1020 or 1021; a capped placement gives 524. 510 is the fallback code for
        // other units. Note that j is set even when the request is then refused.
        synchronized (w) {
            // set the placement to the current placement
            this.j = placement;
            s.d_3.a(t());

            IronSourceError error = null;
            if (p_2 == e.a_2.f) {
                String message = StringDecryptor.decrypt("");
                int errorCode = 510;
                if (o_2.a == IronSource.AD_UNIT.INTERSTITIAL) {
                    errorCode = 1036;
                } else if (o_2.a == IronSource.AD_UNIT.REWARDED_VIDEO) {
                    errorCode = 1022;
                } else {
                    IronLog.INTERNAL.warning(StringDecryptor.decrypt("") + o_2.a);
                }
                error = new IronSourceError(errorCode, message);
            } else if (p_2 != e.a_2.e) {
                error = new IronSourceError(509, StringDecryptor.decrypt(""));
            } else if (placement == null) {
                String message = StringDecryptor.decrypt("");
                int errorCode = 510;
                if (o_2.a == IronSource.AD_UNIT.INTERSTITIAL) {
                    errorCode = 1020;
                } else if (o_2.a == IronSource.AD_UNIT.REWARDED_VIDEO) {
                    errorCode = 1021;
                } else {
                    IronLog.INTERNAL.warning(StringDecryptor.decrypt("") + o_2.a);
                }
                error = new IronSourceError(errorCode, message);
            } else if (k.a(ContextProvider.getInstance().getApplicationContext(), placement.getPlacementName(), o_2.a)) {
                error = new IronSourceError(524, StringDecryptor.decrypt("") + placement.getPlacementName() + StringDecryptor.decrypt(""));
            }

            if (error == null) {
                // the first instance that is ready gets shown
                StringBuffer waterfallInfo = new StringBuffer();
                // Walks the waterfall in order. For example, with [A not ready, B ready, C], A
                // gets a(false) and its g() is added to the waterfall info, B gets a(true) and
                // state moves to f, and C is never touched.
                for (Smash candidate : a.a()) {
                    if (candidate.a()) {
                        g(e.a_2.f);
                        candidate.a(true);
                        smash = candidate;
                        break;
                    }
                    if (candidate.g() != null) {
                        waterfallInfo.append(candidate.k() + StringDecryptor.decrypt("") + candidate.g() + StringDecryptor.decrypt(""));
                    }
                    candidate.a(false);
                    IronLog.INTERNAL.verbose(d(candidate.l() + StringDecryptor.decrypt("")));
                }

                // No smash was ready, so the waterfall info collected from the skipped smashes
                // goes into G along with a no-ads-to-show error.
                if (smash == null) {
                    G(ErrorBuilder.buildNoAdsToShowError(o_2.a.toString()), waterfallInfo.toString());
                }
            } else {
                IronLog.API.error(d(error.getErrorMessage()));
                G(error,"");
            }
        }

        // smash.a runs after w is released, using placement j. Before it, r.a() is called under
        // the same o_2.h.b() flag that gates the reload in G.
        if (smash != null) {
            Placement placementForStatistics = this.j;
            if (o_2.h.b()) {
                r.a();
            }
            smash.a(placementForStatistics);
        }
    }

    @Override
    public final void b(com.ironsource.mediationsdk.adunit.d.a.a_2<?> smash) {
        IronLog.INTERNAL.verbose(d(smash.l()));

        a.a(smash);

        l.a(smash);
        // After l.a records the smash, a true result from l.b makes the smash run f() and sends an
        // automation log line.
        if (l.b(smash)) {
            IronLog.INTERNAL.verbose(d(smash.k() + StringDecryptor.decrypt("")));
            smash.f();
            IronSourceUtils.sendAutomationLog(smash.k() + StringDecryptor.decrypt(""));
        }

        // k.b runs before the k.a check on the same placement t(). k.a is the same test that
        // a(Placement) uses for its 524 refusal; a true result here logs s.d_3.h.
        k.b(ContextProvider.getInstance().getApplicationContext(), t(), o_2.a);
        if (k.a(ContextProvider.getInstance().getApplicationContext(), t(), o_2.a)) {
            IronLog.INTERNAL.verbose(d(StringDecryptor.decrypt("") + t() + StringDecryptor.decrypt("")));
            s.d_3.h(t());
        }

        if (t.a == IronSource.AD_UNIT.INTERSTITIAL) {
            B.a().c();
        } else if (t.a == IronSource.AD_UNIT.REWARDED_VIDEO) {
            aa.a().b();
        } else {
            IronLog.INTERNAL.warning(StringDecryptor.decrypt("") + t.a);
        }

        if (o_2.h.b()) {
            l(false,false);
        }

        o.a().a(o_2.a);

        // When o_2.a() is true, the smash's server data from map b is passed to h.a and j, and its
        // entry in c becomes i.a_2.e. If the entry is missing, only event 1011 is logged.
        if (o_2.a()) {
            com.ironsource.mediationsdk.server.b_2 serverData = b.get(smash.k());
            if (serverData != null) {
                com.ironsource.mediationsdk.h.a(serverData, smash.i(), i_3, t());
                c.put(smash.k(), i.a_2.e);
                j(serverData, t());
            } else {
                String serverMessage = StringDecryptor.decrypt("") + smash.k();
                IronLog.INTERNAL.verbose(d(serverMessage));
                s.e.a(1011, serverMessage, smash.k());
            }
        }

        // restart the timer with the configured delay when the mode asks for it
        c_2 retryScheduler = q;
        // Mode a_3.d restarts q here with delay state.b. Mode a_3.c restarts it in c(smash)
        // instead, and a_3.a restarts it in neither.
        com.ironsource.mediationsdk.adunit.c.b.a_2 state = retryScheduler.a;
        if (state.a != com.ironsource.mediationsdk.adunit.c.b.a_2.a_3.d) {
            return;
        }
        retryScheduler.b(state.b);
    }

    /**
     * Returns false if s() fails, if k_2 is set and the device is offline, or if no smash reports
     * a(). An empty waterfall therefore counts as not ready.
     */
    @Override
    public final boolean b() {
        if (!s()) {
            return false;
        }
        if (k_2 && !IronSourceUtils.isNetworkConnected(ContextProvider.getInstance().getApplicationContext())) {
            return false;
        }

        for (Smash smash : a.a()) {
            if (smash.a()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only in state e does this join the k() of every smash whose d() is true; any other state
     * yields an empty string.
     */
    @Override
    public final String c() {
        StringBuilder waterfallInfo = new StringBuilder();
        if (p_2 == e.a_2.e) {
            for (Smash smash : a.a()) {
                if (smash.d()) {
                    waterfallInfo.append(smash.k() + StringDecryptor.decrypt(""));
                }
            }
        }
        return waterfallInfo.toString();
    }

    @Override
    public final void c(com.ironsource.mediationsdk.adunit.d.a.a_2<?> smash) {
        IronLog.INTERNAL.verbose(d(smash.l()));

        // Leaving state f means a later a(Placement) no longer gets the 1036/1022 code.
        if (p_2 == e.a_2.f) {
            g(e.a_2.b);
        }

        c_2 retryScheduler = q;
        com.ironsource.mediationsdk.adunit.c.b.a_2 state = retryScheduler.a;
        if (state.a == com.ironsource.mediationsdk.adunit.c.b.a_2.a_3.c) {
            retryScheduler.b(state.b);
        }

        if (t.a == IronSource.AD_UNIT.INTERSTITIAL) {
            B.a().d();
        } else if (t.a == IronSource.AD_UNIT.REWARDED_VIDEO) {
            aa.a().c();
        } else {
            IronLog.INTERNAL.warning(StringDecryptor.decrypt("") + t.a);
        }
    }

    /**
     * Relays only for rewarded video, to aa.a().d(); an interstitial smash falls into the warning
     * branch.
     */
    @Override
    public final void d(com.ironsource.mediationsdk.adunit.d.a.a_2<?> smash) {
        IronLog.INTERNAL.verbose(d(smash.l()));
        if (t.a == IronSource.AD_UNIT.REWARDED_VIDEO) {
            aa.a().d();
        } else {
            IronLog.INTERNAL.warning(StringDecryptor.decrypt("") + t.a);
        }
    }

    /**
     * Same pattern as d(smash), but the call goes to aa.a().e().
     */
    @Override
    public final void e(com.ironsource.mediationsdk.adunit.d.a.a_2<?> smash) {
        IronLog.INTERNAL.verbose(d(smash.l()));
        if (t.a == IronSource.AD_UNIT.REWARDED_VIDEO) {
            aa.a().e();
        } else {
            IronLog.INTERNAL.warning(StringDecryptor.decrypt("") + t.a);
        }
    }
}
