// Stand-in for AdColony's public entry point (not served): only the switch that turns the SDK off.
package com.adcolony.sdk;

public class AdColony {
    private static volatile boolean disabled;

    public static void disable() {
        disabled = true;
    }

    static boolean isDisabled() {
        return disabled;
    }
}
