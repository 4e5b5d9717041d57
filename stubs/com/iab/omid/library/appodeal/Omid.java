// Stand-in for OMID (appodeal copy) entry point (not served): nothing in this build activates this copy.
package com.iab.omid.library.appodeal;

public final class Omid {
    public static boolean isActive() {
        return false;
    }
}
