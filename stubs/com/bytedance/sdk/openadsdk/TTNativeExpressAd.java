// Stand-in for the ByteDance open ad SDK internal type TTNativeExpressAd (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk;

public interface TTNativeExpressAd {
    public interface AdInteractionListener extends com.bytedance.sdk.openadsdk.TTNativeExpressAd.ExpressAdInteractionListener {
        void onAdDismiss();
    }
    public interface ExpressAdInteractionListener {
        void onAdShow(android.view.View p0, int p1);
    }
}
