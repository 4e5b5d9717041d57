// Stand-in for Ogury consent requester (not served): the consent server is not reached here, so every request fails like a failed connection (code 0).
package com.ogury.cm.internal;

import android.content.Context;

public final class ConsentRequester {
    public static void request(Context context, String sdkKey, ConsentMode mode, ConsentResponseHandler handler) {
        handler.onFailure(0, "");
    }
}
