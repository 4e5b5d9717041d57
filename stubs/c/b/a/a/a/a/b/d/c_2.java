// Stand-in for the ad SDK's bundled video player/preload library type c_2 (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package c.b.a.a.a.a.b.d;

public class c_2 {
    public c_2() { }
    public Object l(int p0) { return null; }
    public String z() { return null; }
    public Object u() { return null; }
    public long q() { return 0; }
    public Object k() { return null; }
    public Object n() { return null; }
    public int B() { return 0; }
    public void p(java.lang.String p0) { }
}
