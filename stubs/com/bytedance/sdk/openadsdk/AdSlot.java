// Stand-in for the ByteDance open ad SDK internal type AdSlot (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    public AdSlot() { }
    public int getNativeAdType() { return 0; }
    public int getDurationSlotType() { return 0; }
    public Object toJsonObj() { return null; }
    public String getBidAdm() { return null; }
}
