// Stand-in for the ad SDK's bundled app-download library type d (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package c.d.a.a.a.a;

public class d {
    public d() { }
    public static c.d.a.a.a.a.c_2 a(android.content.Context p0, Object p1, java.lang.String p2) { return null; }
    public static class a {
        public a() { }
    }
}
