/*
 * Tracks playback of a video ad whose ad object must be an a_2, sending event sets through l.a as
 * the video starts, is clicked, pauses, resumes, fails, mutes, skips, completes or is dismissed.
 * Every event path runs through the a(...) overload chain, which resolves the events with
 * D.a(event, param) and posts them with the current playback second and the URI from D.n().
 * a(ViewGroup) starts a one-second check that fires and removes entries of E once their progress
 * condition holds, and it registers the overlay views as friendly obstructions. x() sends whatever
 * is left in E through z() before it decides between completing and dismissing.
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

/**
 * Controller for fullscreen video display.
 */
public class d extends f
{
    /**
     * Progress events still waiting to fire; filled once in the constructor and shrunk by the
     * one-second check as each entry's condition passes.
     */
    private final Set<j> E = new HashSet<j>();
    /**
     * The ad passed to super, cast once so that the event lookups and D.c() calls need no further
     * casts.
     */
    private final com.applovin.impl.a.a_2 D;

    public d(final com.applovin.impl.sdk.ad.e appLovinAd, final Activity activity, final n sdk, final AppLovinAdClickListener adClickListener,
             final AppLovinAdDisplayListener adDisplayListener, final AppLovinAdVideoPlaybackListener videoPlayListener)
    {
        super( appLovinAd, activity, sdk, adClickListener, adDisplayListener, videoPlayListener );

        // An ad that is not an a_2 throws ClassCastException here, so this controller only works
        // with such ads.
        D = (com.applovin.impl.a.a_2) appLovinAd;

        // Events of category d that match k.a are kept back for the timer rather than sent now.
        E.addAll( D.a( com.applovin.impl.a.a_2.c_2.d, k.a ) );
        a( com.applovin.impl.a.a_2.c_2.a );
        a( com.applovin.impl.a.a_2.c_2.d, StringDecryptor.decrypt( "" ) );

        // Runs after the category a and d events above have been handed to l.a.
        D.c().d();
    }

    /**
     * Convenience overloads: a missing type defaults to f.a and a missing parameter to "", and all
     * of them end in the four-argument form.
     */
    private void a(final com.applovin.impl.a.a_2.c_2 event)
    {
        a( event, com.applovin.impl.a.f.a );
    }
    private void a(final com.applovin.impl.a.a_2.c_2 event, final com.applovin.impl.a.f adType)
    {
        a( event, "", adType );
    }
    private void a(final com.applovin.impl.a.a_2.c_2 event, final String eventParam)
    {
        a( event, eventParam, com.applovin.impl.a.f.a );
    }
    private void a(final com.applovin.impl.a.a_2.c_2 event, final String eventParam, final com.applovin.impl.a.f adType)
    {
        a( D.a( event, eventParam ), adType );
    }

    private void a(Set<j> events)
    {
        a( events, com.applovin.impl.a.f.a );
    }

    /**
     * A null or empty set does nothing. The second is truncated, so a position of 12,750 ms is
     * reported as 12; uri stays null when D.n() returns null.
     */
    private void a(Set<j> events, com.applovin.impl.a.f adType)
    {
        if ( events != null && !events.isEmpty() )
        {
            final long seconds = TimeUnit.MILLISECONDS.toSeconds( t.getCurrentPosition() );
            final com.applovin.impl.a.n postbackService = D.n();
            final Uri uri = postbackService != null ? postbackService.a() : null;
            if ( w.a() )
            {
                c.b( StringDecryptor.decrypt( "" ),
                        StringDecryptor.decrypt( "" ) + events.size() + StringDecryptor.decrypt( "" ) + events );
            }

            l.a( events, seconds, uri, adType, b );
        }
    }

    /**
     * Sends every still-pending progress event when q() holds. E is not emptied here, so each call
     * sends the same remaining set.
     */
    private void z()
    {
        if ( q() && !E.isEmpty() )
        {
            if ( w.a() )
                c.d( StringDecryptor.decrypt( "" ), StringDecryptor.decrypt( "" ) + E.size() + StringDecryptor.decrypt( "" ) );

            a( E );
        }
    }

    @Override
    public void a(final PointF clickPoint)
    {
        // The click events are sent and D.c().o() is called before super handles the click.
        a( com.applovin.impl.a.a_2.c_2.b );
        D.c().o();
        super.a( clickPoint );
    }

