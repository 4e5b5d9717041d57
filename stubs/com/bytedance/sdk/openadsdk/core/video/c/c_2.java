// Stand-in for the ByteDance open ad SDK internal type core.video.c.c_2 (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core.video.c;

public interface c_2 {
    Object k();
    android.view.View m();
    Object e();
    Object l();
}
