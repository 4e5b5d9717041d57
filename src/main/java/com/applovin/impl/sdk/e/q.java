/*
 * Turns an ad response into an entry in a shared load context and picks the next task from it. The
 * three static factories each build one concrete subclass: one takes an already parsed ad, one
 * takes a raw string, and one reads a string field from the context's c() object. Each run() ends
 * in a(ad), which appends the ad to the context and then either queues a w task, queues an s task,
 * or reports a failure code to the listener. Parse failures go through e(), which reports the
 * failure itself and returns null.
 */
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.beldetec.vpn.StringDecryptor;

import org.json.JSONObject;

public abstract class q extends com.applovin.impl.sdk.e.a_2
{
    private final AppLovinAdLoadListener a;
    private final a_2 c;

    /**
     * Creates a new ad load task for an already parsed ad response.
     *
     * @param ad            Parsed ad response
     * @param adLoadRequest Load request context; parsed responses are added to it in-place
     * @param adListener    Listener to notify for ad load events
     * @param sdk           Handle to core SDK API
     *
     * @return New ad load task
     */
    public static q a(final com.applovin.impl.sdk.utils.q ad, final com.applovin.impl.a.e adLoadRequest,
                      final AppLovinAdLoadListener adListener, final com.applovin.impl.sdk.n sdk) {
        // The context is reused as given, so the ad is appended to the same list that earlier
        // tasks have already filled.
        return new d(ad, adLoadRequest, adListener, sdk);
    }

    /**
     * Creates a new ad load task that parses the given ad response.
     *
     * @param adResponse Ad response to parse
     * @param adObject   Ad source the request was made for
     * @param adListener Listener to notify for ad load events
     * @param sdk        Handle to core SDK API
     *
     * @return New ad load task
     */
    public static q a(final String adResponse,
                      final JSONObject extraParams, final JSONObject requestBody,
                      final com.applovin.impl.sdk.ad.b_2 adObject,
                      final AppLovinAdLoadListener adListener, final com.applovin.impl.sdk.n sdk) {
        // Each call builds a new context, so the parsed ad starts a new list.
        final a_2 request = new a_2(extraParams, requestBody, adObject, sdk);
        return new b_2(adResponse, request, adListener, sdk);
    }

    public static q a(final JSONObject extraParams, final JSONObject requestBody,
                      final com.applovin.impl.sdk.ad.b_2 adObject,
                      final AppLovinAdLoadListener adListener, final com.applovin.impl.sdk.n sdk) {
        final a_2 ctx = new a_2(extraParams, requestBody, adObject, sdk);
        // The c_2 task does not get the response string here; it reads it at run time from the
        // object the context returns from c().
        return new c_2(ctx, adListener, sdk);
    }

    /**
     * @param ctx      Load request context; must have been created by this class
     * @param listener Listener to notify for ad load events
     */
    q(final com.applovin.impl.a.e ctx, final AppLovinAdLoadListener listener, final com.applovin.impl.sdk.n sdk) {
        super(StringDecryptor.decrypt(""), sdk);

        if (ctx == null) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        }

