// Stand-in for the ad SDK's bundled app-download library type c_2 (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package c.d.a.a.a.a;

public class c_2 {
    public c_2() { }
    public void d() { }
    public void a(boolean p0) { }
}
