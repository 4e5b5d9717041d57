// Stand-in for Ogury consent internal async task (not served): computes the source's value and hands it to the callback.
package com.ogury.cm.internal;

final class ababb$aaaaa implements Runnable {
    private final ababb outer;
    private final babcc callback;

    ababb$aaaaa(ababb outer, babcc callback) {
        this.outer = outer;
        this.callback = callback;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        callback.a(ababb.a(outer).a());
    }
}
