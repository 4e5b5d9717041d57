// Stand-in for the ByteDance open ad SDK internal type c.b.b.o (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.c.b.b;

public class o {
    public o() { }
    public o(long p0, java.lang.String p1, int p2, app.core.config.c_2 p3, com.bytedance.sdk.openadsdk.core.f.l p4) { }
    public app.core.config.c_2 d() { return null; }
    public com.bytedance.sdk.openadsdk.core.f.l e() { return null; }
    public int a() { return 0; }
    public int c() { return 0; }
    public java.lang.String b() { return null; }
    public static class a_2 {
        public a_2() { }
        public boolean l() { return false; }
        public boolean m() { return false; }
        public long a() { return 0; }
        public long c() { return 0; }
        public Object b() { return null; }
        public long j() { return 0; }
        public Object h() { return null; }
        public long i() { return 0; }
        public int k() { return 0; }
        public Object d() { return null; }
        public long e() { return 0; }
        public Object f() { return null; }
        public long g() { return 0; }
    }
}
