// Stand-in for the ad SDK's bundled video player/preload library type a_2 (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package c.b.a.a.a.a.b.f;

public class a_2 {
    public a_2() { }
    public void a(Object p0, Object p1, c.b.a.a.a.a.b.f.a_2.a_3 p2) { }
    public interface a_3 {
        void a(app.core.config.c_2 p0, int p1);
        void b(app.core.config.c_2 p0, int p1);
        void a(app.core.config.c_2 p0, int p1, String p2);
    }
}
