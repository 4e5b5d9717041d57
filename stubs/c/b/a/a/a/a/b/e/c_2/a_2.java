// Stand-in for the ad SDK's bundled video player/preload library type a_2 (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package c.b.a.a.a.a.b.e.c_2;

public class a_2 {
    public a_2() { }
    public void a() { }
    public void a(long p0, long p1) { }
    public void b(long p0, int p1) { }
}
