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
        DebugLog.debug(StringDecryptor.decrypt(""));
        if (intent == null) {
            DebugLog.debug(StringDecryptor.decrypt(""));
            return null;
        }
        try {
            Uri data = intent.getData();
            if (data == null) {
                DebugLog.debug(StringDecryptor.decrypt(""));
                return null;
            }
            DebugLog.debug(StringDecryptor.decrypt("") + data);
            String queryParameter = data.getQueryParameter(StringDecryptor.decrypt(""));
            String secondParameter = data.getQueryParameter(StringDecryptor.decrypt(""));
            String deepLink = queryParameter;
            if (deepLink != null) {
                DebugLog.debug(StringDecryptor.decrypt(""));
            } else {
                // Falls back to the whole URI.
                DebugLog.debug(StringDecryptor.decrypt(""));
                deepLink = data.toString();
            }
            DebugLog.debug(StringDecryptor.decrypt("") + deepLink);
            DebugLog.debug(StringDecryptor.decrypt("") + secondParameter);
            this.tracker.trackPairAsync(deepLink, secondParameter);
            return deepLink;
        } catch (Throwable e) {
            DebugLog.error(StringDecryptor.decrypt(""), e);
            return null;
        }
    }
}
