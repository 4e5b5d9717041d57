/*
 * Runs a network request through the SDK's b_2 service and passes the result to the subclass's two
 * abstract a callbacks through the wrapping callback c. On an error that can be retried, c
 * decrements the request's attempt count and queues this same task again on sdk.S() with priority
 * e after a computed delay. On the last retry it may switch the request to its fallback endpoint.
 * The two optional settings are reset through c(setting) at the points where retries run out. The
 * setters are meant to be called before the task first runs.
 */
package com.applovin.impl.sdk.e;

import android.text.TextUtils;

import com.applovin.impl.sdk.utils.StringUtils;
import com.beldetec.vpn.StringDecryptor;

import java.util.concurrent.TimeUnit;

public abstract class t<T> extends a_2 implements com.applovin.impl.sdk.network.b_2.c_2<T>
{
    private final com.applovin.impl.sdk.network.c_2<T> a;
    private final com.applovin.impl.sdk.network.b_2.c_2<T> c;

    protected com.applovin.impl.sdk.network.b_2.a_2 d;
    private n.a_2 e = n.a_2.c;

    private com.applovin.impl.sdk.c.b_2<String> settingResetOnFailure = null;
    private com.applovin.impl.sdk.c.b_2<String> g = null;

    public t(final com.applovin.impl.sdk.network.c_2<T> request, final com.applovin.impl.sdk.n sdk) {
        this(request, sdk, false);
    }

    public t(final com.applovin.impl.sdk.network.c_2<T> request, final com.applovin.impl.sdk.n sdk,
             final boolean ignoresExceptions) {
        super(StringDecryptor.decrypt(""), sdk, ignoresExceptions);

        if (request == null) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        }

        this.a = request;
        this.d = new com.applovin.impl.sdk.network.b_2.a_2();

        // The retry check: -1009 is never retried; other codes are retried when below 200, 500 or
        // above, 429, or when the request's m() is true. A 404 with m() false goes straight to the
        // subclass, while a 503 with attempts left is retried.
        this.c = new com.applovin.impl.sdk.network.b_2.c_2<T>() {
            @Override
            public void a(final int errorCode, final String message, final T response) {
                // retry on anything but client errors, except for 429 or when the request asks for it
                final boolean retryable = errorCode != -1009 &&
                        (errorCode < 200 ||
                        errorCode >= 500 ||
                        errorCode == 429 ||
                        t.this.a.m());
                if (retryable) {
                    final String fallback = t.this.a.f();
                    if (t.this.a.h() > 0) {
                        if (com.applovin.impl.sdk.w.a()) {
                            t.this.c(StringDecryptor.decrypt("") + errorCode +
                                    StringDecryptor.decrypt("") +
                                    t.this.a.h() +
                                    StringDecryptor.decrypt("") +
                                    TimeUnit.MILLISECONDS.toSeconds(t.this.a.k()) +
                                    StringDecryptor.decrypt(""));
                        }

                        // The count is stored on the request itself, so the rescheduled run sends
                        // the same request object with fewer attempts left.
                        final int attemptsLeft = t.this.a.h() - 1;
                        t.this.a.a(attemptsLeft);

                        boolean scheduled = false;
                        // On the last retry the first setting is reset, and a fallback of at least
                        // 4 characters (the same minimum run() checks) replaces the endpoint.
                        if (attemptsLeft == 0) {
                            t.this.c(settingResetOnFailure);
                            if (StringUtils.isValidString(fallback) && fallback.length() >= 4) {
                                if (com.applovin.impl.sdk.w.a()) {
                                    t.this.b(StringDecryptor.decrypt("") + fallback);
                                }
                                t.this.a.a(fallback);
                                scheduled = true;
                            }
                        }

                        final long delayMillis;
                        // The delay is zero when setting df is on and the endpoint was just
                        // switched. Otherwise it is 2^i() seconds when l() is true (i() = 3 gives
                        // 8000 ms), or else a fixed k() milliseconds.
                        if (sdk.a(com.applovin.impl.sdk.c.b_2.df).booleanValue() && scheduled) {
                            delayMillis = 0L;
                        } else if (t.this.a.l()) {
                            delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2.0, t.this.a.i()));
                        } else {
                            delayMillis = t.this.a.k();
                        }

                        sdk.S().a(t.this, e, delayMillis);
                        return;
                    }

                    // With no attempts left, an endpoint that already equals the fallback resets
                    // g; otherwise the first setting is reset. Either way the error then reaches
                    // the subclass.
                    if (fallback != null && fallback.equals(t.this.a.a())) {
                        t.this.c(g);
                    } else {
                        t.this.c(settingResetOnFailure);
                    }
                }

                t.this.a(errorCode, message, response);
            }

            @Override
            public void a(final T response, final int index) {
                // A success sets the attempt count to zero before the subclass sees the response.
                t.this.a.a(0);
                t.this.a(response, index);
            }
        };
    }

    private <ST> void c(final com.applovin.impl.sdk.c.b_2<ST> setting) {
        if (setting != null) {
            // A null setting is ignored; otherwise the setting is written back through d().K()
            // with the value from its own b().
            d().K().a(setting, setting.b());
        }
    }

    @Override
    public abstract void a(final int errorCode, final String message, final T response);

    public void a(final com.applovin.impl.sdk.c.b_2<String> setting) {
        // Reset once retries run out, unless the endpoint is already the fallback; g covers that
        // case.
        this.settingResetOnFailure = setting;
    }

    public void a(final n.a_2 priority) {
        // Used only when a failed request is requeued; the first run is scheduled by whoever
        // queues the task.
        this.e = priority;
    }

    @Override
    public abstract void a(final T response, final int index);

    public void b(final com.applovin.impl.sdk.c.b_2<String> setting) {
        this.g = setting;
    }

    @Override
    public void run() {
        final int errorCode;
        final com.applovin.impl.sdk.network.b_2 service = d().R();
        // These early errors (-22, then -900 for an endpoint that is missing or shorter than 4
        // characters) go straight to the subclass and bypass the retry logic.
        if (!d().c() && !d().d()) {
            if (com.applovin.impl.sdk.w.a()) {
                com.applovin.impl.sdk.w.i(StringDecryptor.decrypt(""), StringDecryptor
                        .decrypt(""));
            }
            errorCode = -22;
        } else if (!StringUtils.isValidString(a.a()) ||
                a.a().length() < 4) {
            if (com.applovin.impl.sdk.w.a()) {
                d(StringDecryptor.decrypt(""));
            }
            errorCode = -900;
        } else {
            if (TextUtils.isEmpty(a.b())) {
                // When the request has no value from b(), one is filled in, with its source chosen
                // by whether e() is set.
                final boolean isForRequest = a.e() != null;
                final String endpoint = isForRequest ? "" : "";
                final String backup = StringDecryptor.decrypt(endpoint);
                a.b(backup);
            }
            service.a(a, d, c);
            return;
        }

        a(errorCode, null, null);
    }
}
