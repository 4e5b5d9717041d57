// Stand-in for myTarget internal s3 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class s3 {
    public static com.my.target.s3 a(com.my.target.q1 a0, com.my.target.a_2 a1, android.content.Context a2) {
        return new s3();
    }
    public void a(org.json.JSONObject a0, com.my.target.b2 a1) {
    }
    public static String c(org.json.JSONObject a0) {
        return null;
    }
    public static String a(String a0, String a1) {
        return null;
    }
    public void a(org.json.JSONObject a0, com.my.target.c2 a1) {
    }
}
