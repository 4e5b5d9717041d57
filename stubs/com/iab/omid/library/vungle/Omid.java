// Stand-in for OMID (vungle copy) entry point (not served): nothing in this build activates this copy.
package com.iab.omid.library.vungle;

public final class Omid {
    public static boolean isActive() {
        return false;
    }
}
