// Stand-in for the ByteDance open ad SDK internal type TTAdNative (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk;

public interface TTAdNative {
    public interface FeedAdListener {
        void onError(int p0, java.lang.String p1);
        void onFeedAdLoad(java.util.List<com.bytedance.sdk.openadsdk.TTFeedAd> p0);
    }
    public interface FullScreenVideoAdListener {
        void onError(int p0, java.lang.String p1);
        void onFullScreenVideoAdLoad(com.bytedance.sdk.openadsdk.TTFullScreenVideoAd p0);
        void onFullScreenVideoCached();
    }
    public interface InteractionAdListener {
        void onError(int p0, java.lang.String p1);
        void onInteractionAdLoad(com.bytedance.sdk.openadsdk.TTInteractionAd p0);
    }
    public interface NativeAdListener {
        void onError(int p0, java.lang.String p1);
        void onNativeAdLoad(java.util.List<com.bytedance.sdk.openadsdk.TTNativeAd> p0);
    }
    public interface NativeExpressAdListener {
        void onError(int p0, java.lang.String p1);
        void onNativeExpressAdLoad(java.util.List<com.bytedance.sdk.openadsdk.TTNativeExpressAd> p0);
    }
    public interface RewardVideoAdListener {
        void onError(int p0, java.lang.String p1);
        void onRewardVideoAdLoad(com.bytedance.sdk.openadsdk.TTRewardVideoAd p0);
        void onRewardVideoCached();
    }
}
