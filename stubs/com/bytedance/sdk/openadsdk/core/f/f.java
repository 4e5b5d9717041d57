// Stand-in for the ByteDance open ad SDK internal type core.f.f (not served): the ad's deep-link record (three texts, the first the deep-link URL) and its hidden-key holder.
package com.bytedance.sdk.openadsdk.core.f;

public class f {
    private String a;
    private String b;
    private String c;

    public f() { }
    public String a() { return a; }
    public String b() { return b; }
    public String c() { return c; }
    public void a(String value) { a = value; }
    public void b(String value) { b = value; }
    public void c(String value) { c = value; }
    public static String f1645007836611dc(java.lang.String p0) { return p0; }
}
