// Stand-in for Ogury consent internal rule check (not served): the id the config names must be accepted as well.
package com.ogury.cm.internal;

final class aaaba$aaabc$1 extends bacac implements babcb<Boolean> {
    private final aaaba$aaabc outer;
    private final int value;

    aaaba$aaabc$1(aaaba$aaabc outer, int value) {
        super(0);
        this.outer = outer;
        this.value = value;
    }

    @Override
    public Boolean a() {
        return outer.this$0.c(value);
    }
}
