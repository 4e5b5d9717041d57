// Stand-in for the Kotlin Unit value (not served).
package com.ogury.cm.internal;

public final class baacc {
    public static final baacc a = new baacc();

    private baacc() {
    }
}
