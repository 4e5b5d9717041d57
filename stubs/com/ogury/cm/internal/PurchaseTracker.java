// Stand-in for Ogury consent purchase tracker (not served): no billing connection here, so no purchase token exists.
package com.ogury.cm.internal;

import android.content.Context;

public final class PurchaseTracker {
    public static final PurchaseTracker INSTANCE = new PurchaseTracker();

    private PurchaseTracker() {
    }

    public void startDataSourceConnections(Context context) {
    }

    public void endDataSourceConnections() {
    }

    public void queryPurchase(PurchaseLatchCallback callback) {
        callback.onQueried();
    }

    public boolean tokenExistsForActiveProduct() {
        return false;
    }
}
