// Stand-in for myTarget internal p6 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class p6 extends android.view.View {
    private com.my.target.p6.a_2 viewabilityListener;
    public p6(android.content.Context a0) {
        super(a0);
    }
    public void setViewabilityListener(com.my.target.p6.a_2 a0) {
        this.viewabilityListener = a0;
    }
    public static boolean a() {
        return false;
    }
    public static interface a_2 {
        void a(boolean a0);
    }
}
