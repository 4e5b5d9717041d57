/*
 * Wraps one Open Measurement (OMID) ad session for an ad, with subclasses supplying the session
 * configuration and context. startSessionWithView creates the AdSession and AdEvents on the UI
 * thread and then sets sessionStarted. Every other public operation goes through runSafely, which
 * runs on the UI thread, skips the task while no session has started, and logs rather than
 * rethrows any failure. adSession, adEvents and sessionStarted are only touched inside those
 * UI-thread tasks. endSession clears the flag and the session, after which a new
 * startSessionWithView can create a fresh one.
 */
package com.applovin.impl.sdk.adsession;

import android.view.View;
import android.webkit.WebView;

import com.applovin.impl.sdk.AppLovinAdBase;
import com.applovin.impl.sdk.a.d;
import com.applovin.impl.sdk.n;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.w;
import com.applovin.sdk.AppLovinSdkUtils;
import com.beldetec.vpn.StringDecryptor;
import com.iab.omid.library.applovin.adsession.AdEvents;
import com.iab.omid.library.applovin.adsession.AdSession;
import com.iab.omid.library.applovin.adsession.AdSessionConfiguration;
import com.iab.omid.library.applovin.adsession.AdSessionContext;
import com.iab.omid.library.applovin.adsession.ErrorType;

import java.util.Collections;
import java.util.List;

public abstract class AdSessionTracker
{
    protected final AppLovinAdBase ad;
    protected final n sdk;
    protected final w logger;
    protected final String tag;

    /**
     * Non-null from a successful creation until endSession; while set, startSessionWithView
     * refuses to create another session.
     */
    protected AdSession adSession;
    protected AdEvents adEvents;

    /**
     * Set only after adSession.start() and checked before every runSafely task.
     */
    protected boolean sessionStarted;


    public AdSessionTracker(final AppLovinAdBase ad)
    {
        this.ad = ad;
        this.sdk = ad.getSdk();
        this.logger = ad.getSdk().A();

        // The log tag is a StringDecryptor prefix plus the ad id number, and the DSP name is
        // appended after a second prefix only when StringUtils accepts it as valid.
        String tag = StringDecryptor.decrypt( "" ) + ad.getAdIdNumber();
        if ( StringUtils.isValidString( ad.getDspName() ) )
        {
            tag += StringDecryptor.decrypt( "" ) + ad.getDspName();
        }
        this.tag = tag;
    }


    protected abstract AdSessionConfiguration createSessionConfiguration();

    protected abstract AdSessionContext createSessionContext(WebView adWebView);


    public void registerAdView(View adView)
    {
        // Registers with an empty obstruction list, which still removes any obstructions added
        // earlier.
        registerAdViewWithObstructions( adView, Collections.<d>emptyList() );
    }

    public void registerAdViewWithObstructions(final View adView, final List<d> obstructions)
    {
        runSafely( StringDecryptor.decrypt( "" ) + adView, new Runnable()
        {
            @Override
            public void run()
            {
                adSession.registerAdView( adView );
                // Earlier obstructions are cleared first, so each call replaces the set rather
                // than adding to it.
                adSession.removeAllFriendlyObstructions();

                for ( d info : obstructions )
                {
                    // Entries whose a() is null are skipped, and a failure on one entry is logged
                    // without stopping the rest.
                    if ( info.a() == null ) continue;

                    try
                    {
                        adSession.addFriendlyObstruction( info.a(), info.b(), info.c() );
                    }
                    catch (Throwable th)
                    {
                        if ( w.a() )
                        {
                            logger.b( tag, StringDecryptor.decrypt( "" ) + info + StringDecryptor.decrypt( "" ), th );
                        }
                    }
                }
            }
        } );
    }

    /**
     * Subclasses can override this to act on the new session after AdEvents exist and before
     * start() is called.
     */
    protected void onSessionStarted(final AdSession adSession)
    {
        // noop
    }

