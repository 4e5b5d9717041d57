// Stand-in for the ByteDance open ad SDK's image loader access (not served): the shared loader of NetworkFacade.
package com.bytedance.sdk.openadsdk.d;

public class a_2 {
    public static com.bytedance.sdk.component.d.m a() {
        return com.bytedance.sdk.openadsdk.network.NetworkFacade.getClient();
    }
}
