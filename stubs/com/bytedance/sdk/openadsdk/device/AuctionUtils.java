// Stand-in for the ByteDance open ad SDK internal type device.AuctionUtils (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.device;

public class AuctionUtils {
    public AuctionUtils() { }
    public static boolean isAuction(com.bytedance.sdk.openadsdk.core.config.AdModel p0) { return false; }
}