    @Override
    public void a(ViewGroup parentView)
    {
        super.a( parentView );

        // z.a gets a one-second interval and a callback whose b() turns false once C is set.
        z.a( StringDecryptor.decrypt( "" ), TimeUnit.SECONDS.toMillis( 1 ), new com.applovin.impl.adview.j.a_2()
        {
            @Override
            public void a()
            {
                // Example: duration 30,000 ms and position 12,000 ms leave 18,000 ms; with B at
                // 30,000 the played time is 12,000 ms, or 12 seconds.
                final long remainingTime = d.this.t.getDuration() - d.this.t.getCurrentPosition();
                final long playedSeconds = TimeUnit.MILLISECONDS.toSeconds( d.this.B - remainingTime );
                final int watchedPercent = d.this.y();

                final Set<j> firedEvents = new HashSet<j>();

                // The loop walks a copy because it removes entries from E, which would otherwise
                // throw ConcurrentModificationException.
                for ( final j event : new HashSet<j>( d.this.E ) )
                {
                    if ( event.a( playedSeconds, watchedPercent ) )
                    {
                        firedEvents.add( event );
                        d.this.E.remove( event );
                    }
                }

                // An empty firedEvents set is ignored by a(Set).
                d.this.a( firedEvents );

                // Quartile bands: 25–49 calls f(), 50–74 calls g(), 75 and above calls h(). Below
                // 25 nothing is called, and every tick inside a band repeats the call, so 30%
                // calls f() on each tick.
                if ( watchedPercent >= 25 && watchedPercent < 50 )
                {
                    d.this.D.c().f();
                }
                else if ( watchedPercent >= 50 && watchedPercent < 75 )
                {
                    d.this.D.c().g();
                }
                else if ( watchedPercent >= 75 )
                {
                    d.this.D.c().h();
                }
            }

            @Override
            public boolean b()
            {
                return !d.this.C;
            }
        } );

        // Each non-null view is listed with its purpose: v as CLOSE_AD, w_4 and x as
        // VIDEO_CONTROLS, and u and y as OTHER.
        final List<com.applovin.impl.sdk.a.d> obstructions = new ArrayList<>();
        if ( u != null )
        {
            obstructions.add( new com.applovin.impl.sdk.a.d( u, FriendlyObstructionPurpose.OTHER, StringDecryptor.decrypt( "" ) ) );
        }
        if ( v != null )
        {
            obstructions.add( new com.applovin.impl.sdk.a.d( v, FriendlyObstructionPurpose.CLOSE_AD, StringDecryptor.decrypt( "" ) ) );
        }
        if ( y != null )
        {
            obstructions.add( new com.applovin.impl.sdk.a.d( y, FriendlyObstructionPurpose.OTHER, StringDecryptor.decrypt( "" ) ) );
        }
        if ( w_4 != null )
        {
            obstructions.add( new com.applovin.impl.sdk.a.d( w_4, FriendlyObstructionPurpose.VIDEO_CONTROLS, StringDecryptor.decrypt( "" ) ) );
        }
        if ( x != null )
        {
            obstructions.add( new com.applovin.impl.sdk.a.d( x, FriendlyObstructionPurpose.VIDEO_CONTROLS, StringDecryptor.decrypt( "" ) ) );
        }
        D.c().a( t, obstructions );
    }

    @Override
    public void c()
    {
        // Category d is sent with its parameter and D.c().n() is called before super.c() runs.
        a( com.applovin.impl.a.a_2.c_2.d, StringDecryptor.decrypt( "" ) );
        D.c().n();
        super.c();
    }

    @Override
    protected void c(long duration)
    {
        super.c( duration );
        // The duration arrives in milliseconds and is passed on in seconds, together with the
        // initial mute state read from b.
        D.c().a( TimeUnit.MILLISECONDS.toSeconds( duration ), Utils.isVideoMutedInitially( b ) );
    }

    @Override
    public void c(String message)
    {
        // Errors send category f with type f.m, pass the message to D.c().a, and then defer to
        // super.
        a( com.applovin.impl.a.a_2.c_2.f, com.applovin.impl.a.f.m );
        D.c().a( message );
        super.c( message );
    }

    @Override
    public void d()
    {
        // Reuses a(ViewGroup) with a null parent, so super.a also receives null.
        a( (ViewGroup) null );
    }

    @Override
    public void e()
    {
        // z.c() is called before super.e() runs.
        z.c();
        super.e();
    }

    @Override
    public void f()
    {
        super.f();
        // C chooses the category: e once it is set, otherwise d.
        a( C ? com.applovin.impl.a.a_2.c_2.e : com.applovin.impl.a.a_2.c_2.d, StringDecryptor.decrypt( "" ) );
        D.c().k();
    }

