/*
 * Reports a VAST video ad's playback to Open Measurement through a session whose impression and
 * media events are both natively owned. The constructor picks skippable or non-skippable VAST
 * properties from the ad's skip offset. The overridden hooks build the session configuration and
 * the context, which gathers verification script resources from the ad's units, and create the
 * MediaEvents object k for a new session. Each public event method passes a Runnable to the
 * inherited a(String, Runnable), and those runnables call k, which only a(AdSession) sets. Atomic
 * flags limit start and each quartile to one report each, and make buffer start and finish
 * alternate.
 */
package com.applovin.impl.sdk.a;

import android.text.TextUtils;
import android.webkit.WebView;

import com.applovin.impl.a.j;
import com.applovin.impl.a.l;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.w;
import com.beldetec.vpn.StringDecryptor;
import com.iab.omid.library.applovin.adsession.AdSession;
import com.iab.omid.library.applovin.adsession.AdSessionConfiguration;
import com.iab.omid.library.applovin.adsession.AdSessionContext;
import com.iab.omid.library.applovin.adsession.CreativeType;
import com.iab.omid.library.applovin.adsession.ImpressionType;
import com.iab.omid.library.applovin.adsession.Owner;
import com.iab.omid.library.applovin.adsession.VerificationScriptResource;
import com.iab.omid.library.applovin.adsession.media.InteractionType;
import com.iab.omid.library.applovin.adsession.media.MediaEvents;
import com.iab.omid.library.applovin.adsession.media.Position;
import com.iab.omid.library.applovin.adsession.media.VastProperties;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class g extends b_2
{
    private static final boolean assertionsOff = true;

    /**
     * The VAST ad being measured; its units, content URL and custom reference data feed the
     * session context.
     */
    private final com.applovin.impl.a.a_2 i;
    /**
     * Fixed at construction and sent with the loaded event in c().
     */
    private final VastProperties vastProperties;

    /**
     * Set only in a(AdSession); stays null if that hook hasn't run or creation threw.
     */
    private MediaEvents k;

    private final AtomicBoolean m = new AtomicBoolean(); // start reported
    private final AtomicBoolean n = new AtomicBoolean(); // first quartile reported
    private final AtomicBoolean o = new AtomicBoolean(); // midpoint reported
    private final AtomicBoolean p = new AtomicBoolean(); // third quartile reported
    /**
     * Unlike the other flags, m() resets this one, so buffering can be reported again after it
     * finishes.
     */
    private final AtomicBoolean j = new AtomicBoolean(); // buffering in progress

    public g(com.applovin.impl.a.a_2 aAd)
    {
        super( aAd );

        this.i = aAd;

        // A skip offset of -1 makes the ad non-skippable; any other value, e.g. 5.0, becomes the
        // skip offset of skippable properties. Both forms use autoplay true and a standalone
        // position.
        float skipOffset = aAd.e();

        vastProperties = skipOffset == -1L
                ? VastProperties.createVastPropertiesForNonSkippableMedia( true, Position.STANDALONE )
                : VastProperties.createVastPropertiesForSkippableMedia( skipOffset, true, Position.STANDALONE );
    }

    @Override
    protected AdSessionConfiguration a()
    {
        AdSessionConfiguration config = null;

        try
        {
            // Video creative, impression at begin-to-render, native owners for impressions and
            // media events, and false for isolating verification scripts.
            config = AdSessionConfiguration.createAdSessionConfiguration( CreativeType.VIDEO, ImpressionType.BEGIN_TO_RENDER, Owner.NATIVE, Owner.NATIVE, false );
        }
        catch ( Throwable th )
        {
            // Returns null when the library throws on these arguments.
            if ( w.a() ) c.b( d, StringDecryptor.decrypt( "" ), th );
        }

        return config;
    }

    @Override
    protected AdSessionContext a(WebView webView)
    {
        if ( !assertionsOff && i.aR() == null ) throw new AssertionError();

        // Resources from all units go into this one list, which is passed to the native context
        // below.
        final List<VerificationScriptResource> verificationScriptResources = new ArrayList<>();
        List<com.applovin.impl.a.b_2> adUnits = i.aR().a();

        // Extract all verification script resources ( aka vendor URLs )
        for ( com.applovin.impl.a.b_2 adUnit : adUnits )
        {
            List<com.applovin.impl.a.g> unitPairs = adUnit.b();
            Set<j> vendorUrlEvents;
            com.applovin.impl.a.f adTypeString;

            // A unit adds resources only if it has pairs matching the key, at least one of their
            // values parses as a URL, and it doesn't have parameters without a vendor key. Every
            // other case reaches l.a with the unit's event set: with constant c when pairs exist
            // but none match, otherwise with d.
            if ( !unitPairs.isEmpty() )
            {
                // Collect the pairs whose key matches
                List<com.applovin.impl.a.g> vendorUrlPairs = new ArrayList<>();

                for ( com.applovin.impl.a.g pair : unitPairs )
                {
                    // The key check ignores case, so pair keys that differ only in letter case are
                    // all kept.
                    if ( StringDecryptor.decrypt( "" ).equalsIgnoreCase( pair.a() ) )
                    {
                        vendorUrlPairs.add( pair );
                    }
                }

                if ( vendorUrlPairs.isEmpty() )
                {
                    vendorUrlEvents = adUnit.d();
                    adTypeString = com.applovin.impl.a.f.c;
                }
                else
                {
                    List<URL> vendorUrls = new ArrayList<>();

                    for ( com.applovin.impl.a.g pair : vendorUrlPairs )
                    {
                        try
                        {
                            // A value that isn't a well-formed URL is logged and dropped while the
                            // others still count, e.g. two pairs with one malformed value leave
                            // one URL.
                            vendorUrls.add( new URL( pair.b() ) );
                        }
                        catch ( Throwable thr )
                        {
                            if ( w.a() )
                                c.b( d, StringDecryptor.decrypt( "" ), thr );
                        }
                    }

                    boolean hasVendorUrlToSuffixNotTo = !vendorUrls.isEmpty();
                    if ( hasVendorUrlToSuffixNotTo )
                    {
                        String verificationParams = adUnit.c();
                        String vendorKey = adUnit.a();

                        // Verification parameters are only usable together with a vendor key
                        if ( StringUtils.isValidString( verificationParams ) && !StringUtils.isValidString( vendorKey ) )
                        {
                            vendorUrlEvents = adUnit.d();
                            adTypeString = com.applovin.impl.a.f.d;
                        }
                        else
                        {
                            for ( URL vendorUrl : vendorUrls )
                            {
                                // With parameters, each URL gets the vendor key and the same
                                // parameters, so two URLs give two parameterized resources.
                                // Without parameters the plain-URL form is used and the key is
                                // ignored.
                                VerificationScriptResource vendorUrlResource = StringUtils.isValidString( verificationParams )
                                        ? VerificationScriptResource.createVerificationScriptResourceWithParameters( vendorKey, vendorUrl, verificationParams )
                                        : VerificationScriptResource.createVerificationScriptResourceWithoutParameters( vendorUrl );

                                verificationScriptResources.add( vendorUrlResource );
                            }

                            // Continue to next for-loop iteration
                            continue;
                        }
                    }
                    else
                    {
                        vendorUrlEvents = adUnit.d();
                        adTypeString = com.applovin.impl.a.f.d;
                    }
                }
            }
            else
            {
                vendorUrlEvents = adUnit.d();
                adTypeString = com.applovin.impl.a.f.d;
            }

            l.a( vendorUrlEvents, adTypeString, b );
        }

        // If the script is empty or null, no context is built and null is returned, though every
        // unit has already been handled above.
        final String content = b.al().e();
        if ( TextUtils.isEmpty( content ) )
        {
            if ( w.a() )
                c.e( d, StringDecryptor.decrypt( "" ) );

            return null;
        }

        AdSessionContext adSessionContext = null;
        try
        {
            // The partner, the script, the collected resources and the ad's content URL and
            // reference data make up a native context; any throw leaves it null.
            adSessionContext = AdSessionContext.createNativeAdSessionContext( b.al().d(), content, verificationScriptResources,
                                                                              i.getOpenMeasurementContentUrl(), i.getOpenMeasurementCustomReferenceData() );
        }
        catch ( Throwable th )
        {
            if ( w.a() )
                c.b( d, StringDecryptor.decrypt( "" ), th );
        }

        return adSessionContext;
    }

    public void a(final float duration, final boolean muted)
    {
        // Only the first call reports start; later calls do nothing, even with a different
        // duration or mute state.
        if ( m.compareAndSet( false, true ) )
        {
            a( StringDecryptor.decrypt( "" ), new Runnable()
            {
                @Override
                public void run()
                {
                    // Muted is reported as volume 0 and unmuted as full volume 1.
                    k.start( duration, muted ? 0f : 1f );
                }
            } );
        }
    }

    @Override
    protected void a(AdSession adSession)
    {
        try
        {
            // Every event runnable in this class calls k, so they all rely on this having
            // succeeded.
            k = MediaEvents.createMediaEvents( adSession );
        }
        catch ( Throwable th )
        {
            if ( w.a() ) c.b( d, StringDecryptor.decrypt( "" ), th );
        }
    }

    public void a(final boolean muted)
    {
        // Not guarded by a flag: each call sends a volume change, 0 when muted and 1 otherwise.
        a( StringDecryptor.decrypt( "" ), new Runnable()
        {
            @Override
            public void run()
            {
                k.volumeChange( muted ? 0f : 1f );
            }
        } );
    }

    @Override
    public void c()
    {
        a( StringDecryptor.decrypt( "" ), new Runnable()
        {
            @Override
            public void run()
            {
                // The loaded event carries the VAST properties chosen in the constructor; adEvents
                // is inherited.
                adEvents.loaded( vastProperties );
            }
        } );
    }

    public void f()
    {
        // The quartile flags are independent and aren't checked against start or each other, so
        // the caller decides their order.
        if ( n.compareAndSet( false, true ) )
        {
            a( StringDecryptor.decrypt( "" ), new Runnable()
            {
                @Override
                public void run()
                {
                    k.firstQuartile();
                }
            } );
        }
    }

    public void g()
    {
        if ( o.compareAndSet( false, true ) )
        {
            a( StringDecryptor.decrypt( "" ), new Runnable()
            {
                @Override
                public void run()
                {
                    k.midpoint();
                }
            } );
        }
    }

    public void h()
    {
        if ( p.compareAndSet( false, true ) )
        {
            a( StringDecryptor.decrypt( "" ), new Runnable()
            {
                @Override
                public void run()
                {
                    k.thirdQuartile();
                }
            } );
        }
    }

    public void i()
    {
        // Complete, pause, resume, skip and click have no flag and are sent on every call.
        a( StringDecryptor.decrypt( "" ), new Runnable()
        {
            @Override
            public void run()
            {
                k.complete();
            }
        } );
    }

    public void j()
    {
        a( StringDecryptor.decrypt( "" ), new Runnable()
        {
            @Override
            public void run()
            {
                k.pause();
            }
        } );
    }

    public void k()
    {
        a( StringDecryptor.decrypt( "" ), new Runnable()
        {
            @Override
            public void run()
            {
                k.resume();
            }
        } );
    }

    public void l()
    {
        // Buffer start is sent only when not already buffering, so a second l() before m() is
        // ignored.
        if ( j.compareAndSet( false, true ) )
        {
            a( StringDecryptor.decrypt( "" ), new Runnable()
            {
                @Override
                public void run()
                {
                    k.bufferStart();
                }
            } );
        }
    }

    public void m()
    {
        // Finish is sent only after a reported start, and the swap back to false lets a later l()
        // start again; e.g. l, l, m, m sends one start and one finish.
        if ( j.compareAndSet( true, false ) )
        {
            a( StringDecryptor.decrypt( "" ), new Runnable()
            {
                @Override
                public void run()
                {
                    k.bufferFinish();
                }
            } );
        }
    }

    public void n()
    {
        a( StringDecryptor.decrypt( "" ), new Runnable()
        {
            @Override
            public void run()
            {
                k.skipped();
            }
        } );
    }

    public void o()
    {
        a( StringDecryptor.decrypt( "" ), new Runnable()
        {
            @Override
            public void run()
            {
                // Each call reports a click interaction, with no check for repeats.
                k.adUserInteraction( InteractionType.CLICK );
            }
        } );
    }
}
