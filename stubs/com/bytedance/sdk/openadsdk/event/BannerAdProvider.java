// Stand-in for the ByteDance open ad SDK internal type event.BannerAdProvider (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.event;

public class BannerAdProvider {
    public BannerAdProvider() { }
    public void reportNoOverride() { }
    public void reportClose() { }
    public void reportEmpty() { }
}
