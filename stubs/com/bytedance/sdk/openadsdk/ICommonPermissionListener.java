// Stand-in for the ByteDance open ad SDK internal type ICommonPermissionListener (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk;

public interface ICommonPermissionListener extends android.os.IInterface {
    void onGranted() throws android.os.RemoteException;
    void onDenied(java.lang.String p0) throws android.os.RemoteException;
}
