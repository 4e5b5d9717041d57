// Stand-in for AppLovin SDK public AppLovinSdk (not served): the SDK instance handed to adapters, over the internal core.
package com.applovin.sdk;

import com.applovin.impl.sdk.n;

public class AppLovinSdk {
    public static final String VERSION = "0.0.0";

    private final n core;

    public AppLovinSdk(n core) {
        this.core = core;
    }

    public n a() {
        return core;
    }

    public AppLovinSdkSettings getSettings() {
        return core.p();
    }
}
