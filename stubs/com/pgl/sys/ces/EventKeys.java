// Stand-in for the ad SDK's security helper type EventKeys (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.pgl.sys.ces;

public class EventKeys {
    public EventKeys() { }
    public static String decodeString(java.lang.String p0) { return p0; }
    public static String decodeKey(java.lang.String p0) { return p0; }
}
