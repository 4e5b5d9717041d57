/*
 * Runs one full-screen ad inside a host activity. The constructor builds the ad view and wires
 * click and display listeners. It may also build an extra control view g_3, a receiver, a state
 * callback and an activity lifecycle callback, each registered with the SDK. The static factory
 * picks a concrete subclass from the ad's kind and video support, and falls back to a second
 * subclass when the first constructor throws. At the end, h() cancels pending posts, reports the
 * close, removes the registrations and then either finishes the activity or calls j(), which
 * destroys the view and drops the listeners and the activity. The atomic flags y and x keep the
 * hidden notice and the close tracking to one run each, while A, B and i_3 track the stages of
 * g_3.
 */
package com.applovin.impl.adview.activity.b;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.adview.m;
import com.applovin.impl.sdk.AppLovinBroadcastManager;
import com.applovin.impl.sdk.e.u;
import com.applovin.impl.sdk.e.y;
import com.applovin.impl.sdk.i;
import com.applovin.impl.sdk.utils.AppKilledService;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.impl.sdk.utils.j;
import com.applovin.impl.sdk.utils.n;
import com.applovin.impl.sdk.utils.p;
import com.applovin.impl.sdk.w;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdType;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import static com.beldetec.vpn.StringDecryptor.decrypt;

/**
 * Base presenter for full-screen ads. Subclasses render the ad content.
 */
public abstract class a_2 implements com.applovin.impl.sdk.b.b_2.a_2
{
    protected final com.applovin.impl.sdk.ad.e a;
    protected final com.applovin.impl.sdk.n b;
    protected final w c;
    protected final com.applovin.impl.sdk.b.b_2 q;
    protected final com.applovin.impl.sdk.d.d d_3;
    protected Activity e_3;

    protected AppLovinAdView f_3;

    protected AppLovinAdClickListener n_2;
    protected AppLovinAdDisplayListener o;
    protected AppLovinAdVideoPlaybackListener p_2;

    // Timer that shows the close button
    protected n s;

    /**
     * Main-looper handler that a(Runnable, long) posts through, so h() can drop every pending
     * delayed post at once with removeCallbacksAndMessages(null).
     */
    private final Handler t = new Handler( Looper.getMainLooper() );
    /**
     * Creation time on the elapsed-realtime clock; a(int, boolean, boolean, long) subtracts it to
     * get how long the ad was active.
     */
    protected final long h = SystemClock.elapsedRealtime();

    // Set once the ad has been reported as hidden
    private final AtomicBoolean y = new AtomicBoolean();
    // Set once the close of the ad has been tracked
    private final AtomicBoolean x = new AtomicBoolean();
    /**
     * Start time of the current g_3 stage; -1 until the reshow callback in onClick first sets it,
     * and a(int, boolean, boolean, long) then reports -1 as the stage time.
     */
    protected long i_3 = -1;
    /**
     * Number of accepted clicks on g_3, used as the index into the ad's duration and icon lists.
     */
    private int A = 0;
    /**
     * Elapsed milliseconds of each finished g_3 stage, appended on every click that moves to a
     * next stage and passed to the close tracking.
     */
    private final ArrayList<Long> B = new ArrayList<>();

    protected final m g_3;

    private final AppLovinBroadcastManager.Receiver v;
    private final i.a_2 w_3;
    private final com.applovin.impl.sdk.utils.a_2 u;

    /**
     * Counters included in the text onClick sends; k_2 grows by one per ad click, while j_3 is
     * only read here.
     */
    protected int j_3 = 0;
    protected int k_2 = 0;
    /**
     * Last state given to the state callback; it starts at i.a, and both the close tracking and
     * the next callback read it.
     */
    protected int l_2 = i.a;
    protected n r;
    /**
     * Becomes true once a state callback arrives while l_2 already differs from i.a, and is passed
     * to the close tracking.
     */
    protected boolean m;
    /**
     * Time of the last g() call, which f() subtracts to get the time reported to d_3.d.
     */
    private long z;

