// Stand-in for the ByteDance open ad SDK internal type k.f (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.k;

public class f {
    public String id;
    public int retry;
    public String url;
    public f() { }
    public f(java.lang.String p0, java.lang.String p1, int p2) { id = p0; url = p1; retry = p2; }
    public String a() { return id; }
    public String b() { return url; }
    public int c() { return retry; }
    public void a(int p0) { retry = p0; }
}
