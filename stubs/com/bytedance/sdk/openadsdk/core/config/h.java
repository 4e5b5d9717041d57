// Stand-in for the ByteDance open ad SDK internal type core.config.h (not served): the click details of an ad view (touch points, times, view place and size, click areas, kind, tag), built by a_2.
package com.bytedance.sdk.openadsdk.core.config;

import android.util.SparseArray;

public class h extends com.bytedance.sdk.component.adexpress.b_2 {
    public float downX, downY, upX, upY;
    public long downTime, upTime;
    public int viewX, viewY, width, height, kind;
    public SparseArray<?> areas;
    public String tag;

    public static class a_2 {
        private final h h = new h();

        public a_2 d(float v) { h.downX = v; return this; }
        public a_2 c(float v) { h.downY = v; return this; }
        public a_2 b(float v) { h.upX = v; h.x = v; return this; }
        public a_2 a(float v) { h.upY = v; h.y = v; return this; }
        public a_2 b(long v) { h.downTime = v; return this; }
        public a_2 a(long v) { h.upTime = v; return this; }
        public a_2 b(int v) { h.viewX = v; return this; }
        public a_2 c(int v) { h.viewY = v; return this; }
        public a_2 d(int v) { h.width = v; return this; }
        public a_2 e(int v) { h.height = v; return this; }
        public a_2 a(SparseArray<?> v) { h.areas = v; return this; }
        public a_2 a(int v) { h.kind = v; return this; }
        public a_2 a(String v) { h.tag = v; return this; }
        public h a() { return h; }
    }
}
