/*
 * Single-argument function that returns true only if three checks pass in order: this$0.c(val$b),
 * then aaaba.a on a value read from the config by aaaab.a, then aaaba.a on a second value read the
 * same way. It stops at the first failure, so later lookups happen only after earlier checks pass.
 */
package com.ogury.cm.internal;

import static com.beldetec.vpn.StringDecryptor.decrypt;

import org.json.JSONObject;

final class aaaba$aaabc extends bacac implements babcc {
    final int val$b;
    final aaaba this$0;

    aaaba$aaabc(aaaba outer, int i) {
        super(1);
        this.this$0 = outer;
        this.val$b = i;
    }

    @Override
    public final Object a(Object obj) {
        ((Number) obj).intValue();
        boolean passed = this.this$0.c(val$b);
        boolean result = false;
        if (passed) {
            com.ogury.cm.aaaab instance = com.ogury.cm.aaaab.a;
            int i = val$b;
            JSONObject config = aaaba.c().k();
            int value = com.ogury.cm.aaaab.a(decrypt(""), i, config);
            if (aaaba.a(this.this$0, value, new aaaba$aaabc$1(this, value))) {
                int i2 = val$b;
                // The config is fetched again from aaaba.c() rather than reusing config.
                JSONObject config2 = aaaba.c().k();
                int value2 = com.ogury.cm.aaaab.a(decrypt(""), i2, config2);
                if (aaaba.a(this.this$0, value2, new aaaba$aaabc$2(this, value2))) {
                    result = true;
                }
            }
        }
        // Boxed to Boolean true only when all three checks have passed, otherwise false.
        return result;
    }
}
