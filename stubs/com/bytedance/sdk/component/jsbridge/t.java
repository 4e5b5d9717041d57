// Stand-in for the ad SDK's JS bridge streaming channel (not served): the method name, its granted access level and a listener.
package com.bytedance.sdk.component.jsbridge;

public class t {
    final String name;
    final Policy policy;
    final a_2 listener;

    t(String name, Policy policy, a_2 listener) {
        this.name = name;
        this.policy = policy;
        this.listener = listener;
    }

    interface a_2 {
    }
}
