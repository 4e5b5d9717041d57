// Stand-in for Ogury consent startup fetcher (not served).
package com.ogury.cm.internal;

import android.content.Context;

import java.util.concurrent.CountDownLatch;

public interface LatchFetcher {
    void fetchConsentState(Context context, ConsentMode mode, CountDownLatch latch);
}
