// Stand-in for the ByteDance open ad SDK internal type report.AdLogEvent (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.report;

public class AdLogEvent {
    public AdLogEvent() { }
    public void process(org.json.JSONObject p0) { }
}
