// Stand-in for the Kotlin lambda base (not served): holds the arity.
package com.ogury.cm.internal;

public abstract class bacac {
    private final int arity;

    protected bacac(int arity) {
        this.arity = arity;
    }
}
