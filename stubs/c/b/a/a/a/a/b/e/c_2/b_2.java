// Stand-in for the ad SDK's bundled video player/preload library type b_2 (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package c.b.a.a.a.a.b.e.c_2;

public class b_2 {
    public b_2() { }
    public void a(boolean p0) { }
}
