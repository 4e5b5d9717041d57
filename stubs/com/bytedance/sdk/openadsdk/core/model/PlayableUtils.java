// Stand-in for the ByteDance open ad SDK internal type core.model.PlayableUtils (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core.model;

public class PlayableUtils {
    public PlayableUtils() { }
    public static boolean isPlayable(com.bytedance.sdk.openadsdk.core.config.AdModel p0) { return false; }
    public static boolean isPlayableEnabled(com.bytedance.sdk.openadsdk.core.config.AdModel p0) { return false; }
}
