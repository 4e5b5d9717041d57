// Stand-in for the ByteDance open ad SDK internal type event.info.JsonSource (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.event.info;

public interface JsonSource {
    org.json.JSONObject toJsonObject();
}
