// Stand-in for the ByteDance open ad SDK internal type event.report.JsonSink (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.event.report;

public class JsonSink {
    public JsonSink() { }
    public void handle(org.json.JSONObject p0) { }
}
