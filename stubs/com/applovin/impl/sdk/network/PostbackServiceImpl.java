// Stand-in for the AppLovin postback service (not served): runs each postback as a task (e.f) through the connection manager.
package com.applovin.impl.sdk.network;

import com.applovin.impl.sdk.n;

public class PostbackServiceImpl {
    private final n sdk;

    public PostbackServiceImpl(n sdk) {
        this.sdk = sdk;
    }

    public void a(h postback, boolean onMainThread) {
        sdk.S().a(new com.applovin.impl.sdk.e.f(postback, com.applovin.impl.sdk.e.n.a_2.i, sdk, null));
    }

    public void c() {
    }
}
