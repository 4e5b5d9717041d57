// Stand-in for the Kotlin Unit value (not served).
package com.ogury.cm.internal;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }
}
