/*
 * Controls an ad rendered in f_3, wiring an optional close button u, an optional mute button v and
 * an optional indicator w_4 to one click listener. The constructor decides which of the three
 * views exist; a(ViewGroup) lays them out through t, registers this object as the controller's
 * listener, renders the ad and schedules the close countdown and the obstruction registration.
 * Controller callbacks feed the state: a(double) stores the duration and calls t(), b(double)
 * stores the percent, a_() calls v() and b() calls u(). Timestamps in E and D record when the
 * close button appeared and how long it took to be used, and l() reports them on dismissal. A and
 * B make v() and x() act at most once.
 */
package com.applovin.impl.adview.activity.b;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.net.Uri;
import android.os.StrictMode;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.applovin.impl.adview.m;
import com.applovin.impl.sdk.e.y;
import com.applovin.impl.sdk.n;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.impl.sdk.w;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.R;
import com.beldetec.vpn.StringDecryptor;
import com.iab.omid.library.applovin.adsession.FriendlyObstructionPurpose;

import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class g extends com.applovin.impl.adview.activity.b.a_2 implements com.applovin.impl.adview.g
{
    /**
     * Field initializers run after super(), so a, e_3 and b are already set when this is built.
     */
    private final com.applovin.impl.adview.activity.a.d t = new com.applovin.impl.adview.activity.a.d( a, e_3, b );

    /**
     * Read once from a.f(); it decides whether w_4 exists and is passed to super in l().
     */
    private final boolean x;

    private final com.applovin.impl.adview.a_2 w_4;
    private final m u;
    private final ImageView v;
    /**
     * Last percent from b(double); q() compares it with a.N(), and l() reports it truncated.
     */
    private double y;
    /**
     * Duration in seconds from a(double), used by t().
     */
    private double z;
    private long E;
    /**
     * -2 until the countdown's runnable runs, -1 after it runs, and the elapsed milliseconds once
     * u() runs.
     */
    private long D;

    /**
     * A guards v(); B guards x(). Neither is ever reset, so each body runs at most once.
     */
    private AtomicBoolean A;
    private AtomicBoolean B;
    /**
     * Current mute state; starts from the initial setting and is flipped by w().
     */
    private boolean C;

    /**
     * Creates a new instance.
     *
     * @param appLovinAd The ad to display.
     * @param activity   The activity for the ad to display in.
     * @param sdk        The SDK instance.
     */
    public g(final com.applovin.impl.sdk.ad.e appLovinAd, final Activity activity, final n sdk, final AppLovinAdClickListener adClickListener,
             final AppLovinAdDisplayListener adDisplayListener, final AppLovinAdVideoPlaybackListener videoPlayListener)
    {
        super( appLovinAd, activity, sdk, adClickListener, adDisplayListener, videoPlayListener );
        x = a.f();
        A = new AtomicBoolean();
        B = new AtomicBoolean();
        C = Utils.isVideoMutedInitially( b );
        // -2 marks that the close countdown has not finished; E stays 0 until it does.
        D = -2;
        E = 0;

        a_2 clickHandler = new a_2();

        // The close button is only created when a close delay is set
        if ( appLovinAd.q() >= 0 )
        {
            u = new m( appLovinAd.w(), activity );
            u.setVisibility( View.GONE );
            u.setOnClickListener( clickHandler );
        }
        else
        {
            u = null;
        }

        // a(C, sdk) decides from the settings and the mute state whether v exists; the click
        // listener and d() both expect v to be non-null only in that case.
        if ( a( C, sdk ) )
        {
            v = new ImageView( activity );
            v.setScaleType( ImageView.ScaleType.FIT_CENTER );
            v.setClickable( true );
            v.setOnClickListener( clickHandler );

            // Set the initial icon
            d( C );
        }
        else
        {
            v = null;
        }

        if ( x )
        {
            w_4 = new com.applovin.impl.adview.a_2( activity,
                    (int) sdk.a( com.applovin.impl.sdk.c.b_2.cC ),
                    android.R.attr.progressBarStyleLarge );
            w_4.setColor( Color.parseColor( StringDecryptor.decrypt( "" ) ) );
            w_4.setBackgroundColor( Color.parseColor( StringDecryptor.decrypt( "" ) ) );
            w_4.setVisibility( View.GONE );
        }
        else
        {
            w_4 = null;
        }
    }

    /**
     * Returns false when cr is off, true when cs is off, true when initially muted, and otherwise
     * the value of cu.
     */
    private static boolean a(final boolean isInitiallyMuted, final n sdk)
    {
        if ( !sdk.a( com.applovin.impl.sdk.c.b_2.cr ) )
        {
            return false;
        }

        final boolean shouldAlwaysShow = sdk.a( com.applovin.impl.sdk.c.b_2.cs );
        if ( !shouldAlwaysShow )
        {
            return true;
        }

        if ( isInitiallyMuted )
        {
            return true;
        }

        return sdk.a( com.applovin.impl.sdk.c.b_2.cu );
    }

    private void d(final boolean isMuted)
    {
        if ( com.applovin.impl.sdk.utils.g.d() )
        {
            // The cast throws ClassCastException if the resource is not an AnimatedVectorDrawable;
            // a null drawable falls through to the URI path.
            AnimatedVectorDrawable drawable = (AnimatedVectorDrawable) e_3.getDrawable( isMuted ? R.drawable.unmute_to_mute : R.drawable.mute_to_unmute );
            if ( drawable != null )
            {
                v.setScaleType( ImageView.ScaleType.FIT_XY );
                v.setImageDrawable( drawable );
                drawable.start();
                return;
            }
        }

        // Fallback to setting URI directly
        final Uri imageUri = isMuted ? a.aA() : a.aB();

        // Update mute button resource, temporarily allowing disk reads
        final StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
        v.setImageURI( imageUri );
        // The previous policy is restored right away, so the relaxed disk reads cover only
        // setImageURI.
        StrictMode.setThreadPolicy( threadPolicy );
    }

    //
    // Helpers
    //

    private void x()
    {
        // Called from a(double) and from the task scheduled at a.r(); whichever comes first starts
        // the countdown, and later calls do nothing.
        if ( B.compareAndSet( false, true ) )
        {
            a( u, a.q(), new Runnable()
            {
                @Override
                public void run()
                {
                    // After a.q() the runnable sets D to -1 and stores the moment in E, so u() can
                    // measure from it.
                    D = -1;
                    E = SystemClock.elapsedRealtime();
                }
            } );
        }
    }

    @Override
    public void a(long videoPositionMs)
    {
    }

    @Override
    public void a()
    {
        if ( w.a() )
        {
            c.b( StringDecryptor.decrypt( "" ), StringDecryptor.decrypt( "" ) );
        }
    }

    @Override
    public void a(final double videoDurationSeconds)
    {
        b( StringDecryptor.decrypt( "" ) + C + StringDecryptor.decrypt( "" ) );

        if ( w_4 != null )
        {
            w_4.b();
        }

        // Start the close button timer
        if ( u != null )
        {
            x();
        }

        // f_3's controller is told that playback started.
        f_3.getController().m();

        z = videoDurationSeconds;

        // The render delay is computed only after z holds the duration.
        t();

        if ( a.ak() )
        {
            q.a( a, null );
        }
    }

    @Override
    public void a(final ViewGroup rootView)
    {
        // t places v, u, g_3, w_4 and f_3 into rootView.
        t.a( v, u, g_3, w_4, f_3, rootView );

        f_3.getController().a( this );

        a( false );

        if ( w_4 != null )
        {
            w_4.a();
        }

        f_3.renderAd( a );

        if ( u != null )
        {
            // The countdown starts after a.r() even if a(double) never arrives.
            b.S().a( new y( b, new Runnable()
            {
                @Override
                public void run()
                {
                    x();
                }
            } ), com.applovin.impl.sdk.e.n.a_2.a, a.r(), true );
        }

        // Register the OMID obstructions known at this point after a short delay
        b.S()
                .a(
                        new y( b, new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                final m skipButton = g.this.g_3;
                                final com.applovin.impl.sdk.a.b_2 adSessionStatsTracker = a.o();

                                // With no g_3, f_3 is registered with no obstructions.
                                if ( skipButton != null )
                                {
                                    adSessionStatsTracker.a( f_3, Collections.singletonList( new com.applovin.impl.sdk.a.d( g.this.g_3, FriendlyObstructionPurpose.CLOSE_AD, StringDecryptor.decrypt( "" ) ) ) );
                                }
                                else
                                {
                                    adSessionStatsTracker.a( f_3 );
                                }
                            }
                        } ),
                        com.applovin.impl.sdk.e.n.a_2.a, 500 );

        // The mute state is handed to super once setup is done.
        super.b( C );
    }

    @Override
    public void a_()
    {
        v();
    }

    @Override
    public void b()
    {
        if ( w.a() )
            c.b( StringDecryptor.decrypt( "" ), StringDecryptor.decrypt( "" ) );
        u();
    }

    @Override
    public void b(double percent)
    {
        // The value is kept without bounds checks, so q() sees it as reported.
        y = percent;
    }

    @Override
    public void b_()
    {
        if ( w_4 != null )
        {
            w_4.a();
        }
    }

    @Override
    public void c()
    {
        if ( w_4 != null )
        {
            w_4.b();
        }
    }

    @Override
    public void d()
    {
        a( (ViewGroup) null );
    }

    @Override
    public void e() { }

    @Override
    public void h()
    {
        // l() runs first so its report is sent before a.o().e() and super.h().
        l();
        a.o().e();
        super.h();
    }

    //
    // Dismissal
    //

    @Override
    protected void l()
    {
        // The percent is truncated, so 87.6 is reported as 87.
        super.a( (int) y, x, q(), D );
    }

    //
    // Internal Methods
    //

    @Override
    protected boolean q()
    {
        // Example: with a.N() at 95, a percent of 94.9 is false and 95 is true.
        return y >= a.N();
    }

    @Override
    protected boolean r()
    {
        // The close-button tap uses this to choose o() and q.b() over u().
        return s() && !q();
    }

    @Override
    protected void t()
    {
        // Same rule as the video controller, but the base is z truncated to whole seconds, plus
        // l() seconds when ac() holds, or s() seconds when l() is not positive. Example: z of
        // 30.9, l() of 0, s() of 5 and ab() of 20 give 35,000 × 0.2 = 7,000 ms.
        if ( a.aa() >= 0 || a.ab() >= 0 )
        {
            final long renderDelayMillis;

            if ( a.aa() >= 0 )
            {
                // Show after a fixed delay
                renderDelayMillis = a.aa();
            }
            else
            {
                // The cast throws ClassCastException when a is not an sdk.ad.a_2.
                final com.applovin.impl.sdk.ad.e expandAnimationAd = (com.applovin.impl.sdk.ad.a_2) a;
                long delayMillis = 0;

                if ( z > 0 )
                {
                    delayMillis += TimeUnit.SECONDS.toMillis( (long) z );
                }

                // Delay render event if needed
                if ( expandAnimationAd.ac() )
                {
                    final int viewDelaySeconds = (int) ( (com.applovin.impl.sdk.ad.a_2) a ).l();

                    if ( viewDelaySeconds > 0 )
                    {
                        delayMillis += TimeUnit.SECONDS.toMillis( viewDelaySeconds );
                    }
                    else
                    {
                        final int skipDelaySeconds = (int) expandAnimationAd.s();

                        if ( skipDelaySeconds > 0 )
                        {
                            delayMillis += TimeUnit.SECONDS.toMillis( skipDelaySeconds );
                        }
                    }
                }
                // Show after a percentage of the ad
                final double displayPercentage = a.ab() / 100.0;
                renderDelayMillis = (long) ( delayMillis * displayPercentage );
            }
            b( renderDelayMillis );
        }
    }

    public void u()
    {
        // Time elapsed since the close button was shown
        D = SystemClock.elapsedRealtime() - E;
        if ( w.a() ) c.b( StringDecryptor.decrypt( "" ), StringDecryptor.decrypt( "" ) + D + StringDecryptor.decrypt( "" ) );
        d_3.f();
        j_3++;
        // a.x() decides whether the tap dismisses through h() or goes on to v().
        if ( a.x() )
        {
            h();
        }
        else
        {
            v();
        }
    }

    public void v()
    {
        // Reached from a_() and from u(), but only the first call does anything.
        if ( A.compareAndSet( false, true ) )
        {
            if ( w.a() )
                c.b( StringDecryptor.decrypt( "" ), StringDecryptor.decrypt( "" ) );
            b( StringDecryptor.decrypt( "" ) );

            if ( u != null )
            {
                u.setVisibility( View.GONE );
            }
            if ( v != null )
            {
                v.setVisibility( View.GONE );
            }
            if ( w_4 != null )
            {
                w_4.b();
            }

            if ( g_3 != null )
            {
                // A non-negative a.s() shows g_3 after that delay and records the moment in i_3;
                // otherwise g_3 shows at once.
                if ( a.s() >= 0 )
                {
                    a( g_3, a.s(), new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            i_3 = SystemClock.elapsedRealtime();
                        }
                    } );
                }
                else
                {
                    g_3.setVisibility( View.VISIBLE );
                }
            }

            f_3.getController().n();
        }
    }


    protected void w()
    {
        // The state is flipped first, then the icon is updated and the new state is passed to a(C,
        // 0L).
        C = !C;
        b( StringDecryptor.decrypt( "" ) + C + StringDecryptor.decrypt( "" ) );
        d( C );
        a( C, 0L );
    }

    /**
     * Shared by u and v; a tap on any other view is only logged.
     */
    private class a_2 implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            if ( view == u )
            {
                if ( r() )
                {
                    o();
                    q.b();
                }
                else
                {
                    u();
                }
            }
            else if ( view == v )
            {
                w();
            }
            else if ( w.a() )
            {
                c.e( StringDecryptor.decrypt( "" ), StringDecryptor.decrypt( "" ) + view );
            }
        }
    }
}
