// Stand-in for the ad SDK's image-loader request state (not served): URL and size asked for, the result kind, and the failure once one happened.
package com.bytedance.sdk.component.d.c;

import com.bytedance.sdk.component.d.h;
import com.bytedance.sdk.component.d.t;

public class c_2 implements h {
    private final String url;
    private final t kind;
    private a_2 failure;

    public c_2(String url, t kind) {
        this.url = url;
        this.kind = kind;
    }

    @Override
    public String a() {
        return url;
    }

    @Override
    public int b() {
        return 0;
    }

    @Override
    public int c() {
        return 0;
    }

    @Override
    public String d() {
        return kind == null ? "" : kind.name();
    }

    @Override
    public String e() {
        return url;
    }

    public a_2 o() {
        return failure;
    }

    public void a(a_2 failure) {
        this.failure = failure;
    }
}
