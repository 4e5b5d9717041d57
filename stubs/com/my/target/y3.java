// Stand-in for myTarget internal y3 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class y3 {
    public static float a(org.json.JSONObject a0, String a1, int a2) {
        return 0f;
    }
}