    a_2(final com.applovin.impl.sdk.ad.e ad, Activity activity, final com.applovin.impl.sdk.n sdk, AppLovinAdClickListener clickListener, AppLovinAdDisplayListener displayListener, AppLovinAdVideoPlaybackListener videoListener)
    {
        this.a = ad;
        this.b = sdk;
        this.c = sdk.A();
        this.e_3 = activity;
        this.n_2 = clickListener;
        this.o = displayListener;
        this.p_2 = videoListener;

        // This presenter registers itself as the listener of q, since the class implements that
        // helper's callback interface.
        this.q = new com.applovin.impl.sdk.b.b_2( activity, sdk );
        this.q.a( this );

        this.d_3 = new com.applovin.impl.sdk.d.d( ad, sdk );

        // One handler serves both as the ad view's click listener and as the click listener of
        // g_3.
        final b_2 clickHandler = new b_2();

        this.f_3 = new com.applovin.impl.adview.n( sdk.Y(), AppLovinAdSize.INTERSTITIAL, activity );
        this.f_3.setAdClickListener( clickHandler );
        this.f_3.setAdDisplayListener( new AppLovinAdDisplayListener()
        {
            @Override
            public void adDisplayed(AppLovinAd ad)
            {
                if ( w.a() )
                {
                    a_2.this.c.b( decrypt(""), decrypt("") );
                }
            }

            @Override
            public void adHidden(AppLovinAd ad)
            {
                if ( w.a() )
                {
                    a_2.this.c.b( decrypt(""), decrypt("") );
                }

                // A hidden event from the ad view runs the full dismissal in h(), not just a log
                // line.
                a_2.this.h();
            }
        } );

        final com.applovin.impl.adview.b_2 controller = f_3.getController();
        controller.a( d_3 );
        controller.s().setIsShownOutOfContext( ad.aj() );

        // The impression is tracked as soon as the presenter is built, before any show call.
        sdk.u().trackImpression( ad );

        List<Integer> durations = ad.t();
        // g_3 exists only when ad.s() is zero or more, or when the duration list is present;
        // otherwise it stays null and the g_3 branch of onClick never matches.
        if ( ad.s() >= 0 || durations != null )
        {
            g_3 = new m( ad.u(), activity );
            // Starts hidden; a(m, long, Runnable) shows it later.
            g_3.setVisibility( View.GONE );
            g_3.setOnClickListener( clickHandler );
        }
        else
        {
            g_3 = null;
        }

        // The receiver is registered only when setting cq is on; v stays null otherwise, so h()
        // skips its delayed unregister.
        if ( sdk.a( com.applovin.impl.sdk.c.b_2.cq ).booleanValue() )
        {
            v = new AppLovinBroadcastManager.Receiver()
            {
                @Override
                public void onReceive(Context context, Intent intent, Map<String, Object> extra)
                {
                    // The receiver tracks the event and then unregisters itself, so one
                    // registration reports at most once.
                    sdk.u().trackAppKilled( ad );
                    sdk.aj().unregisterReceiver( this );
                }
            };
            sdk.aj().registerReceiver( v, new IntentFilter( decrypt("") ) );
        }
        else
        {
            v = null;
        }

        // The state callback exists only when ad.ai() is true; h() removes it through w_3.
        if ( ad.ai() )
        {
            w_3 = new i.a_2()
            {
                @Override
                public void a(int state)
                {
                    if ( a_2.this.l_2 != i.a )
                    {
                        a_2.this.m = true;
                    }

                    final com.applovin.impl.adview.d webView = a_2.this.f_3.getController().s();

                    // Sends one text when i.a is true for the new state but was false for the
                    // previous one, and another text for state 2.
                    if ( i.a( state ) && !i.a( a_2.this.l_2 ) )
                    {
                        webView.a( decrypt("") );
                    }
                    else if ( state == 2 )
                    {
                        webView.a( decrypt("") );
                    }
                    // Saves the state so the next call compares against it, and so the close
                    // tracking reports the latest one.
                    a_2.this.l_2 = state;
                }
            };
            sdk.ai().a( w_3 );
        }
        else
        {
            w_3 = null;
        }

        // When setting eD is on, a new instance of the launcher activity dismisses the ad.
        if ( sdk.a( com.applovin.impl.sdk.c.b_2.eD ).booleanValue() )
        {
            com.applovin.impl.sdk.utils.a_2 lifecycleCallback = new com.applovin.impl.sdk.utils.a_2()
            {
                @Override
                public void onActivityCreated(final Activity activity, Bundle savedInstanceState)
                {
                    // Once y is set the ad has already been reported hidden, so later launcher
                    // starts are ignored.
                    if ( !a_2.this.y.get() )
                    {
                        String launcher = Utils.retrieveLauncherActivityFullyQualifiedName( activity.getApplicationContext() );
                        String className = activity.getClass().getName();
                        if ( className.equals( launcher ) )
                        {
                            // Dismiss the ad when the launcher activity is created again
                            AppLovinSdkUtils.runOnUiThread( new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    w.i( decrypt(""), decrypt("") );
                                    try
                                    {
                                        a_2.this.h();
                                    }
                                    catch ( Throwable th )
                                    {
                                        // If h() throws, m() still tries to report the ad hidden,
                                        // and any second failure is swallowed.
                                        w.c( decrypt(""), decrypt(""), th );
                                        try
                                        {
                                            a_2.this.m();
                                        }
                                        catch ( Throwable ignored )
                                        {
                                        }
                                    }
                                }
                            } );
                        }
                    }
                }
            };
            sdk.af().a( lifecycleCallback );
            this.u = lifecycleCallback;
        }
        else
        {
            this.u = null;
        }
    }

    protected abstract void t();

    /**
     * Checks that the ad's cached resources exist; throws or notifies the ad when some are missing.
     */
    protected void a(final boolean isOutOfContext)
    {
        // Collects the ad's cached resources that are missing for the given context; an empty list
        // means nothing is done.
        final List missingFiles = Utils.checkCachedResourcesExist( isOutOfContext, a, b, e_3 );
        if ( !missingFiles.isEmpty() )
        {
            // With setting eH on, missing resources stop the show by throwing an exception that
            // carries the list; otherwise a.a() is called on the ad and the show goes on.
            if ( b.a( com.applovin.impl.sdk.c.b_2.eH ).booleanValue() )
            {
                throw new IllegalStateException( decrypt("") + missingFiles );
            }
            else
            {
                a.a();
            }
        }
    }

    public interface a_3
    {
        void a(a_2 presenter);

        void a(String error, Throwable throwable);
    }

    /**
     * Creates the presenter suited to the ad and hands it, or the failure, to the callback.
     */
    public static void a(com.applovin.impl.sdk.ad.e ad, AppLovinAdClickListener clickListener, AppLovinAdDisplayListener displayListener, AppLovinAdVideoPlaybackListener videoListener, com.applovin.impl.sdk.n sdk, Activity activity, a_3 callback)
    {
        // True only when the ad reports aF() and the SDK's player eligibility check passes.
        boolean exoPlayerReady = ad.aF() && Utils.checkExoPlayerEligibility( sdk );

        a_2 presenter = null;
        String errorPrefix = null;
        Throwable error = null;
        // Ads of type com.applovin.impl.a.a_2 get c_2 or d, video ads get g, e or f, and all other
        // ads get b_2; the result is checked at the end.
        if ( ad instanceof com.applovin.impl.a.a_2 )
        {
            if ( exoPlayerReady )
            {
                try
                {
                    presenter = new c_2( ad, activity, sdk, clickListener, displayListener, videoListener );
                }
                catch ( Throwable th )
                {
                    if( w.a() )
                    {
                        sdk.A().a( decrypt(""), decrypt(""), th );
                    }

                    // Clears the shared eligibility flag after the first constructor fails, then
                    // retries with the other subclass.
                    Utils.isExoPlayerEligible = false;

                    try
                    {
                        presenter = new d( ad, activity, sdk, clickListener, displayListener, videoListener );
                    }
                    catch ( Throwable th2 )
                    {
                        error = th2;
                        errorPrefix = decrypt("");
                    }
                }
            }
            else
            {
                try
                {
                    presenter = new d( ad, activity, sdk, clickListener, displayListener, videoListener );
                }
                catch ( Throwable th )
                {
                    error = th;
                    errorPrefix = decrypt("");
                }
            }
        }
        else
        {
            // Example: a non-a_2 ad with a video URL, aJ() false and exoPlayerReady true tries e;
            // if e throws, the failure is logged, the flag is cleared, and f is built instead.
            if ( ad.hasVideoUrl() )
            {
                if (ad.aJ())
                {
                    try
                    {
                        presenter = new g( ad, activity, sdk, clickListener, displayListener, videoListener );
                    }
                    catch ( Throwable th )
                    {
                        error = th;
                        errorPrefix = decrypt("");
                    }
                }
                else
                {
                    if ( exoPlayerReady )
                    {
                        try
                        {
                            presenter = new e( ad, activity, sdk, clickListener, displayListener, videoListener );
                        }
                        catch ( Throwable th )
                        {
                            if( w.a() )
                            {
                                sdk.A().a( decrypt(""), decrypt(""), th );
                            }

                            Utils.isExoPlayerEligible = false;

                            try
                            {
                                presenter = new f( ad, activity, sdk, clickListener, displayListener, videoListener );
                            }
                            catch ( Throwable th2 )
                            {
                                error = th2;
                                errorPrefix = decrypt("");
                            }
                        }
                    }
                    else
                    {
                        try
                        {
                            presenter = new f( ad, activity, sdk, clickListener, displayListener, videoListener );
                        }
                        catch ( Throwable th )
                        {
                            error = th;
                            errorPrefix = decrypt("");
                        }
                    }
                }
            }
            else
            {
                try
                {
                    presenter = new com.applovin.impl.adview.activity.b.b_2( ad, activity, sdk, clickListener, displayListener, videoListener );
                }
                catch ( Throwable th )
                {
                    error = th;
                    errorPrefix = decrypt("");
                }
            }
        }
        // At most one of presenter or error is set; only a failed constructor fills error and its
        // message prefix.
        if ( null != presenter )
        {
            callback.a( presenter );
        }
        else
        {
            // The failure message joins the prefix, the SDK object, a fixed text and the
            // exception's message.
            callback.a( errorPrefix + sdk + decrypt("") + error.getMessage(), error);
        }
    }


    public void a(int keyCode, KeyEvent event)
    {
        if ( c != null && w.a() )
        {
            c.c( decrypt(""), decrypt("") + keyCode + decrypt("") + event );
        }
    }

    /**
     * Tracks the end of the video and the close of the ad, once.
     */
    protected void a(int percentViewed, boolean fullScreenWatched, boolean videoFullyWatched, long closeDelayMillis)
    {
        // compareAndSet on x makes this tracking run once, however many close paths call it.
        if (x.compareAndSet(false, true))
        {
            // The playback listener is told for video ads and for incentivized ads, even those
            // without a video URL.
            if (a.hasVideoUrl() || s())
            {
                j.a(p_2, a, percentViewed, videoFullyWatched);
            }

            if (a.hasVideoUrl())
            {
                d_3.c(percentViewed);
            }

            // Example: created at 10,000 ms and closed at 25,500 ms gives 15,500 ms, which is
            // reported as 15 seconds.
            long millisActive = SystemClock.elapsedRealtime() - h;
            b.u().trackVideoEnd(a, TimeUnit.MILLISECONDS.toSeconds(millisActive), percentViewed, fullScreenWatched);

            // -1 when no g_3 stage was ever started; otherwise the time since the current stage
            // began.
            long stageWatchMillis = i_3 != -1 ? SystemClock.elapsedRealtime() - i_3 : -1;
            b.u().trackFullScreenAdClosed(a, stageWatchMillis, B, closeDelayMillis, m, l_2);

            if (w.a())
            {
                c.b(decrypt(""), decrypt("") + percentViewed + decrypt("") + millisActive + decrypt("") + closeDelayMillis + decrypt("") + stageWatchMillis + decrypt(""));
            }
        }
    }

    public abstract void a(long position);

    public void a(Configuration configuration)
    {
        if ( w.a() )
        {
            c.c( decrypt(""), decrypt("") + configuration );
        }
    }

    public abstract void a(final ViewGroup viewParent);

    protected abstract void l();

    /**
     * Fades in the given view after a delay, then brings it to the front and runs the callback.
     *
     * @param viewToShow   View to fade in and bring to the front.
     * @param delaySeconds Delay in seconds before the view is shown.
     */
    protected void a(final m viewToShow, long delaySeconds, final Runnable callback)
    {
        // A delay at or above the configured cap means the view is never shown and the callback
        // never runs.
        long maxDelaySeconds = b.a( com.applovin.impl.sdk.c.b_2.cn ).longValue();
        if ( delaySeconds >= maxDelaySeconds )
        {
            return;
        }

        Runnable showButton = new Runnable()
        {
            @Override
            public void run()
            {
                AppLovinSdkUtils.runOnUiThread( new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Calls p.a on the UI thread with the view, 400 ms and a runnable; that
                        // runnable brings the view to the front and then runs the caller's
                        // callback.
                        p.a( viewToShow, 400L, new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                viewToShow.bringToFront();
                                callback.run();
                            }
                        } );
                    }
                } );
            }
        };

        // Only the n.a timer is stored in s, so c(boolean) can pause or resume it; the queued task
        // used when cG is off is not kept and cannot be paused.
        if ( b.a( com.applovin.impl.sdk.c.b_2.cG ).booleanValue() )
        {
            s = n.a( TimeUnit.SECONDS.toMillis( delaySeconds ), b, showButton );
        }
        else
        {
            b.S().a( new y( b, showButton ), com.applovin.impl.sdk.e.n.a_2.a, TimeUnit.SECONDS.toMillis( delaySeconds ), true );
        }
    }

    protected void a(Runnable runnable, long millis)
    {
        // Posts through t so that h() can cancel every delayed call made here.
        AppLovinSdkUtils.runOnUiThreadDelayed( runnable, millis, t );
    }

    /**
     * Passes the text to the ad's web view, if the ad allows it.
     */
    protected void a(final String text)
    {
        // a.T() decides whether the text is sent at all; when it is, it goes out with no delay.
        if ( a.T() )
        {
            a( text, 0 );
        }
    }

    /**
     * Passes the text to the ad's web view after a delay.
     *
     * @param text        The text to pass to the web view.
     * @param delayMillis The delay in milliseconds; negative values skip the call.
     */
    protected void a(final String text, long delayMillis)
    {
        // A negative delay drops the call; h() passes a.Q() here, so a negative value there means
        // no closing text is sent.
        if ( delayMillis >= 0 )
        {
            a( new Runnable()
            {
                @Override
                public void run()
                {
                    // An invalid text is skipped. The view is checked when the post runs, not when
                    // it is queued, because j() may have destroyed it and set f_3 to null in
                    // between.
                    if ( StringUtils.isValidString( text ) )
                    {
                        AppLovinAdView adView = a_2.this.f_3;
                        if (adView != null)
                        {
                            com.applovin.impl.adview.d webView = adView.getController().s();
                            if (webView != null)
                            {
                                webView.a( text );
                            }
                        }
                    }
                }
            }, delayMillis );
        }
    }

    /**
     * Passes one of two texts to the ad's web view after a delay, if the ad allows it.
     */
    protected void a(boolean primary, long delayMillis)
    {
        if ( a.R() )
        {
            // primary picks one of two texts; both go through the delayed path above.
            String text = decrypt(primary ? "" : "");
            a( text, delayMillis );
        }
    }

    protected boolean s()
    {
        // True for both incentivized ad types; it widens the playback-listener calls beyond ads
        // with a video URL.
        return AppLovinAdType.INCENTIVIZED == a.getType() || AppLovinAdType.AUTO_INCENTIVIZED == a.getType();
    }

    protected abstract boolean q();

    protected abstract boolean r();

    protected boolean n()
    {
        // True when the host is the SDK's own full-screen activity; h() finishes it then, and j()
        // removes the parent's views only then.
        return e_3 instanceof AppLovinFullscreenActivity;
    }

    /**
     * Schedules a one-time task for this ad after the given delay.
     */
    protected void b(long milliseconds)
    {
        if ( w.a() )
        {
            c.b( decrypt(""), decrypt("") + TimeUnit.MILLISECONDS.toSeconds( milliseconds ) + decrypt("") );
        }

        // Stores the timer in r so that o() and p() can act on it later.
        r = n.a( milliseconds, b, new Runnable()
        {
            @Override
            public void run()
            {
                // getAndSet on the ad's a.ad() flag lets u be queued only the first time, even if
                // several timers fire for the same ad.
                if ( !a_2.this.a.ad().getAndSet( true ) )
                {
                    u postbackTask = new u( a_2.this.a, a_2.this.b );
                    a_2.this.b.S().a( postbackTask, com.applovin.impl.sdk.e.n.a_2.i );
                }
            }
        } );
    }

    protected void o()
    {
        // r is null until b(long) has run, so the guard makes this a no-op before that; it makes
        // the same b call that c(false) makes on s.
        if ( r != null )
        {
            r.b();
        }
    }

    protected void p()
    {
        // Makes the same c call on r that c(true) makes on s, guarded the same way.
        if ( r != null )
        {
            r.c();
        }
    }

    protected void b(String text)
    {
        a( text, 0 );
    }

    /**
     * Notifies listeners and trackers that the ad is shown.
     */
    protected void b(final boolean primary)
    {
        // The text is sent with the delay from setting cD before the listeners and trackers are
        // notified.
        a( primary, b.a( com.applovin.impl.sdk.c.b_2.cD ).longValue() );

        j.a( o, a );
        b.ae().a( a );
        b.ak().a( a );

        // The playback listener is told playback began under the same rule used at close.
        if ( a.hasVideoUrl() || s() )
        {
            j.a( p_2, a );
        }

        new com.applovin.impl.adview.activity.b_2( e_3 ).a( a );

        d_3.a();
        // Marks the ad as shown after every notice above has gone out.
        a.setHasShown( true );
    }

    /**
     * Pauses or resumes the timer of the close button.
     */
    public void c(boolean paused)
    {
        if ( w.a() )
        {
            c.c( decrypt(""), decrypt("") + paused );
        }

        // The paused value is built into the text passed to the web view, which is sent only when
        // a.T() allows it.
        a( decrypt("") + paused + decrypt("") );

        if ( s != null )
        {
            if ( paused )
            {
                s.c();
            }
            else
            {
                s.b();
            }
        }
    }

    public abstract void d();

    public abstract void e();

    public void f()
    {
        if ( w.a() )
        {
            c.c( decrypt(""), decrypt("") );
        }

        // The time since the last g() call is passed to d_3.d.
        long clickTimeMillis = SystemClock.elapsedRealtime() - z;
        d_3.d( clickTimeMillis );

        a( decrypt("") );

        p();

        // Here q.a() runs only when q.c() is true, while g() calls it every time.
        if ( q.c() )
        {
            q.a();
        }
    }

    public void g()
    {
        if ( w.a() )
        {
            c.c( decrypt(""), decrypt("") );
        }

        // Saves the time that f() later measures from.
        z = SystemClock.elapsedRealtime();
        a( decrypt("") );
        q.a();
        o();
    }

    /**
     * Dismisses the ad and removes the listeners registered at construction.
     */
    public void h()
    {
        if ( w.a() )
        {
            c.c( decrypt(""), decrypt("") );
        }

        // Pending delayed posts are dropped first; the closing text below is posted after that, so
        // it is not removed.
        t.removeCallbacksAndMessages( null );
        a( decrypt(""), a.Q() );
        // Reports hidden before any teardown, so listeners are told even when the ad view is later
        // destroyed by j().
        m();
        d_3.c();

        if ( v != null )
        {
            // The activity reference is cleared by j() before the timer fires
            final Activity hostActivity = e_3;
            // Runs two seconds later, using the activity saved above, to stop the service and
            // unregister v.
            n.a( TimeUnit.SECONDS.toMillis( 2 ), b, new Runnable()
            {
                @Override
                public void run()
                {
                    Intent intent = new Intent( hostActivity.getApplicationContext(), AppKilledService.class );
                    hostActivity.stopService( intent );
                    a_2.this.b.aj().unregisterReceiver( a_2.this.v );
                }
            } );
        }

        // Removes each callback registered in the constructor, so later state or activity events
        // no longer reach this presenter.
        if ( w_3 != null )
        {
            b.ai().b( w_3 );
        }

        if ( u != null )
        {
            b.af().b( u );
        }

        // Inside the full-screen activity, finishing it is all that happens here; any other host
        // is torn down directly through j().
        if ( n() )
        {
            e_3.finish();
        }
        else
        {
            if ( w.a() )
            {
                b.A().b( decrypt(""), decrypt("") );
            }

            j();
        }
    }

    /**
     * Notifies listeners and trackers that the ad is hidden, once.
     */
    protected void m()
    {
        // compareAndSet on y makes the hidden notice go out once, whether h(), j() or the
        // lifecycle fallback reaches it first.
        if ( y.compareAndSet( false, true ) )
        {
            j.b( o, a );
            b.ae().b( a );
            b.ak().a();
        }
    }

    /**
     * Destroys the ad view and drops the listeners and the activity.
     */
    public void j()
    {
        if ( f_3 != null )
        {
            // The parent is read before destroy so its views can still be removed afterwards.
            ViewParent parent = f_3.getParent();

            f_3.destroy();
            f_3 = null;

            // Only the full-screen activity's container is cleared; other hosts keep their own
            // views.
            if ( parent instanceof ViewGroup && n() )
            {
                ( (ViewGroup) parent ).removeAllViews();
            }
        }

        // Runs the subclass cleanup in l(), then m(), which does nothing if the ad was already
        // reported hidden.
        l();
        m();

        // The listeners and the activity are dropped, so later calls get null listeners and must
        // not use the activity.
        n_2 = null;
        o = null;
        p_2 = null;
        e_3 = null;
    }

    public void i()
    {
        if ( w.a() )
        {
            c.c( decrypt(""), decrypt("") );
        }
    }

    public void k()
    {
        if ( w.a() )
        {
            c.c( decrypt(""), decrypt("") );
        }

        // The text is sent only when a.S() allows it.
        if ( a.S() )
        {
            b( decrypt("") );
        }
    }

    /**
     * Handles clicks on the ad view and on g_3, and counts them into the presenter's shared
     * fields.
     */
    private class b_2 implements View.OnClickListener, AppLovinAdClickListener
    {
        @Override
        public void adClicked(AppLovinAd ad)
        {
            if ( w.a() )
            {
                c.b( decrypt(""), decrypt("") );
            }

            j.a( n_2, ad );
            d_3.b();
            // Counts ad clicks for the text that onClick sends.
            k_2++;
        }

        @Override
        public void onClick(View view)
        {
            // Only clicks on g_3 count, and only while setting co is on; any other view is just
            // logged.
            if ( view == g_3 && b.a( com.applovin.impl.sdk.c.b_2.co ).booleanValue() )
            {
                // Example: with durations [5, 10], the first click makes A 1; since 2 > 1, the
                // stage time is recorded, g_3 is hidden and shown again after 10 seconds. The
                // second click makes A 2, which is not less than 2, so h() dismisses the ad.
                A++;

                if ( a.S() )
                {
                    b( decrypt("") + A + decrypt("") + j_3 + decrypt("") + k_2 + decrypt("") );
                }

                List<Integer> durations = a.t();
                if ( w.a() )
                {
                    c.b( decrypt(""), decrypt("") + A + decrypt("") + durations );
                }

                if ( durations != null && durations.size() > A )
                {
                    // Records the length of the stage that just ended, measured from the last time
                    // the reshow callback set i_3.
                    B.add( SystemClock.elapsedRealtime() - i_3 );
                    List<com.applovin.impl.adview.i.a_2> icons = a.v();
                    // The icon changes only when the icon list has an entry at index A; otherwise
                    // the previous icon stays.
                    if ( icons != null && icons.size() > A )
                    {
                        g_3.a( icons.get( A ) );
                    }
                    if ( w.a() )
                    {
                        c.b( decrypt(""), decrypt("") + durations.get( A ) );
                    }
                    g_3.setVisibility( View.GONE );
                    a_2.this.a( g_3, durations.get( A ), new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // Starts the new stage's clock only once g_3 is visible again.
                            i_3 = SystemClock.elapsedRealtime();
                        }
                    } );
                }
                else
                {
                    h();
                }
            }
            else
            {
                if ( w.a() )
                {
                    c.e( decrypt(""), decrypt("") + view );
                }
            }
        }
    }
}
