// Stand-in for the ByteDance open ad SDK internal type FilterWord (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk;

public class FilterWord {
    public FilterWord() { }
    public boolean isValid() { return false; }
    public Object getId() { return null; }
    public Object getName() { return null; }
    public Object getIsSelected() { return null; }
    public boolean hasSecondOptions() { return false; }
    public java.util.List<com.bytedance.sdk.openadsdk.FilterWord> getOptions() { return null; }
}
