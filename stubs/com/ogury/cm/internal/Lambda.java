// Stand-in for the Kotlin lambda base (not served): holds the arity.
package com.ogury.cm.internal;

public abstract class Lambda {
    private final int arity;

    protected Lambda(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