    @Override
    public void g()
    {
        super.g();
        a( C ? com.applovin.impl.a.a_2.c_2.e : com.applovin.impl.a.a_2.c_2.d, StringDecryptor.decrypt( "" ) );
        D.c().j();
    }

    @Override
    public void h()
    {
        // D can only be null if this runs before the constructor has assigned it, for example from
        // the superclass constructor.
        if ( D != null )
        {
            a( com.applovin.impl.a.a_2.c_2.d, StringDecryptor.decrypt( "" ) );
            a( com.applovin.impl.a.a_2.c_2.e, StringDecryptor.decrypt( "" ) );
            D.c().e();
        }
        super.h();
    }

    @Override
    protected void t()
    {
        // Nothing is scheduled unless aa() or ab() is non-negative. A non-negative aa() is the
        // delay itself. Otherwise the base is trackers.b() seconds or B, plus s() seconds when
        // ac() holds, and it is scaled by ab() percent. Example: no trackers, B of 30,000 ms, s()
        // of 5 and ab() of 50 give 35,000 × 0.5 = 17,500 ms.
        if ( D.aa() >= 0 || D.ab() >= 0 )
        {
            final long renderDelayMillis;

            if ( D.aa() >= 0 )
            {
                // Show after a fixed delay
                renderDelayMillis = D.aa();
            }
            else
            {
                final com.applovin.impl.a.a_2 appLovinAd = D;
                long delayMillis = 0;
                final com.applovin.impl.a.m trackers = appLovinAd.m();

                if ( trackers != null && trackers.b() > 0 )
                {
                    // Convert seconds to milliseconds
                    delayMillis += TimeUnit.SECONDS.toMillis( trackers.b() );
                }
                // Show after video completes
                else if ( B > 0 )
                {
                    delayMillis += B;
                }

                // Delay render event if needed
                if ( D.ac() )
                {
                    // The cast to int drops any fraction of s().
                    final int viewDelaySeconds = (int) D.s();

                    if ( viewDelaySeconds > 0 )
                    {
                        delayMillis += TimeUnit.SECONDS.toMillis( viewDelaySeconds );
                    }
                }

                // Show after a percentage of the ad
                final double displayPercentage = D.ab() / 100.0;
                // The cast drops fractional milliseconds; in this branch ab() is non-negative
                // because aa() was negative.
                renderDelayMillis = (long) ( delayMillis * displayPercentage );
            }

            b( renderDelayMillis );
        }
    }

    @Override
    protected void u()
    {
        // super runs first, and D.c().l() is called only when D is set.
        super.u();
        final com.applovin.impl.a.a_2 appLovinAd = D;
        if ( appLovinAd != null )
        {
            appLovinAd.c().l();
        }
    }

    @Override
    protected void v()
    {
        // super runs first, and D.c().m() is called only when D is set.
        super.v();
        final com.applovin.impl.a.a_2 appLovinAd = D;
        if ( appLovinAd != null )
        {
            appLovinAd.c().m();
        }
    }

    @Override
    public void w()
    {
        super.w();
        // The event parameter depends on A, and A is also passed to D.c().a.
        a( com.applovin.impl.a.a_2.c_2.d, StringDecryptor.decrypt( A ? "" : "" ) );
        D.c().a( A );
    }

    @Override
    public void x()
    {
        // Pending progress events are sent first, whichever branch follows.
        z();

        if ( l.c( D ) )
        {

            // Once C is set, nothing happens after the flush: no completion events are sent and
            // super.x() does not run.
            if ( !C )
            {
                a( com.applovin.impl.a.a_2.c_2.e, StringDecryptor.decrypt( "" ) );
                D.c().i();
                final com.applovin.impl.sdk.a.b_2 adSessionStatsTracker = D.c();
                // f_3 is registered as a CLOSE_AD obstruction before super.x() runs.
                adSessionStatsTracker.a( f_3, Collections.singletonList( new com.applovin.impl.sdk.a.d( f_3, FriendlyObstructionPurpose.CLOSE_AD, StringDecryptor.decrypt( "" ) ) ) );

                super.x();
            }
        }
        else
        {
            if ( w.a() )
            {
                c.b( StringDecryptor.decrypt( "" ), StringDecryptor.decrypt( "" ) );
            }

            // When l.c(D) fails, the ad is dismissed through h(), which sends categories d and e.
            h();
        }
    }
}
