// Stand-in for the crash SDK's native crash state (not served): native crash capture is off (no native library).
package com.ralnevan.insight.nativecrash;

public final class NativeCrashState {
    public static boolean isEnabled() {
        return false;
    }
}
