/*
 * Reads the device's Google Play services advertising ID once and later copies it into a
 * RequestBuilder. The fetch runs on the calling thread inside initialize, and apply adds the ID
 * with its tracking flag only when an ID was obtained.
 */
package com.my.tracker.obfuscated;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.beldetec.vpn.StringDecryptor;

public final class AdvertisingIdProvider {
    String advertisingId;
    /**
     * Defaults to true and holds the inverse of the limit-ad-tracking setting, so it stays true
     * when the fetch fails.
     */
    boolean trackingEnabled = true;
    boolean initialized = false;

    AdvertisingIdProvider() {}

    public void initialize(final Context context) {
        if (initialized) {
            return;
        }

        fetchAdvertisingId(context);

        // Set even when fetchAdvertisingId caught a failure, so a failed fetch is not retried on
        // later calls.
        initialized = true;
    }

    public void prepare(final Context context) {
    }

    public void apply(final RequestBuilder builder, final Context context) {
        // Covers both a null ID (fetch failed or never ran) and an empty one.
        if (TextUtils.isEmpty(advertisingId)) {
            return;
        }

        builder.setAdvertisingId(advertisingId, trackingEnabled);
    }

    void fetchAdvertisingId(final Context context) {
        s0.a(StringDecryptor.decrypt(""));

        try {
            final AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);

            advertisingId = adInfo.getId();

            s0.a(StringDecryptor.decrypt("") + advertisingId);

            // store inversed flag
            trackingEnabled = !adInfo.isLimitAdTrackingEnabled();

            s0.a(StringDecryptor.decrypt("") + trackingEnabled);
        } catch (Throwable t) {
            s0.b(StringDecryptor.decrypt(""), t);
        }
    }
}
