// Stand-in for the ad SDK's bundled app-download library type b_2 (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package c.d.a.a.a.a;

public class b_2 extends c.d.a.a.a.a.c_2 {
    public b_2() { }
    public b_2(android.content.Context p0, Object p1, java.lang.String p2) { }
}
