/*
 * Holds a babcb source. a(callback) checks the callback through bacab.b and then passes an
 * ababb$aaaaa, built from this object and the callback, to the object returned by abacc.a().
 */
package com.ogury.cm.internal;

import static com.beldetec.vpn.StringDecryptor.decrypt;

public final class ababb<T> {
    private babcb<? extends T> a;

    public ababb(babcb<? extends T> source) {
        bacab.b(source, decrypt(""));
        this.a = source;
    }

    /**
     * Static accessor for the stored source.
     */
    public static final babcb a(ababb instance) {
        return instance.a;
    }

    public final void a(babcc<? super T, baacc> callback) {
        bacab.b(callback, decrypt(""));
        abacc instance = abacc.a;
        abacc.a().a(new ababb$aaaaa(this, callback));
    }
}
