// Stand-in for the ad SDK's hidden-key holder of the cache package (not served): hands back the key it is given.
package com.bytedance.sdk.component.cache;

public class a_2 {
    public static String a1645007836540dc(String p0) { return p0; }
}
