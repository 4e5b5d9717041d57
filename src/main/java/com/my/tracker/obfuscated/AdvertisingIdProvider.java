package com.my.tracker.obfuscated;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.beldetec.vpn.StringDecryptor;

public final class AdvertisingIdProvider {
    String advertisingId;
    boolean trackingEnabled = true;
    boolean initialized = false;

    AdvertisingIdProvider() {}

    public void initialize(final Context context) {
        if (initialized) {
            return;
        }

        fetchAdvertisingId(context);

        initialized = true;
    }

    public void prepare(final Context context) {
    }

    public void apply(final TrackerSink builder, final Context context) {
        if (TextUtils.isEmpty(advertisingId)) {
            return;
        }

        builder.setAdvertisingId(advertisingId, trackingEnabled);
    }

    void fetchAdvertisingId(final Context context) {
        DbLogger.debug(StringDecryptor.decrypt(""));

        try {
            final AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);

            advertisingId = adInfo.getId();

            DbLogger.debug(StringDecryptor.decrypt("") + advertisingId);

            // store inversed flag
            trackingEnabled = !adInfo.isLimitAdTrackingEnabled();

            DbLogger.debug(StringDecryptor.decrypt("") + trackingEnabled);
        } catch (Throwable t) {
            DbLogger.error(StringDecryptor.decrypt(""), t);
        }
    }
}
