/*
 * Single-argument function that returns true only when this$0.d(val$b) passes and aaaba.a then
 * accepts the value that aaaab.a reads from the config for val$b.
 */
package com.ogury.cm.internal;

import static com.beldetec.vpn.StringDecryptor.decrypt;

import org.json.JSONObject;

final class aaaba$aaaca extends bacac implements babcc {
    final int val$b;
    final aaaba this$0;

    aaaba$aaaca(aaaba outer, int i) {
        super(1);
        this.this$0 = outer;
        this.val$b = i;
    }

    @Override
    public final Object a(Object obj) {
        ((Number) obj).intValue();
        boolean passed = this.this$0.d(val$b);
        if (passed) {
            com.ogury.cm.aaaab instance = com.ogury.cm.aaaab.a;
            int i = val$b;
            JSONObject config = aaaba.c().k();
            int value = com.ogury.cm.aaaab.a(decrypt(""), i, config);
            passed = aaaba.a(this.this$0, value, new aaaba$aaaca$1(this, value));
            if (passed) {
                return true;
            }
        }
        // Reached when either check fails; the result is boxed as Boolean false.
        return false;
    }
}
