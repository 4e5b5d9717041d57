/*
 * Shows an ad of type com.applovin.impl.a.a_2 and reports its click, pause, resume, progress and
 * close moments as tracker sets and through the session object from G.c(). At construction, the
 * trackers for event d of kind k.a are collected into H. After the views are shown, a task on A
 * runs every second: it moves due trackers out of H, fires them, and calls G.c() progress methods
 * by percentage band. Every event passes through the a(...) overloads, which resolve it to
 * trackers with G.a and hand them to l.a with the current position.
 */
package com.applovin.impl.adview.activity.b;

import android.app.Activity;
import android.graphics.PointF;
import android.net.Uri;
import android.view.ViewGroup;

import com.applovin.impl.a.j;
import com.applovin.impl.a.k;
import com.applovin.impl.a.l;
import com.applovin.impl.sdk.n;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.impl.sdk.w;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.beldetec.vpn.StringDecryptor;
import com.iab.omid.library.applovin.adsession.FriendlyObstructionPurpose;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class c_2 extends e {

    /**
     * The ad is cast once in the constructor, so passing any other subtype of e throws
     * ClassCastException there.
     */
    private final com.applovin.impl.a.a_2 G;

    /**
     * Pending tracker events that haven't fired.
     */
    private final Set<j> H = new HashSet<>();

    public c_2(com.applovin.impl.sdk.ad.e ad, Activity activity, n sdk,
                                 AppLovinAdClickListener clickListener,
                                 AppLovinAdDisplayListener displayListener, AppLovinAdVideoPlaybackListener videoListener) {
        super(ad, activity, sdk, clickListener, displayListener, videoListener);
        G = (com.applovin.impl.a.a_2) ad;

        H.addAll(G.a(com.applovin.impl.a.a_2.c_2.d, k.a));

        a(com.applovin.impl.a.a_2.c_2.a);
        a(com.applovin.impl.a.a_2.c_2.d, StringDecryptor.decrypt(""));

        G.c().d();
    }

    /**
     * Fires pending tracker events if the ad is ready.
     */
    private void D() {
        // Nothing fires while q() is false or while H is empty.
        if (q() && !H.isEmpty()) {
            if (w.a()) {
                c.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + H.size() + StringDecryptor.decrypt(""));
            }

            a(H);
        }
    }

    /**
     * Convenience method for tracking ad events.
     */
    private void a(com.applovin.impl.a.a_2.c_2 event) {
        // Every overload ends in a(event, message, params); the shorter ones fill in a default
        // message and f.a as the parameters.
        a(event, com.applovin.impl.a.f.a);
    }

    private void a(com.applovin.impl.a.a_2.c_2 event, com.applovin.impl.a.f additionalParams) {
        a(event, "", additionalParams);
    }

    private void a(com.applovin.impl.a.a_2.c_2 event, String message) {
        a(event, message, com.applovin.impl.a.f.a);
    }

    private void a(com.applovin.impl.a.a_2.c_2 event, String message, com.applovin.impl.a.f additionalParams) {
        Set<j> trackingEvents = G.a(event, message);

        a(trackingEvents, additionalParams);
    }

    private void a(Set<j> trackerEvents) {
        a(trackerEvents, com.applovin.impl.a.f.a);
    }

    private void a(Set<j> trackerEvents, com.applovin.impl.a.f additionalParams) {
        // Null or empty sets are ignored, so callers need not check what G.a returned.
        if (trackerEvents != null && !trackerEvents.isEmpty()) {
            // Get the seconds that has elapsed
            long playedSeconds = TimeUnit.MILLISECONDS.toSeconds(u.getCurrentPosition());

            // The position is truncated to whole seconds, so 12900 ms gives 12. When G.n() is
            // null, l.a receives a null URI.
            com.applovin.impl.a.n tracker = G.n();
            Uri trackerUri = tracker != null ? tracker.a() : null;

            if (w.a()) {
                c.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + trackerEvents.size() + StringDecryptor.decrypt("") + trackerEvents);
            }

            l.a(trackerEvents, playedSeconds, trackerUri, additionalParams, b);
        }
    }

    @Override
    public void a(PointF pointF) {
        // The click event and G.c().o() run before super.a handles the click point.
        a(com.applovin.impl.a.a_2.c_2.b);
        G.c().o();
        super.a(pointF);
    }

    @Override
    public void a(ViewGroup container2) {
        super.a(container2);

        // Fires pending tracker events as playback progresses.
        A.a(StringDecryptor.decrypt(""), TimeUnit.SECONDS.toMillis(1), new com.applovin.impl.adview.j.a_2() {
            @Override
            public void a() {
                // Let's calculate our progress
                long currentVideoPlaybackMillis = u.getDuration() - u.getCurrentPosition();
                long totalPlaybackMillis = C - currentVideoPlaybackMillis;

                long videoPlaytimeSeconds = TimeUnit.MILLISECONDS.toSeconds(totalPlaybackMillis);
                int videoPercentViewed = C();

                Set<j> thisPassPendingTrackers = new HashSet<>();
                // Looping over a copy lets due trackers be removed from H inside the loop without
                // a ConcurrentModificationException, so each tracker fires at most once on this
                // path.
                Set<j> pendingTrackingEventsClone = new HashSet<>(H);

                // Let's try to see if any of our trackers need to be fired.
                for (j trackerEvent : pendingTrackingEventsClone) {
                    if (trackerEvent.a(videoPlaytimeSeconds, videoPercentViewed)) {
                        thisPassPendingTrackers.add(trackerEvent);
                        H.remove(trackerEvent);
                    }
                }

                // Fire the due tracker events.
                c_2.this.a(thisPassPendingTrackers);

                // The bands are checked on every tick, so f(), g() or h() is called again on each
                // tick while the percentage stays within 25–49, 50–74 or 75 and up. Below 25,
                // nothing is called.
                if (videoPercentViewed >= 25 && videoPercentViewed < 50) {
                    G.c().f();
                } else if (videoPercentViewed >= 50 && videoPercentViewed < 75) {
                    G.c().g();
                } else if (videoPercentViewed >= 75) {
                    G.c().h();
                }
            }

            @Override
            public boolean b() {
                // On each tick, b() reports !E to A.
                return !E;
            }
        });

        // Register views
        List<com.applovin.impl.sdk.a.d> obstructions = new ArrayList<>();

        // Each non-null view is added with its purpose: v and z as OTHER, w_4 as CLOSE_AD, and x
        // and y as VIDEO_CONTROLS. The list and t then go to G.c().a.
        if (v != null) {
            com.applovin.impl.sdk.a.d obstruction = new com.applovin.impl.sdk.a.d(v, FriendlyObstructionPurpose.OTHER, StringDecryptor.decrypt(""));
            obstructions.add(obstruction);
        }

        if (w_4 != null) {
            com.applovin.impl.sdk.a.d obstruction = new com.applovin.impl.sdk.a.d(w_4, FriendlyObstructionPurpose.CLOSE_AD, StringDecryptor.decrypt(""));
            obstructions.add(obstruction);
        }

        if (z != null) {
            com.applovin.impl.sdk.a.d obstruction = new com.applovin.impl.sdk.a.d(z, FriendlyObstructionPurpose.OTHER, StringDecryptor.decrypt(""));
            obstructions.add(obstruction);
        }

        if (x != null) {
            com.applovin.impl.sdk.a.d obstruction = new com.applovin.impl.sdk.a.d(x, FriendlyObstructionPurpose.VIDEO_CONTROLS, StringDecryptor.decrypt(""));
            obstructions.add(obstruction);
        }

        if (y != null) {
            com.applovin.impl.sdk.a.d obstruction = new com.applovin.impl.sdk.a.d(y, FriendlyObstructionPurpose.VIDEO_CONTROLS, StringDecryptor.decrypt(""));
            obstructions.add(obstruction);
        }

        G.c().a(t, obstructions);
    }

    @Override
    public void c() {
        a(com.applovin.impl.a.a_2.c_2.d, StringDecryptor.decrypt(""));
        G.c().n();
        super.c();
    }

    @Override
    protected void c(long time) {
        super.c(time);
        // The time is passed to G.c().a in whole seconds, together with whether the video starts
        // muted.
        G.c().a(TimeUnit.MILLISECONDS.toSeconds(time), Utils.isVideoMutedInitially(b));
    }

    @Override
    public void c(String webviewTitle) {
        // Fires event f with the f.m parameters and passes the title to G.c() before the
        // superclass handles it.
        a(com.applovin.impl.a.a_2.c_2.f, com.applovin.impl.a.f.m);
        G.c().a(webviewTitle);
        super.c(webviewTitle);
    }

    @Override
    public void d() {
        a((ViewGroup) null);
    }

    @Override
    public void e() {
        // A.c() runs before super.e().
        A.c();
        super.e();
    }

    @Override
    public void f() {
        super.f();
        // f() and g() both let the superclass run first, then fire event e when E is true and
        // event d otherwise.
        a(E ? com.applovin.impl.a.a_2.c_2.e : com.applovin.impl.a.a_2.c_2.d,
                StringDecryptor.decrypt(""));
        G.c().k();
    }

    @Override
    public void g() {
        super.g();
        a(E ? com.applovin.impl.a.a_2.c_2.e : com.applovin.impl.a.a_2.c_2.d,
                StringDecryptor.decrypt(""));
        G.c().j();
    }

    @Override
    public void h() {
        // Events d and e are both fired and G.c().e() is called before super.h() runs.
        if (G != null) {
            a(com.applovin.impl.a.a_2.c_2.d, StringDecryptor.decrypt(""));
            a(com.applovin.impl.a.a_2.c_2.e, StringDecryptor.decrypt(""));

            G.c().e();
        }

        super.h();
    }

    @Override
    protected void t() {
        // A non-negative aa() is used directly as milliseconds. Otherwise the base is m().b()
        // seconds when positive, else C milliseconds when positive. When ac() is true, s() seconds
        // are added, and the total is scaled by ab() percent. For example, m().b() of 10 plus s()
        // of 5 gives 15000 ms, and ab() of 40 turns that into 6000 ms.
        if (G.aa() >= 0 || G.ab() >= 0) {
            long minVideoDurationMillis = 0l;

            if (G.aa() >= 0) {
                minVideoDurationMillis = G.aa();
            } else {
                com.applovin.impl.a.a_2 ad = G;

                com.applovin.impl.a.m trackers = ad.m();

                if (trackers != null && trackers.b() > 0) {
                    long offsetSeconds = trackers.b();
                    minVideoDurationMillis += TimeUnit.SECONDS.toMillis(offsetSeconds);
                } else {
                    if (C > 0) {
                        minVideoDurationMillis += C;
                    }
                }

                if (ad.ac()) {
                    int buffer = (int) ad.s();

                    if (buffer > 0) {
                        minVideoDurationMillis += TimeUnit.SECONDS.toMillis(buffer);
                    }
                }

                minVideoDurationMillis *= (G.ab() / 100.0);
            }

            b(minVideoDurationMillis);
        }
    }

    @Override
    protected void u() {
        super.u();

        com.applovin.impl.a.a_2 ad = G;

        if (ad != null) {
            // u() and v() let the superclass run first and then call G.c().l() or G.c().m()
            // respectively.
            ad.c().l();
        }
    }

    @Override
    protected void v() {
        super.v();

        com.applovin.impl.a.a_2 ad = G;

        if (ad != null) {
            ad.c().m();
        }
    }

    @Override
    public void w() {
        super.w();

        // The message passed with event d depends on B, and B itself is then passed to G.c().a.
        a(com.applovin.impl.a.a_2.c_2.d, StringDecryptor.decrypt(B ? "" : ""));

        G.c().a(B);
    }

    @Override
    public void x() {
        // Pending trackers are handed to D() first, whichever branch follows.
        D();

        // When l.c(G) is true and E is false, this fires event e, calls G.c().i(), registers f_3
        // as a CLOSE_AD obstruction and then runs super.x(). When E is true, nothing more happens.
        // When l.c(G) is false, control goes straight to h().
        if (l.c(G)) {

            if (!E) {
                a(com.applovin.impl.a.a_2.c_2.e, StringDecryptor.decrypt(""));
                G.c().i();

                // Register the ad view as obstruction now.
                com.applovin.impl.sdk.a.b_2 adSessionTracker = G.c();
                adSessionTracker.a(f_3, Collections.singletonList(new com.applovin.impl.sdk.a.d
                        (f_3, FriendlyObstructionPurpose.CLOSE_AD, StringDecryptor.decrypt(""))));

                super.x();
            }
        } else {
            if (w.a()) {
                c.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            }

            h();
        }
    }

}
