// Stand-in for the ByteDance open ad SDK internal type multipro.aidl.callback.CallbackStub (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.multipro.aidl.callback;

public class CallbackStub {
    public CallbackStub() { }
    public void executeDisLikeClosedCallback(String p0, String p1) throws android.os.RemoteException { }
    public void registerDisLikeClosedListener(String p0, com.bytedance.sdk.openadsdk.IDislikeClosedListener p1) throws android.os.RemoteException { }
    public void unregisterDisLikeClosedListener(String p0) throws android.os.RemoteException { }
    public void executeFullVideoCallback(String p0, String p1) throws android.os.RemoteException { }
    public void registerFullVideoListener(String p0, com.bytedance.sdk.openadsdk.IFullScreenVideoAdInteractionListener p1) throws android.os.RemoteException { }
    public void broadcastPermissionListener(String p0, String p1) throws android.os.RemoteException { }
    public void registerPermissionListener(String p0, com.bytedance.sdk.openadsdk.ICommonPermissionListener p1) throws android.os.RemoteException { }
    public void executeRewardVideoCallback(String p0, String p1, boolean p2, int p3, String p4, int p5, String p6) throws android.os.RemoteException { }
    public void registerRewardVideoListener(String p0, com.bytedance.sdk.openadsdk.IRewardAdInteractionListener p1) throws android.os.RemoteException { }
}
