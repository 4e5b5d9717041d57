/*
 * Handles the result passed back from m.b for P. When both the map and the list are empty, it
 * reports event 3501 and either hands P to f_3.a or reports error 1005 and moves P to state P.e.b.
 * Otherwise it reports event 3510 with the StringBuilder text and passes the map and list to P's
 * requester r, when one exists.
 */
package com.ironsource.mediationsdk;

import static com.beldetec.vpn.StringDecryptor.decrypt;

import android.content.Context;

import com.ironsource.environment.ContextProvider;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.logger.IronSourceError;

import java.util.List;
import java.util.Map;

final class P$c$a implements m.g {

    private P$c a;

    P$c$a(P$c runnable) {
        a = runnable;
    }

    @Override
    public final void a(Map<String, Object> map, List<String> list, StringBuilder sb) {
        IronLog.INTERNAL.verbose(decrypt("") + sb);
        // Only when both collections are empty is this path taken; one non-empty collection is
        // enough to continue to the requester below.
        if (map.size() == 0 && list.size() == 0) {
            a.this$0.i(3501, new Object[][]{
                    { decrypt(""), 1005 },
                    { decrypt(""), 0 }});
            // When P.q(P.e.e, P.e.h) returns true, P is passed to f_3.a; otherwise error 1005 goes
            // to j.a().a together with P.g, event 3111 is reported and P moves to P.e.b.
            if (a.this$0.q(P.e.e, P.e.h)) {
                a.this$0.f_3.a(a.this$0);
            } else {
                j.a().a(a.this$0.g,
                        new IronSourceError(1005, decrypt("")));
                a.this$0.i(3111, new Object[][]{{decrypt(""), 1005}});
                a.this$0.k(P.e.b);
            }
            // Returning here keeps the empty-result path from also reaching the requester.
            return;
        }
        Object[][] eventAdditionalData = {{ decrypt(""), sb.toString() }};
        a.this$0.i(3510, eventAdditionalData);
        h adRequester = a.this$0.r;
        if (adRequester != null) {
            // The application context from ContextProvider is used rather than an activity
            // context.
            Context context = ContextProvider.getInstance().getApplicationContext();
            // j is set before adRequester.a runs, so that call sees the value returned by
            // P.access$8900.
            adRequester.j = P.access$8900(a.this$0);
            adRequester.a(context,
                    map,
                    list,
                    a.this$0.t,
                    a.this$0.k_2,
                    a.this$0.c);
        } else {
            // Without a requester the method only logs; P's state is left as it was.
            IronLog.INTERNAL.error(decrypt(""));
        }
    }
}
