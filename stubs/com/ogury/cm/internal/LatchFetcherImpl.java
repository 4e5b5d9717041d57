// Stand-in for Ogury consent startup fetcher (not served): starts the fetches, waits for the latch, then lets the listener decide.
package com.ogury.cm.internal;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class LatchFetcherImpl implements LatchFetcher {
    private static final long TIMEOUT_SECONDS = 10;
    private final ConsentFetchListener listener;

    public LatchFetcherImpl(ConsentFetchListener listener) {
        this.listener = listener;
    }

    // The fetches here answer at once, so this runs on the caller's thread.
    @Override
    public void fetchConsentState(Context context, ConsentMode mode, CountDownLatch latch) {
        try {
            listener.fetchStartupData(context, latch);
            latch.await(TIMEOUT_SECONDS, TimeUnit.SECONDS);
            listener.onStartupDataFetched(context, mode, latch);
        } catch (Exception e) {
            Log.w("OguryConsent", e);
        }
    }
}
