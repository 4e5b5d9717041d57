// Stand-in for the ad SDK's hidden-key holder of the diagnostics package (not served): hands back the key it is given.
package com.bytedance.sdk.component.diagnostics;

public class c_2 {
    public static String c1645007836531dc(String p0) { return p0; }
}
