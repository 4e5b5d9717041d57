// Stand-in for the ad SDK's JS bridge monitor (not served): told of each handled call and of each rejected one with a reason code.
package com.bytedance.sdk.component.jsbridge;

public interface Listener {
    void a(String host, String method, int reason);

    void a(String host, String method);
}
