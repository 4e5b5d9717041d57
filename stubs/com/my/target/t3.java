// Stand-in for myTarget internal t3 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class t3 {
    public static com.my.target.t3 a(com.my.target.q1 a0, com.my.target.a_2 a1, android.content.Context a2) {
        return new t3();
    }
    public static boolean c(org.json.JSONObject a0, com.my.target.g2<com.my.target.common.models.VideoData> a1) {
        return false;
    }
}
