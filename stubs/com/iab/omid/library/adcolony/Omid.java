// Stand-in for OMID (adcolony copy) entry point (not served): nothing in this build activates this copy.
package com.iab.omid.library.adcolony;

public final class Omid {
    public static boolean isActive() {
        return false;
    }
}
