// Stand-in for the Kotlin Function1 type (not served).
package com.ogury.ed.internal;

public interface Callback1 {
    Object invoke(Object value);
}
