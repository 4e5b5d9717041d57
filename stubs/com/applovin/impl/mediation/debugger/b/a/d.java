// Stand-in for AppLovin MAX internal debugger ad unit entry d (not served): an entry's id and name, whether it has a response, and its network.
package com.applovin.impl.mediation.debugger.b.a;

public class d {
    private final String id;
    private final String name;
    private final boolean hasResponse;
    private final com.applovin.impl.mediation.debugger.b.b.b_2 network;

    public d(String id, String name, boolean hasResponse, com.applovin.impl.mediation.debugger.b.b.b_2 network) {
        this.id = id;
        this.name = name;
        this.hasResponse = hasResponse;
        this.network = network;
    }

    public String a() {
        return id;
    }

    public String b() {
        return name;
    }

    public com.applovin.impl.mediation.debugger.b.b.b_2 c() {
        return network;
    }

    public boolean d() {
        return hasResponse;
    }
}
