// Stand-in for Ogury consent purchase-query callback (not served): counts the latch down when the query is done.
package com.ogury.cm.internal;

import java.util.concurrent.CountDownLatch;

public final class PurchaseLatchCallback {
    private final CountDownLatch latch;

    public PurchaseLatchCallback(CountDownLatch latch) {
        this.latch = latch;
    }

    public void onQueried() {
        latch.countDown();
    }
}