    public void sendError(final String error)
    {
        runSafely( StringDecryptor.decrypt( "" ), new Runnable()
        {
            @Override
            public void run()
            {
                adSession.error( ErrorType.VIDEO, error );
            }
        } );
    }

    /**
     * The action text only feeds log messages. Tasks arriving before the session starts or after
     * endSession are logged and dropped, not queued, so a notifyLoaded sent too early is lost.
     */
    protected void runSafely(final String action, final Runnable task)
    {
        AppLovinSdkUtils.runOnUiThread( new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    if ( !sessionStarted )
                    {
                        if ( w.a() )
                        {
                            logger.e( tag, StringDecryptor.decrypt( "" ) + action );
                        }

                        return;
                    }

                    if ( w.a() )
                    {
                        logger.b( tag, StringDecryptor.decrypt( "" ) + action );
                    }

                    task.run();
                }
                catch (Throwable th)
                {
                    if ( w.a() )
                    {
                        logger.b( tag, StringDecryptor.decrypt( "" ) + action, th );
                    }
                }
            }
        } );
    }


    public void startSession()
    {
        startSessionWithView( null );
    }

    /**
     * adWebView is passed unchanged to createSessionContext and may be null when called from
     * startSession.
     */
    public void startSessionWithView(final WebView adWebView)
    {
        AppLovinSdkUtils.runOnUiThread( new Runnable()
        {
            @Override
            public void run()
            {
                // Stops early when the ad has Open Measurement disabled or a session already
                // exists.
                if ( !ad.isOpenMeasurementEnabled() )
                {
                    if ( w.a() )
                    {
                        logger.c( tag, StringDecryptor.decrypt( "" ) );
                    }

                    return;
                }

                if ( adSession != null )
                {
                    if ( w.a() )
                    {
                        logger.d( tag, StringDecryptor.decrypt( "" ) + ad );
                    }

                    return;
                }

                if ( w.a() )
                {
                    logger.b( tag, StringDecryptor.decrypt( "" ) );
                }

                AdSessionConfiguration sessionConfiguration = createSessionConfiguration();
                // Subclasses return null when building the configuration or context fails, which
                // ends the start with no fields set.
                if ( sessionConfiguration == null ) return;

                AdSessionContext sessionContext = createSessionContext( adWebView );
                if ( sessionContext == null ) return;

                try
                {
                    adSession = AdSession.createAdSession( sessionConfiguration, sessionContext );
                }
                catch (Throwable th)
                {
                    if ( w.a() )
                    {
                        logger.b( tag, StringDecryptor.decrypt( "" ), th );
                    }

                    return;
                }

                try
                {
                    // If this fails, adSession stays assigned while sessionStarted stays false, so
                    // runSafely keeps skipping tasks and a later start stops at the
                    // existing-session check.
                    adEvents = AdEvents.createAdEvents( adSession );
                }
                catch (Throwable th)
                {
                    if ( w.a() )
                    {
                        logger.b( tag, StringDecryptor.decrypt( "" ), th );
                    }

                    return;
                }

                onSessionStarted( adSession );

                adSession.start();
                // The flag is set only after start() returns, so nothing queued through runSafely
                // reaches a session that has not started.
                sessionStarted = true;

                if ( w.a() )
                {
                    logger.b( tag, StringDecryptor.decrypt( "" ) );
                }
            }
        } );
    }


    public void notifyLoaded()
    {
        runSafely( StringDecryptor.decrypt( "" ), new Runnable()
        {
            @Override
            public void run()
            {
                adEvents.loaded();
            }
        } );
    }

    public void notifyImpression()
    {
        runSafely( StringDecryptor.decrypt( "" ), new Runnable()
        {
            @Override
            public void run()
            {
                adEvents.impressionOccurred();
            }
        } );
    }

    public void endSession()
    {
        runSafely( StringDecryptor.decrypt( "" ), new Runnable()
        {
            @Override
            public void run()
            {
                // The flag is cleared first, so tasks that run after this one are dropped by
                // runSafely.
                sessionStarted = false;
                adSession.finish();
                adSession = null;
            }
        } );
    }
}
