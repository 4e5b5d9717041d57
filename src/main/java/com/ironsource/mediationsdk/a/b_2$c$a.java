package com.ironsource.mediationsdk.a;

import com.beldetec.vpn.StringDecryptor;
import com.ironsource.mediationsdk.logger.IronLog;

import java.util.ArrayList;

/**
 * either recounts the stored events or logs an error and hands the given events back
 */
final class b_2$c$a implements Runnable {
    private b_2.c c;
    private boolean val$a;
    private ArrayList val$b;

    b_2$c$a(b_2.c d, boolean now, ArrayList e) {
        c = d;
        val$a = now;
        val$b = e;
    }

    @Override
    public final void run() {
        if (val$a) {
            ArrayList<c_2> stored = c.this$0.q.a(c.this$0.J);
            c.this$0.t = stored.size() + c.this$0.s.size();
        } else {
            IronLog.INTERNAL.error(StringDecryptor.decrypt(""));
            c.this$0.g(val$b);
        }
    }
}
