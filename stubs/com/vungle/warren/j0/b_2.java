// Stand-in for Vungle internal viewability tracker (not served): no measurement SDK here; it only records start and stop.
package com.vungle.warren.j0;

public class b_2 {
    private boolean started;

    public void b() {
        started = true;
    }

    // Delay before the view may go away after tracking stops, in milliseconds.
    public long c() {
        started = false;
        return 0L;
    }

    public static class b_3 {
        public b_2 a(boolean enabled) {
            return new b_2();
        }
    }
}
