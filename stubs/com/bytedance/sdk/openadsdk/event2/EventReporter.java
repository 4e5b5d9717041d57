// Stand-in for the ByteDance open ad SDK internal type event2.EventReporter (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.event2;

public class EventReporter {
    public EventReporter() { }
    public static com.bytedance.sdk.openadsdk.event2.EventReporter.Instance getInstance() { return null; }
    public static class Instance {
        public Instance() { }
        public Object reportEventData(java.lang.String p0, org.json.JSONObject p1) { return null; }
        public Object report(java.lang.String p0, org.json.JSONObject p1) { return null; }
    }
}
