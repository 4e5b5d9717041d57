// Stand-in for ironSource network SDK ad request (not served): instance id, name, flags, view settings, extra params and listener.
package com.ironsource.sdk;

import java.util.Map;

public class b_2 {
    public boolean a;
    public final String b;
    public final String c;
    public boolean d;
    public a_2 e;
    public Map<String, String> f;
    public com.ironsource.sdk.j.a_2 g;
    public boolean h;

    public b_2(String instanceId, String name, com.ironsource.sdk.j.a_2 listener) {
        this.b = instanceId;
        this.c = name;
        this.g = listener;
    }

    // Whether the request is for a banner (it has view settings).
    public boolean a() {
        return e != null;
    }
}
