// Stand-in for the ad SDK's short-named layout engine (not served): the layout engine for these nodes is not here, so every layout ends as failed (height 65536).
package com.bytedance.sdk.component.adexpress.dynamic.c;

import com.bytedance.sdk.component.adexpress.dynamic.b.b_2;
import com.bytedance.sdk.component.adexpress.dynamic.b.h;

public class e {
    public b_2 a = new b_2();
    private a_2 measure;
    private h root;

    public static class a_2 {
        public float a;
        public float b;
        public float c;
    }

    public void a(a_2 measure) {
        this.measure = measure;
    }

    public void a(h node, float x, float y) {
        this.root = node;
    }

    public void a() {
        a.d = 65536.0f;
        a.f = root;
    }
}