        this.a = listener;
        // The cast throws ClassCastException unless ctx is a q.a_2, so callers must pass a context
        // made by these factories or by an earlier q task.
        this.c = (a_2) ctx;
    }

    void a(final com.applovin.impl.a.f code) {
        if (com.applovin.impl.sdk.w.a()) {
            d(StringDecryptor.decrypt("") + code);
        }

        // Every failure path in this class ends here, handing the context, listener, code and -6
        // to l.a for reporting.
        com.applovin.impl.a.l.a(c, a, code, -6, b);
    }

    void a(final com.applovin.impl.sdk.utils.q ad) {
        // The count is read before appending, so the limit applies to the ads already held. With a
        // limit of 5, a fifth ad (count 4) still queues a w task, while a sixth (count 5) fails
        // with f.h.
        final int adCount = c.a();

        if (com.applovin.impl.sdk.w.a()) {
            a(StringDecryptor.decrypt("") + adCount);
        }
        // Throws IllegalArgumentException for a null ad; callers check for null before calling.
        c.a(ad);

        if (com.applovin.impl.a.l.a(ad)) {
            final int maxAdPoolSize = b.a(com.applovin.impl.sdk.c.b_2.ej).intValue();
            if (adCount < maxAdPoolSize) {
                if (com.applovin.impl.sdk.w.a()) {
                    a(StringDecryptor.decrypt(""));
                }
                final com.applovin.impl.sdk.e.a_2 task = new w(c, a, b);
                // The queued task gets the same context and listener, so it sees every ad appended
                // so far.
                b.S().a(task);
            } else {
                if (com.applovin.impl.sdk.w.a()) {
                    d(StringDecryptor.decrypt("") + maxAdPoolSize);
                }
                a(com.applovin.impl.a.f.h);
            }

        } else if (com.applovin.impl.a.l.b(ad)) {
            if (com.applovin.impl.sdk.w.a()) {
                a(StringDecryptor.decrypt(""));
            }
            final com.applovin.impl.sdk.e.a_2 task = new s(c, a, b);
            b.S().a(task);
        } else {
            if (com.applovin.impl.sdk.w.a()) {
                d(StringDecryptor.decrypt(""));
            }
            a(com.applovin.impl.a.f.i);
        }
    }

    /**
     * Returns null after reporting f.e to the listener, so callers must stop on null to avoid a
     * second report.
     */
    protected com.applovin.impl.sdk.utils.q e(final String adResponseString) {
        com.applovin.impl.sdk.utils.q jsonWrapper = null;
        try {
            jsonWrapper = com.applovin.impl.sdk.utils.r.a(adResponseString, b);
        } catch (final Throwable th) {
            if (com.applovin.impl.sdk.w.a()) {
                a(StringDecryptor.decrypt(""), th);
            }
            a(com.applovin.impl.a.f.e);
        }
        return jsonWrapper;
    }

    /**
     * The only way to add ads to the inherited list a. It rejects null before the add.
     */
    private static final class a_2 extends com.applovin.impl.a.e
    {
        a_2(final JSONObject extraParams, final JSONObject requestBody,
            final com.applovin.impl.sdk.ad.b_2 adObject, final com.applovin.impl.sdk.n sdk) {
            super(extraParams, requestBody, adObject, sdk);
        }

        void a(final com.applovin.impl.sdk.utils.q adJson) {
            if (adJson == null) {
                throw new IllegalArgumentException(StringDecryptor.decrypt(""));
            }
            a.add(adJson);
        }
    }

    /**
     * Wraps an ad that is already parsed; unlike the base constructor, it also rejects a null ad
     * or listener.
     */
    private static final class d extends q
    {
        private final com.applovin.impl.sdk.utils.q a;

        d(final com.applovin.impl.sdk.utils.q awAd, final com.applovin.impl.a.e adLoadRequest,
          final AppLovinAdLoadListener listener, final com.applovin.impl.sdk.n sdk) {
            super(adLoadRequest, listener, sdk);

            if (awAd == null) {
                throw new IllegalArgumentException(StringDecryptor.decrypt(""));
            }

            if (adLoadRequest == null) {
                throw new IllegalArgumentException(StringDecryptor.decrypt(""));
            }

            if (listener == null) {
                throw new IllegalArgumentException(StringDecryptor.decrypt(""));
            }

            this.a = awAd;
        }

        @Override
        public void run() {
            if (com.applovin.impl.sdk.w.a()) {
                a(StringDecryptor.decrypt(""));
            }
            a(a);
        }
    }

    private static final class b_2 extends q
    {
        private final String a;

        b_2(final String adMarkup,
            final com.applovin.impl.a.e ctx,
            final AppLovinAdLoadListener listener, final com.applovin.impl.sdk.n sdk) {
            super(ctx, listener, sdk);
            this.a = adMarkup;
        }

        @Override
        public void run() {
            // A null wrapper means e() has already reported the failure.
            final com.applovin.impl.sdk.utils.q wrapper = e(a);
            if (wrapper != null) {
                a(wrapper);
            }
        }
    }

    private static final class c_2 extends q
    {
        private final JSONObject a;

        c_2(final com.applovin.impl.a.e ctx,
            final AppLovinAdLoadListener listener, final com.applovin.impl.sdk.n sdk) {
            super(ctx, listener, sdk);
            // The object is taken once, at construction, and is read in run().
            this.a = ctx.c();
        }

        @Override
        public void run() {
            if (com.applovin.impl.sdk.w.a()) {
                a(StringDecryptor.decrypt(""));
            }

            // A missing field yields null, which isValidString rejects, so the task fails with
            // f.i.
            final String rawResponse = JsonUtils.getString(a, StringDecryptor.decrypt(""), null);
            if (StringUtils.isValidString(rawResponse)) {
                final int maxSize = b.a(com.applovin.impl.sdk.c.b_2.ei).intValue();
                // The comparison is strict. With a limit of 10000, a string of exactly 10000
                // characters fails with f.e without being parsed.
                if (rawResponse.length() < maxSize) {
                    final com.applovin.impl.sdk.utils.q wrapper = e(rawResponse);
                    if (wrapper != null) {
                        a(wrapper);
                    }
                } else {
                    if (com.applovin.impl.sdk.w.a()) {
                        d(StringDecryptor.decrypt(""));
                    }
                    a(com.applovin.impl.a.f.e);
                }
            } else {
                if (com.applovin.impl.sdk.w.a()) {
                    d(StringDecryptor.decrypt(""));
                }
                a(com.applovin.impl.a.f.i);
            }
        }
    }
}
