// Stand-in for AdColony internal device-info reply task (not served): answers a device-info message; nothing is sent back here.
package com.adcolony.sdk;

class q$a$a implements Runnable {
    private final h0 message;

    q$a$a(q.a outer, h0 message) {
        this.message = message;
    }

    @Override
    public void run() {
    }
}
