// Stand-in for the Kotlin Function0 type (not served).
package com.ogury.ed.internal;

public interface Callback0 {
    Object invoke();
}
