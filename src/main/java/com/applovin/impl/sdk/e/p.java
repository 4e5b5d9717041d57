/*
 * Loads an HTML ad into a web view and reports the outcome to a listener. The constructor wraps
 * the response in an ad object and registers with b.H(). run() creates the web view on the UI
 * thread and loads the ad markup with its base URL. The outcome arrives either as a mediation
 * event whose id matches the ad or as a URL the web view client recognises. Each reporting path
 * nulls the listener afterwards, so later signals are dropped.
 */
package com.applovin.impl.sdk.e;

import android.net.Uri;
import android.webkit.WebView;

import com.beldetec.vpn.StringDecryptor;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdkUtils;

import org.json.JSONObject;

public class p extends com.applovin.impl.sdk.e.a_2 implements com.applovin.impl.mediation.h.a_2 {
    private final com.applovin.impl.sdk.ad.a_2 a;

    /**
     * Set to null after the first report, which is how every reporting path avoids calling the
     * caller twice.
     */
    private AppLovinAdLoadListener c;
    /**
     * Created in run() on the UI thread; if the constructor throws, it stays unset.
     */
    private com.applovin.impl.adview.d d;

    public p(JSONObject response, JSONObject settings, com.applovin.impl.sdk.ad.b_2 adSize, AppLovinAdLoadListener listener, com.applovin.impl.sdk.n sdk) {
        super(StringDecryptor.decrypt(""), sdk);

        this.a = new com.applovin.impl.sdk.ad.a_2(response, settings, adSize, sdk);
        this.c = listener;

        // Register as listener
        sdk.H().a(this);
    }


    //region Mediation listener


    @Override
    public void a(final com.applovin.impl.mediation.a.a_2 event) {
        // Only an event whose f() equals the ad's K(), ignoring case, counts; other events leave
        // the registration in place.
        if (event.f().equalsIgnoreCase(a.K())) {
            // Unregister as listener
            b.H().b(this);

            if (c != null) {
                c.adReceived(a);

                // Clear out to prevent multiple calls
                c = null;
            }
        }
    }


    //endregion


    //region Task Overrides


    @Override
    public void run() {
        if (com.applovin.impl.sdk.w.a()) {
            a(StringDecryptor.decrypt("") + a.getAdIdNumber());
        }

        AppLovinSdkUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A WebView must be used on the UI thread, so creation and loading both happen
                    // inside this runnable.
                    d = new com.applovin.impl.adview.d(new a_2(b), b, f());
                } catch (Throwable th) {
                    // Initialization failed, unregister as listener
                    b.H().b(p.this);

                    if (com.applovin.impl.sdk.w.a()) {
                        a(StringDecryptor.decrypt(""), th);
                    }

                    // On failure the caller gets -1, and the H registration is already removed, so
                    // no later event reports for this task.
                    if (c != null) {
                        c.failedToReceiveAd(-1);

                        // Clear out to prevent multiple calls
                        c = null;
                    }

                    return;
                }

                // Loads the markup from a.b() against the base URL from a.au(), with no encoding
                // given.
                d.loadDataWithBaseURL(a.au(), a.b(), StringDecryptor.decrypt(""), null, "");
            }
        });
    }


    //endregion


    //region Helper Classes

    /**
     * Web view client that watches the ad's URLs for the load result.
     */
    private class a_2 extends com.applovin.impl.adview.e {
        private a_2(com.applovin.impl.sdk.n sdk) {
            super(null, sdk);
        }

        /**
         * Case-insensitive membership test against the string list in setting listKey; a null
         * target matches nothing because equalsIgnoreCase(null) is false.
         */
        private boolean a(String target, com.applovin.impl.sdk.c.b_2<String> listKey) {
            for (String candidate : p.this.b.b(listKey)) {
                if (candidate.equalsIgnoreCase(target)) {
                    return true;
                }
            }

            return false;
        }

        @Override
        protected boolean a(WebView view, String url, boolean isIframe) {
            if (com.applovin.impl.sdk.w.a()) {
                p.this.b(StringDecryptor.decrypt("") + url + StringDecryptor.decrypt(""));
            }

            // A null URL, or a view of another type, skips all matching.
            if (url != null && view instanceof com.applovin.impl.adview.d) {
                Uri parsedUrl = Uri.parse(url);
                final String uriScheme = parsedUrl.getScheme();
                final String uriHost = parsedUrl.getHost();

                // Only schemes listed in cb are examined. A host in cc means success, a host in cd
                // means no fill (204), and any other host is only logged, leaving the listener in
                // place.
                if (a(uriScheme, com.applovin.impl.sdk.c.b_2.cb)) {
                    // Determine if application encountered successfully ad or an unsuccessful one

                    if (a(uriHost, com.applovin.impl.sdk.c.b_2.cc)) {
                        if (com.applovin.impl.sdk.w.a()) {
                            p.this.a(StringDecryptor.decrypt(""));
                        }

                        if (p.this.c != null) {
                            p.this.c.adReceived(p.this.a);
                        } else {
                            return true;
                        }
                    } else if (a(uriHost, com.applovin.impl.sdk.c.b_2.cd)) {
                        if (com.applovin.impl.sdk.w.a()) {
                            p.this.a(StringDecryptor.decrypt(""));
                        }

                        if (p.this.c != null) {
                            p.this.c.failedToReceiveAd(204);
                        } else {
                            return true;
                        }
                    } else {
                        if (com.applovin.impl.sdk.w.a()) {
                            p.this.d(StringDecryptor.decrypt(""));
                        }

                        return true;
                    }

                    // Clear out listener to prevent multiple calls
                    p.this.c = null;
                }
            }

            // Every path returns true, whether or not the URL matched.
            return true;
        }
    }

    //endregion
}
