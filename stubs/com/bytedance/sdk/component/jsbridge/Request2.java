// Stand-in for the ad SDK's JS bridge call base (not served): a named call and the access level it needs (ALLOW unless overridden).
package com.bytedance.sdk.component.jsbridge;

public abstract class Request2<P, R> {
    private String name;

    void a(String name) {
        this.name = name;
    }

    public String a() {
        return name;
    }

    public String getName() {
        return name;
    }

    public Policy getPolicy() {
        return Policy.ALLOW;
    }
}
