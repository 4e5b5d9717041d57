/*
 * Runs the inherited task steps, then caches the ad's HTML in j() and its video in k(). The order
 * of these steps is chosen by c.f() and by two flags that are set before run(). Finally it records
 * the load time from the ad's creation timestamp and hands the ad on through a(c).
 */
package com.applovin.impl.sdk.e;

import android.net.Uri;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.applovin.impl.sdk.w;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.beldetec.vpn.StringDecryptor;

public class c_2 extends b_2 {

    /**
     * Set through a(boolean). It is read only when c.f() is true, and it decides whether i() runs
     * before or after the HTML step.
     */
    private boolean videoFirst;

    /**
     * Set through b(boolean). When true, run() takes the ordered branch even if c.f() is false.
     */
    private boolean e;

    private final com.applovin.impl.sdk.ad.a_2 c;

    public c_2(final com.applovin.impl.sdk.ad.a_2 ad, final com.applovin.impl.sdk.n core, final AppLovinAdLoadListener callback) {
        super(StringDecryptor.decrypt(""), ad, core, callback);
        this.c = ad;
    }

    public void a(boolean videoFirst) {
        this.videoFirst = videoFirst;
    }

    public void b(boolean htmlFirst) {
        this.e = htmlFirst;
    }

    private void k() {
        if (b()) return;
        final Uri videoUri = e(c.i());
        if(videoUri != null) {
            if(c.aJ()) {
                final String html = c.b();
                final String videoUrl = c.e();
                // Pattern.quote and Matcher.quoteReplacement make both URLs literal, so characters
                // such as '?' or '$' are not read as regex syntax. Only the first occurrence is
                // replaced.
                String newHtml = html.replaceFirst(Pattern.quote(videoUrl), Matcher.quoteReplacement(videoUri.toString()));
                c.a(newHtml);
                if(w.a()) a(StringDecryptor.decrypt(""));
            }
            c.g();
            c.a(videoUri);
        }
    }

    private void j() {
        if(w.a()) a(StringDecryptor.decrypt(""));
        final String cachedHtml = a(c.b(), c.H(), c);
        c.a(cachedHtml);
        c.a(true);
        if(w.a()) {
            a(StringDecryptor.decrypt("") + c.getAdIdNumber());
            b.A().a(e(), StringDecryptor.decrypt("") + c.b());
        }
    }

    @Override
    public void run() {
        super.run();
        boolean videoPrecaching = c.f();
        boolean htmlFirst = e;
        // The flags decide whether listeners are notified before or after each caching step
        if(!videoPrecaching && !htmlFirst) {
            if(w.a()) a(StringDecryptor.decrypt("") + c.getAdIdNumber() + StringDecryptor.decrypt(""));
            c();
            j();
            k();
            i();
        } else {
            if(w.a()) a(StringDecryptor.decrypt("") + c.getAdIdNumber() + StringDecryptor.decrypt(""));
            c();

            // With c.f() true, the order is c, i, j, k when videoFirst is set and c, j, i, k
            // otherwise. With only e set, the order is c, i, j, and k() is not called at all.
            if(videoPrecaching) {
                if (videoFirst) {
                    i();
                }

                j();

                if (!videoFirst) {
                    i();
                }

                k();
            } else {
                i();
                j();
            }
        }
        final long loadTimeMilliSec = System.currentTimeMillis() - c.getCreatedAtMillis();
        com.applovin.impl.sdk.d.d.a(c, b);
        com.applovin.impl.sdk.d.d.a(loadTimeMilliSec, c, b);
        a(c);
        a();
    }
}
