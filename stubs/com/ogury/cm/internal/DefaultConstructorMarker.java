// Stand-in for the Kotlin default-arguments marker (not served): a parameter type only, always null.
package com.ogury.cm.internal;

public final class DefaultConstructorMarker {
    private DefaultConstructorMarker() {
    }
}
