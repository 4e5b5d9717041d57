// Stand-in for myTarget internal t4 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class t4 {
    public static class b_2 {
        public void c() {
        }
    }
    public static class c_2 {
        public void a(android.content.Context a0) {
        }
    }
}
