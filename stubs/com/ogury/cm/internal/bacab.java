// Stand-in for the Kotlin null checks (not served): a null parameter throws NullPointerException naming it.
package com.ogury.cm.internal;

public final class bacab {
    public static void b(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
