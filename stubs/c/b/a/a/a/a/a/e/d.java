// Stand-in for the ad SDK's bundled video player/preload library type d (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package c.b.a.a.a.a.a.e;

public class d {
    public d() { }
    public float j() { return 0; }
    public float k() { return 0; }
    public void a(c.b.a.a.a.a.b.d.c_2 p0) { }
    public void b(boolean p0, long p1, java.lang.Object p2) { }
    public boolean h() { return false; }
    public boolean l() { return false; }
    public boolean m() { return false; }
    public void d() { }
    public void b() { }
    public void a() { }
    public void c(c.b.a.a.a.a.b.a_2.a_3 p0) { }
    public void a(long p0) { }
}
