// Stand-in for OMID (applovin copy) entry point (not served): activation is a local flag; the version is empty.
package com.iab.omid.library.applovin;

import android.content.Context;

public final class Omid {
    private static boolean active;

    public static void activate(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Application Context cannot be null");
        }
        active = true;
    }

    public static boolean isActive() {
        return active;
    }

    public static String getVersion() {
        return "";
    }
}
