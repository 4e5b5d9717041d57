/*
 * Extracts a deep link from an incoming Intent's data URI and passes it, with a second query
 * parameter, to the EventTracker. Instances come only from create. parseDeepLink returns null
 * rather than throwing when the intent or its URI is missing or when any step fails.
 */
package com.my.tracker.obfuscated;

import android.content.Intent;
import android.net.Uri;

import com.beldetec.vpn.StringDecryptor;

public final class DeepLinkParser {
    private final EventTracker tracker;

    private DeepLinkParser(EventTracker eventTracker) {
        this.tracker = eventTracker;
    }

    public static DeepLinkParser create(EventTracker eventTracker) {
        return new DeepLinkParser(eventTracker);
    }

    public String parseDeepLink(Intent intent) {
        s0.a(StringDecryptor.decrypt(""));
        if (intent == null) {
            s0.a(StringDecryptor.decrypt(""));
            return null;
        }
        try {
            Uri data = intent.getData();
            if (data == null) {
                s0.a(StringDecryptor.decrypt(""));
                return null;
            }
            s0.a(StringDecryptor.decrypt("") + data);
            String queryParameter = data.getQueryParameter(StringDecryptor.decrypt(""));
            String secondParameter = data.getQueryParameter(StringDecryptor.decrypt(""));
            // The first query parameter is preferred. The second is forwarded as is and may be
            // null, because getQueryParameter returns null when a parameter is absent.
            String deepLink = queryParameter;
            if (deepLink != null) {
                s0.a(StringDecryptor.decrypt(""));
            } else {
                // Falls back to the whole URI.
                s0.a(StringDecryptor.decrypt(""));
                deepLink = data.toString();
            }
            s0.a(StringDecryptor.decrypt("") + deepLink);
            s0.a(StringDecryptor.decrypt("") + secondParameter);
            // Tracking is started before returning, so the caller gets the same string that was
            // tracked. Any Throwable here or earlier is caught and yields null.
            this.tracker.trackPairAsync(deepLink, secondParameter);
            return deepLink;
        } catch (Throwable e) {
            s0.b(StringDecryptor.decrypt(""), e);
            return null;
        }
    }
}
