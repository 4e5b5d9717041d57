// Stand-in for myTarget internal d4 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class d4 {
    public o2 a(com.my.target.o2 a0, org.json.JSONObject a1) {
        return null;
    }
    public static com.my.target.d4 a(com.my.target.a_2 a0, Object a1, boolean a2, android.content.Context a3) {
        return new d4();
    }
}
