// Stand-in for the ad SDK's short-named JS bridge (not served): the first commit's JsBridge under the names its handlers use.
package com.bytedance.sdk.component.jsbridge;

public class r extends JsBridge {
    r(BridgeBuilder builder) {
        super(builder);
    }

    public r a(String name, d.b_2 factory) {
        registerCallback(name, factory);
        return this;
    }

    public r a(String name, ApiMethod<?, ?> method) {
        registerHandler(name, method);
        return this;
    }
}
