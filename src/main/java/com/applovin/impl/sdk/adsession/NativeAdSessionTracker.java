/*
 * Builds the Open Measurement configuration and context for native ads. The configuration declares
 * a native display creative whose impression counts when rendering begins, with impressions owned
 * natively and no media event owner. The context combines sdk.al().d() and sdk.al().e() with the
 * ad's verification script resources, content URL and custom reference data. The WebView argument
 * is never used, so starting without a view is enough. Both factories log and return null on
 * failure.
 */
package com.applovin.impl.sdk.adsession;

import android.webkit.WebView;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.sdk.w;
import com.beldetec.vpn.StringDecryptor;
import com.iab.omid.library.applovin.adsession.AdSessionConfiguration;
import com.iab.omid.library.applovin.adsession.AdSessionContext;
import com.iab.omid.library.applovin.adsession.CreativeType;
import com.iab.omid.library.applovin.adsession.ImpressionType;
import com.iab.omid.library.applovin.adsession.Owner;

public class NativeAdSessionTracker
    extends AdSessionTracker
{
    public NativeAdSessionTracker(final AppLovinNativeAdImpl ad)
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
            sessionConfiguration = AdSessionConfiguration.createAdSessionConfiguration( CreativeType.NATIVE_DISPLAY, ImpressionType.BEGIN_TO_RENDER, Owner.NATIVE, Owner.NONE, false );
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
            // The verification scripts come from the ad itself rather than from a WebView, which
            // is why adWebView is ignored here.
            sessionContext = AdSessionContext.createNativeAdSessionContext( sdk.al().d(), sdk.al().e(), ad.getOpenMeasurementVerificationScriptResources(), ad.getOpenMeasurementContentUrl(), ad.getOpenMeasurementCustomReferenceData() );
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
