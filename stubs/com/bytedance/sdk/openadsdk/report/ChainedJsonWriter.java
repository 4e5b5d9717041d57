// Stand-in for the ByteDance open ad SDK internal type report.ChainedJsonWriter (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.report;

public class ChainedJsonWriter {
    public ChainedJsonWriter() { }
    public Object addFields(org.json.JSONObject p0) { return null; }
}
