// Stand-in for the Kotlin Function1 type (not served): a function of one argument.
package com.ogury.cm.internal;

public interface babcc<P, R> {
    R a(P p);
}
