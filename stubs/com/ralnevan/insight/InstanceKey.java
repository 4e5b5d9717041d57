// Stand-in for the crash SDK's instance key (not served): the key ensure reports are queued under when the caller gives none.

package com.ralnevan.insight;

public final class InstanceKey {
    private static final Object DEFAULT = new Object();

    public static Object getDefault() {
        return DEFAULT;
    }
}
