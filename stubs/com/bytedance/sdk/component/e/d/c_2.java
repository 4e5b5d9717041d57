// Stand-in for the ad SDK's hidden-name holder of the net storage package (not served): hands back the name it is given.
package com.bytedance.sdk.component.e.d;

public class c_2 {
    public static String c1645007836531dc(String p0) { return p0; }
}
