// Stand-in for the ByteDance open ad SDK internal type core.click.TrackingData (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core.click;

public class TrackingData {
    public TrackingData() { }
    public static class Entry {
        public Entry() { }
    }
}
