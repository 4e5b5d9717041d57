// Stand-in for the ByteDance open ad SDK internal per-slot settings record core.j.a_2 (not served): a plain record with a fluent builder; each setter stores its value and returns the record.
package com.bytedance.sdk.openadsdk.core.j;

import org.json.JSONArray;

public class a_2 {
    public String a;
    public int b;
    public int c;
    public int d;
    public int e;
    public int f;
    public int g;
    public int h;
    public int i;
    public int j;
    public int k;
    public int l;
    public int m;
    public int n;
    public int o;
    public int p;
    public int q;
    public int r;
    public int s;
    public boolean t;
    public int u;
    public JSONArray v;
    public int w;
    public int x;
    public int y;

    public static a_2 a() {
        return new a_2();
    }

    public a_2 a(String slotId) { this.a = slotId; return this; }
    public a_2 a(int value) { this.y = value; return this; }
    public a_2 a(JSONArray value) { this.v = value; return this; }
    public a_2 a(boolean value) { this.t = value; return this; }
    public a_2 b(int value) { this.b = value; return this; }
    public a_2 c(int value) { this.c = value; return this; }
    public a_2 d(int value) { this.d = value; return this; }
    public a_2 e(int value) { this.e = value; return this; }
    public a_2 f(int value) { this.f = value; return this; }
    public a_2 g(int value) { this.g = value; return this; }
    public a_2 h(int value) { this.h = value; return this; }
    public a_2 i(int value) { this.i = value; return this; }
    public a_2 j(int value) { this.j = value; return this; }
    public a_2 k(int value) { this.k = value; return this; }
    public a_2 l(int value) { this.l = value; return this; }
    public a_2 m(int value) { this.m = value; return this; }
    public a_2 n(int value) { this.n = value; return this; }
    public a_2 o(int value) { this.o = value; return this; }
    public a_2 p(int value) { this.p = value; return this; }
    public a_2 q(int value) { this.q = value; return this; }
    public a_2 r(int value) { this.r = value; return this; }
    public a_2 s(int value) { this.s = value; return this; }
    public a_2 t(int value) { this.x = value; return this; }
    public a_2 u(int value) { this.u = value; return this; }
    public a_2 v(int value) { this.w = value; return this; }
}
