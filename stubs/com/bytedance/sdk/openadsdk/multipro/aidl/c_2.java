// Stand-in for the ByteDance open ad SDK internal type multipro.aidl.c_2 (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.multipro.aidl;

public class c_2 extends com.bytedance.sdk.openadsdk.multipro.aidl.RemoteCursor {
    public c_2(java.util.Map<String, java.util.List<String>> p0) { super(p0); }
}
