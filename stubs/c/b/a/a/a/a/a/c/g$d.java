// Stand-in for the ad SDK's bundled video player/preload library task queue g$d (not served): takes a preload task and does nothing with it (no video is fetched).
package c.b.a.a.a.a.a.c;

public class g$d {
    private static final g$d INSTANCE = new g$d();

    public static g$d a() {
        return INSTANCE;
    }

    public void b(Object task) {
    }
}
