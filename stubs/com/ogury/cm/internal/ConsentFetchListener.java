// Stand-in for Ogury consent startup-data listener (not served): fetch what the decision needs, then decide.
package com.ogury.cm.internal;

import android.content.Context;

import java.util.concurrent.CountDownLatch;

import org.json.JSONException;

public interface ConsentFetchListener {
    void onStartupDataFetched(Context context, ConsentMode mode, CountDownLatch latch) throws JSONException;

    void fetchStartupData(Context context, CountDownLatch latch);
}
