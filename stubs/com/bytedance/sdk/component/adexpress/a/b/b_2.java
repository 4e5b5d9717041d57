// Stand-in for the ad SDK's template refresher (not served): keeps its switch; the template server serves nothing, so a refresh loads nothing.
package com.bytedance.sdk.component.adexpress.a.b;

public class b_2 {
    private static final b_2 INSTANCE = new b_2();
    private volatile boolean enabled;

    public static b_2 a() {
        return INSTANCE;
    }

    public void g() {
    }

    public void b(boolean enabled) {
        this.enabled = enabled;
    }

    public void b() {
    }
}
