// Stand-in for myTarget internal h4 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class h4 {
    public h4(com.my.target.q1 a0, com.my.target.a_2 a1, android.content.Context a2) {
    }
    public static com.my.target.h4 a(com.my.target.q1 a0, com.my.target.a_2 a1, android.content.Context a2) {
        return null;
    }
    public com.my.target.b3 a(org.json.JSONObject a0, float a1) {
        return null;
    }
    public void a(String a0, String a1) {
    }
    public com.my.target.a3 a(org.json.JSONObject a0, String a1, float a2) {
        return null;
    }
    public void a(com.my.target.c3 a0, org.json.JSONObject a1, String a2, float a3) {
    }
}
