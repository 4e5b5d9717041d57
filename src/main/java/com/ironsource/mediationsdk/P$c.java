/*
 * Runnable that starts a request for P once a minimum delay has passed since P.w. It first hands
 * any queued items in v to t, then either reschedules itself through P.d for the remaining time or
 * reports event 3500 and calls m.b with a P$c$a that receives the result.
 */
package com.ironsource.mediationsdk;

import static com.beldetec.vpn.StringDecryptor.decrypt;

import com.ironsource.mediationsdk.logger.IronLog;

import java.util.Date;
import java.util.Timer;

final class P$c implements Runnable {

    final P this$0;

    P$c(P p) {
        this$0 = p;
    }

    @Override
    public final void run() {
        // v is emptied after being passed to t, so each queued item is handed over once per run.
        if (!this$0.v.isEmpty()) {
            this$0.t.a(this$0.v);
            this$0.v.clear();
        }
        // Defers the work while part of the configured delay remains.
        long delay = this$0.d_3.d() - (new Date().getTime() - this$0.w);
        boolean flag;
        // Example: if d_3.d() returns 5000 and w was 2000 ms ago, delay is 3000, so P.d is
        // scheduled 3000 ms later and nothing else runs now.
        if (delay > 0) {
            IronLog.INTERNAL.verbose(decrypt("") + delay);
            // Each deferral creates a new Timer, which runs P.d on its own thread.
            new Timer().schedule(new P.d(this$0), delay);
            flag = true;
        } else {
            flag = false;
        }
        if (flag) {
            return;
        } else {
            // Reached only once no delay remains, that is, delay is zero or negative.
            this$0.h(3500);
            m.b(this$0.u(), this$0.l, new P$c$a(this));
        }

    }
}
