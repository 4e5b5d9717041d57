// Stand-in for myTarget internal x3 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class x3 {
    public static com.my.target.x3 a(com.my.target.q1 a0, com.my.target.a_2 a1, android.content.Context a2) {
        return new x3();
    }
    public boolean a(org.json.JSONObject a0, com.my.target.e2 a1) {
        return false;
    }
}
