// Stand-in for ironSource internal banner reload task (not served): runs the banner manager's waterfall fetch again when the delay is over.
package com.ironsource.mediationsdk;

import java.util.TimerTask;

final class P$d extends TimerTask {
    private final P manager;

    P$d(P manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        new P$c(manager).run();
    }
}
