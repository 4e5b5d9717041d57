// Stand-in for the ad SDK's bundled video player/preload library type a_2 (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package c.b.a.a.a.a.b.b;

public class a_2 {
    public a_2() { }
}
