/*
 * Runs the inherited task steps, then processes three parts of a com.applovin.impl.a.a_2 ad. k()
 * swaps one image URI for a cached one, j() caches or loads the video part according to its kind,
 * and l() loads and processes the HTML. The order of these steps relative to i() follows c.f() and
 * c.g(). Afterwards the load time is recorded and the ad is handed on through a(c).
 */
package com.applovin.impl.sdk.e;

import android.net.Uri;
import android.webkit.URLUtil;

import com.applovin.impl.sdk.w;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.beldetec.vpn.StringDecryptor;

import java.util.Collections;

class d extends b_2 {
    private final com.applovin.impl.a.a_2 c;

    public d(final com.applovin.impl.a.a_2 ad, final com.applovin.impl.sdk.n core, final AppLovinAdLoadListener callback) {
        super(StringDecryptor.decrypt(""), ad, core, callback);
        this.c = ad;
    }

    /**
     * Acts only when c.aQ() is true and both c.m() and c.n() yield an image with a URI. A null
     * result from a(...) leaves the image's URI unchanged.
     */
    private void k() {
        if (b()) return;

        if (c.aQ()) {
            if (c.m() != null) {
                final com.applovin.impl.a.n image = c.n();

                if (image != null) {
                    final Uri imageUri = image.b();

                    if (imageUri != null) {
                        final Uri trackerUri = a(imageUri.toString(), Collections.emptyList(), false);

                        if (trackerUri != null) {
                            if (w.a()) a(StringDecryptor.decrypt("") + trackerUri);

                            image.a(trackerUri);
                        } else {
                            if (w.a()) d(StringDecryptor.decrypt("") + image);
                        }
                    }
                }
            }
        } else if (w.a()) {
            a(StringDecryptor.decrypt(""));
        }
    }

    /**
     * The nested checks stop at the first missing piece: c.aP() false, no settings, or no video
     * info each only log.
     */
    private void j() {
        if (b()) return;

        if (c.aP()) {
            final com.applovin.impl.a.d settings = c.aL();

            if (settings != null) {
                final com.applovin.impl.a.h videoInfo = settings.b();

                if (videoInfo != null) {
                    Uri videoUri = videoInfo.b();
                    // A null URI becomes the empty string, which URLUtil.isValidUrl rejects. The
                    // step then continues only when the inline videoData is valid.
                    String videoUrl = videoUri != null ? videoUri.toString() : "";
                    String videoData = videoInfo.c();

                    if (URLUtil.isValidUrl(videoUrl) || StringUtils.isValidString(videoData)) {
                        // Kind b caches the URL and replaces the video URI. Kind d loads or takes
                        // text and runs it through a(..., c). Kind c only logs, and any other kind
                        // does nothing.
                        if (videoInfo.a() == com.applovin.impl.a.h.a_2.b) {
                            if (w.a()) a(StringDecryptor.decrypt("") + videoUrl + StringDecryptor.decrypt(""));

                            final Uri uri = c(videoUrl, Collections.emptyList(), false);
                            if (uri != null) {
                                videoInfo.a(uri);
                                // c.a(true) is set only after a step produces a result, never on
                                // the logging paths.
                                c.a(true);
                            } else {
                                if (w.a()) d(StringDecryptor.decrypt(""));
                            }
                        } else if (videoInfo.a() == com.applovin.impl.a.h.a_2.d) {
                            // Within kind d, a valid URL takes priority over inline data. The
                            // inline branch runs whenever the URL string is not valid.
                            if (StringUtils.isValidString(videoUrl)) {
                                if (w.a()) a(StringDecryptor.decrypt("") + videoUrl + StringDecryptor.decrypt(""));

                                String response = f(videoUrl);
                                if (StringUtils.isValidString(response)) {
                                    if (w.a()) a(StringDecryptor.decrypt(""));

                                    response = a(response, Collections.emptyList(), c);
                                    videoInfo.a(response);
                                    c.a(true);
                                } else {
                                    // A blank response leaves the video info untouched.
                                    if (w.a()) d(StringDecryptor.decrypt("") + videoUrl);
                                }
                            } else {
                                if (w.a()) a(StringDecryptor.decrypt("") + videoData);

                                String response = a(videoData, Collections.emptyList(), c);
                                videoInfo.a(response);
                                c.a(true);
                            }
                        } else if (videoInfo.a() == com.applovin.impl.a.h.a_2.c) {
                            if (w.a()) a(StringDecryptor.decrypt(""));
                        }
                    } else {
                        if (w.a()) c(StringDecryptor.decrypt(""));

                    }
                } else {
                    if (w.a()) d(StringDecryptor.decrypt(""));
                }
            } else {
                if (w.a()) a(StringDecryptor.decrypt(""));

            }
        } else {
            if (w.a()) a(StringDecryptor.decrypt(""));
        }
    }

    /**
     * Takes the HTML from the URI c.aO() when it is set, fetching it with the ad's c.H() list, and
     * from c.aN() otherwise. An invalid result is only logged.
     */
    private void l() {
        if (b()) return;

        String htmlString;
        if (c.aO() != null) {
            if (w.a()) {
                a(StringDecryptor.decrypt("") + c.aO() + StringDecryptor.decrypt(""));
            }

            htmlString = a(c.aO().toString(), c.H());
        } else {
            htmlString = c.aN();
        }
        if (StringUtils.isValidString(htmlString)) {
            htmlString = a(htmlString, c.H(), c);
            c.a(htmlString);

            if (w.a()) a(StringDecryptor.decrypt("") + c.aN() + StringDecryptor.decrypt("") + c.getAdIdNumber());
        } else {
            if (w.a()) a(StringDecryptor.decrypt(""));
        }
    }

    /**
     * Both overrides call into c.c() before the inherited step, so every h() or i() call made from
     * run() reaches that object first.
     */
    @Override
    void h() {
        c.c().e();
        super.h();
    }

    @Override
    void i() {
        c.c().c();
        super.i();
    }

    @Override
    public void run() {
        super.run();

        if (c.f()) {
            if (w.a()) {
                a(StringDecryptor.decrypt("") + a.getAdIdNumber() + StringDecryptor.decrypt(""));
            }
            c();

            // When c.i() is true, i() runs before any caching step. Otherwise it runs between the
            // two halves below.
            if (c.i()) i();

            // The ad's order decides which resources are cached before listeners are notified
            final com.applovin.impl.a.a_2.b_2 order = c.g();
            final com.applovin.impl.a.a_2.b_2 videoFirstOrder = com.applovin.impl.a.a_2.b_2.a;
            // Example: when order equals b_2.a, the sequence is j, l, then i if still pending,
            // then k. Any other order gives k, then i if pending, then j and l.
            if (order == videoFirstOrder) {
                j();
                l();
            } else {
                k();
            }

            if (!c.i()) i();

            if (c.g() == videoFirstOrder) {
                k();
            } else {
                j();
                l();
            }
        } else {
            if (w.a()) {
                a(StringDecryptor.decrypt("") + a.getAdIdNumber() + StringDecryptor.decrypt(""));
            }
            // Without c.f(), all three steps run first and i() runs last.
            c();
            j();
            k();
            l();

            i();
        }

        if (w.a()) {
            a(StringDecryptor.decrypt("") + c.getAdIdNumber());
        }

        final long loadTimeMilliSec = System.currentTimeMillis() - c.getCreatedAtMillis();
        com.applovin.impl.sdk.d.d.a(c, b);
        com.applovin.impl.sdk.d.d.a(loadTimeMilliSec, c, b);
        a(c);

        c.b();

        a();
    }
}
