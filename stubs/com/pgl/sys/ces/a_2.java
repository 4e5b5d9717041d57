// Stand-in for the ad SDK's security helper type a_2 (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.pgl.sys.ces;

public class a_2 {
    public a_2() { }
    public static String a1645007836553dc(java.lang.String p0) { return p0; }
    public static class a1645007836553dc {
        public a1645007836553dc() { }
    }
}
