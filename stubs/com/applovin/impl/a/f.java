// Stand-in for AppLovin SDK internal VAST error code f (not served): the IAB VAST error codes the VAST parts report.
package com.applovin.impl.a;

public enum f {
    a(-1),
    b(200),
    c(101),
    d(102),
    e(100),
    f(300),
    g(301),
    h(302),
    i(303);

    private final int code;

    f(int code) {
        this.code = code;
    }

    public int a() {
        return code;
    }
}
