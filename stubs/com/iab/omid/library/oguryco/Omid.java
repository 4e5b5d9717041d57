// Stand-in for OMID (oguryco copy) entry point (not served): nothing in this build activates this copy.
package com.iab.omid.library.oguryco;

public final class Omid {
    public static boolean isActive() {
        return false;
    }
}
