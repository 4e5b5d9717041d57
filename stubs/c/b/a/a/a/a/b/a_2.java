// Stand-in for the ad SDK's bundled video player/preload library type a_2 (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package c.b.a.a.a.a.b;

public class a_2 {
    public a_2() { }
    public interface a_3 {
        void a(c.b.a.a.a.a.b.a_2 p0);
        void b(c.b.a.a.a.a.b.a_2 p0);
        void c(c.b.a.a.a.a.b.a_2 p0);
        void a(c.b.a.a.a.a.b.a_2 p0, long p1);
        void b(c.b.a.a.a.a.b.a_2 p0, int p1);
        void a(c.b.a.a.a.a.b.a_2 p0, c.b.a.a.a.a.b.d.a_2 p1);
        void a(c.b.a.a.a.a.b.a_2 p0, boolean p1);
        void a(c.b.a.a.a.a.b.a_2 p0, int p1, int p2);
        void a(c.b.a.a.a.a.b.a_2 p0, int p1, int p2, int p3);
        void a(c.b.a.a.a.a.b.a_2 p0, int p1);
        void a(c.b.a.a.a.a.b.a_2 p0, long p1, long p2);
        void d(c.b.a.a.a.a.b.a_2 p0);
        void e(c.b.a.a.a.a.b.a_2 p0);
    }
}
