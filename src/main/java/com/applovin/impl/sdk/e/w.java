/*
 * Task that resolves a URL for an ad, fetches it as a q response, and hands the result to a q
 * ad-load task on the same task queue. Any failure in this chain goes to a(int errorCode). That
 * method either reports straight to the listener or passes the error to l.a with an ad type chosen
 * from the code.
 */
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.c.b_2;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.beldetec.vpn.StringDecryptor;

class w extends a_2
{
    private final com.applovin.impl.a.e a;
    private final AppLovinAdLoadListener c;

    w(com.applovin.impl.a.e ad, AppLovinAdLoadListener listener, com.applovin.impl.sdk.n sdk)
    {
        super(StringDecryptor.decrypt(""), sdk);

        this.c = listener;
        this.a = ad;
    }

    /**
     * Routes a failure by code. -1009 goes only to the listener's failedToReceiveAd, and only when
     * a listener was given. Every other code goes to l.a with an ad type, for example -1001 picks
     * f.g while -1 picks f.f.
     */
    private void a(int errorCode)
    {
        if (com.applovin.impl.sdk.w.a()) d(StringDecryptor.decrypt("") + errorCode);

        if (errorCode == -1009)
        {
            AppLovinAdLoadListener listener = this.c;
            if ( listener != null )
            {
                listener.failedToReceiveAd(errorCode);
            }
        }
        else
        {
            com.applovin.impl.a.f adType = (errorCode == -1001) ? com.applovin.impl.a.f.g : com.applovin.impl.a.f.f;
            com.applovin.impl.a.l.a(a, c, adType, errorCode, b);
        }
    }

    @Override
    public void run()
    {
        // A missing or invalid URL skips the request and ends in a(-1) below.
        String urlString = com.applovin.impl.a.l.a(a);

        if (StringUtils.isValidString(urlString))
        {
            if (com.applovin.impl.sdk.w.a())
            {
                a(StringDecryptor.decrypt("") + a.a() + StringDecryptor.decrypt("") + urlString);
            }

            try
            {
                // Timeouts and similar limits come from the eo and ep int settings. The response
                // is parsed through q.a, so the callbacks receive a q object rather than JSON.
                final com.applovin.impl.sdk.network.c_2 request = com.applovin.impl.sdk.network.c_2.a(b)
                        .a(urlString)
                        .b(StringDecryptor.decrypt(""))
                        .a(com.applovin.impl.sdk.utils.q.a)
                        .a(b.a(b_2.eo).intValue())
                        .b(b.a(b_2.ep).intValue())
                        .c(false)
                        .a();

                final t<com.applovin.impl.sdk.utils.q> task;
                task = new t<com.applovin.impl.sdk.utils.q>(request, b)
                {
                    @Override
                    public void a(int statusCode, String error, com.applovin.impl.sdk.utils.q response)
                    {
                        if (com.applovin.impl.sdk.w.a()) d(StringDecryptor.decrypt("") + statusCode);
                        w.this.a(statusCode);
                    }

                    @Override
                    public void a(com.applovin.impl.sdk.utils.q response, int statusCode)
                    {
                        // On success, loading continues in a new q task queued on the same
                        // executor; this task does no further work.
                        q adLoadTask = q.a(response, w.this.a, w.this.c, w.this.b);
                        b.S().a(adLoadTask);
                    }
                };

                b.S().a(task);

                // Returning here after queueing keeps the final a(-1) for the invalid-URL and
                // exception paths only.
                return;
            }
            catch (Throwable e)
            {
                if (com.applovin.impl.sdk.w.a()) a(StringDecryptor.decrypt(""), e);
            }
        }
        else
        {
            if (com.applovin.impl.sdk.w.a()) d(StringDecryptor.decrypt(""));
        }

        // Reached when the URL was invalid or building or queueing the request threw; both report
        // error code -1.
        a(-1);
    }
}
