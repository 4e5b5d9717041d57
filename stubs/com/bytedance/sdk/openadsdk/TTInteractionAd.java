// Stand-in for the ByteDance open ad SDK internal type TTInteractionAd (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk;

public interface TTInteractionAd {
}
