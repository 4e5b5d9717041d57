// Stand-in for the crash SDK's debug state (not served): whether a debugger is attached.
package com.ralnevan.insight.anr;

import android.os.Debug;

public final class DebugState {
    public static boolean isDebuggable() {
        return Debug.isDebuggerConnected();
    }
}
