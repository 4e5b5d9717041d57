// Stand-in for the ByteDance open ad SDK internal type event2.JsonSupplier (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.event2;

public class JsonSupplier {
    public JsonSupplier() { }
    public com.bytedance.sdk.openadsdk.event.info.JsonSource getSource() { return null; }
}
