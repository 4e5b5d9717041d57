// Stand-in for ironSource internal instance settings (not served): expiry, instance limit, priority and capping of an ad instance.
package com.ironsource.mediationsdk.model;

import com.ironsource.mediationsdk.utils.c_2;

public class f {
    public long b;
    public int e;
    public int f;
    public c_2 g = new c_2();
}
