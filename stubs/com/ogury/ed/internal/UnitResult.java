// Stand-in for the Kotlin Unit value (not served).
package com.ogury.ed.internal;

public final class UnitResult {
    public static final UnitResult INSTANCE = new UnitResult();

    private UnitResult() {
    }
}
