// Stand-in for the ad SDK's bundled video player/preload library type a_2 (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package c.b.a.a.a.a.a.f;

public class a_2 {
    public a_2() { }
    public static int a(long p0, long p1) { return 0; }
    public static class a {
        public a() { }
    }
}
