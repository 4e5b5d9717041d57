// Stand-in for the crash SDK's config state (not served): the server config never arrives here, so it is never ready.
package com.ralnevan.insight.runtime;

public final class ConfigState {
    public static boolean isReady() {
        return false;
    }
}
