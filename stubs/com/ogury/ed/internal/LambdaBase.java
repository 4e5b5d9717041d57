// Stand-in for the Kotlin lambda base (not served): holds the arity.
package com.ogury.ed.internal;

public abstract class LambdaBase {
    private final int arity;

    protected LambdaBase(int arity) {
        this.arity = arity;
    }
}
