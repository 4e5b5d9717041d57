// Stand-in for the Kotlin Function0 type (not served): a function without arguments.
package com.ogury.cm.internal;

public interface babcb<R> {
    R a();
}
