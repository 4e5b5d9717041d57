// Stand-in for AdColony internal readiness flag (not served): set or cleared, and waited for with a timeout.
package com.adcolony.sdk;

class f {
    private boolean ready;

    synchronized boolean a() {
        return ready;
    }

    synchronized void a(boolean ready) {
        this.ready = ready;
        notifyAll();
    }

    synchronized void a(long timeout) {
        long end = System.currentTimeMillis() + timeout;
        long left = timeout;
        while (!ready && left > 0) {
            try {
                wait(left);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            left = end - System.currentTimeMillis();
        }
    }
}
