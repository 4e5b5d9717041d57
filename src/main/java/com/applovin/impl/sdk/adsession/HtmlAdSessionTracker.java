/*
 * Builds the Open Measurement configuration and context for HTML ads shown in a WebView. The
 * configuration declares an HTML display creative whose impression counts on load, with
 * impressions owned natively and no media event owner. The context wraps the given WebView
 * together with sdk.al().d() and the ad's content URL and custom reference data. Both factories
 * log and return null on any failure instead of throwing.
 */
package com.applovin.impl.sdk.adsession;

import android.webkit.WebView;

import com.applovin.impl.sdk.ad.a_2;
import com.applovin.impl.sdk.w;
import com.beldetec.vpn.StringDecryptor;
import com.iab.omid.library.applovin.adsession.AdSessionConfiguration;
import com.iab.omid.library.applovin.adsession.AdSessionContext;
import com.iab.omid.library.applovin.adsession.CreativeType;
import com.iab.omid.library.applovin.adsession.ImpressionType;
import com.iab.omid.library.applovin.adsession.Owner;

public class HtmlAdSessionTracker
    extends com.applovin.impl.sdk.a.b_2
{
    public HtmlAdSessionTracker(final a_2 ad)
    {
        super( ad );
    }


    @Override
    protected AdSessionConfiguration createSessionConfiguration()
    {
        AdSessionConfiguration sessionConfiguration = null;
        try
        {
            // The arguments are creative type, impression type, impression owner, media events
            // owner, and false for not isolating verification scripts.
            sessionConfiguration = AdSessionConfiguration.createAdSessionConfiguration( CreativeType.HTML_DISPLAY, ImpressionType.LOADED, Owner.NATIVE, Owner.NONE, false );
        }
        catch (Throwable th)
        {
            if ( w.a() )
            {
                logger.b( tag, StringDecryptor.decrypt( "" ), th );
            }
        }

        return sessionConfiguration;
    }

    @Override
    protected AdSessionContext createSessionContext(final WebView adWebView)
    {
        AdSessionContext sessionContext = null;
        try
        {
            // Uses the WebView handed to the session start together with the ad's content URL and
            // custom reference data.
            sessionContext = AdSessionContext.createHtmlAdSessionContext( sdk.al().d(), adWebView, ad.getOpenMeasurementContentUrl(), ad.getOpenMeasurementCustomReferenceData() );
        }
        catch (Throwable th)
        {
            if ( w.a() )
            {
                logger.b( tag, StringDecryptor.decrypt( "" ), th );
            }
        }

        return sessionContext;
    }
}
