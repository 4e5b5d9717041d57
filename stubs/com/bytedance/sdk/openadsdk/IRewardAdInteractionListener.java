// Stand-in for the ByteDance open ad SDK internal type IRewardAdInteractionListener (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk;

public interface IRewardAdInteractionListener extends android.os.IInterface {
    void onAdShow() throws android.os.RemoteException;
    void onAdClose() throws android.os.RemoteException;
    void onVideoComplete() throws android.os.RemoteException;
    void onVideoError() throws android.os.RemoteException;
    void onAdVideoBarClick() throws android.os.RemoteException;
    void onRewardVerify(boolean p0, int p1, java.lang.String p2, int p3, java.lang.String p4) throws android.os.RemoteException;
    void onSkippedVideo() throws android.os.RemoteException;
    void onDestroy() throws android.os.RemoteException;
}
