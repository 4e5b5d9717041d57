// Stand-in for the ad SDK's bundled video player/preload library type d (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package c.b.a.a.a.a.b.e.c_2;

public class d {
    public d() { }
}
