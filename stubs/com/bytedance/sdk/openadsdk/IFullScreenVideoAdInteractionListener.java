// Stand-in for the ByteDance open ad SDK internal type IFullScreenVideoAdInteractionListener (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk;

public interface IFullScreenVideoAdInteractionListener extends android.os.IInterface {
    void onAdShow() throws android.os.RemoteException;
    void onAdClose() throws android.os.RemoteException;
    void onVideoComplete() throws android.os.RemoteException;
    void onSkippedVideo() throws android.os.RemoteException;
    void onAdVideoBarClick() throws android.os.RemoteException;
    void onDestroy() throws android.os.RemoteException;
}
