/*
 * Delivers the result of a permission request to a listener registered from another process under
 * a permission-set id. Registration stores a one-listener RemoteCallbackList.
 * broadcastPermissionListener removes that list, calls onGranted or onDenied on each live
 * listener, then kills the list, so each id is answered at most once.
 */
package com.bytedance.sdk.openadsdk.multipro.aidl.callback;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.ICommonPermissionListener;
import com.beldetec.vpn.StringDecryptor;

import java.util.HashMap;

/**
 * @Description: 权限的回调
 */
public class PermissionCallbackManager extends CallbackStub {

    private static volatile PermissionCallbackManager instance;
    private static HashMap<String, RemoteCallbackList<ICommonPermissionListener>> permissionListeners = new HashMap<>();

    public static PermissionCallbackManager getInstance() {
        if (instance == null) {
            synchronized (PermissionCallbackManager.class) {
                if (instance == null) {
                    instance = new PermissionCallbackManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void broadcastPermissionListener(String permissionSetId, String deniedPermission) throws RemoteException {
        LogUtils.log(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + permissionSetId
                + StringDecryptor.decrypt("") + deniedPermission);

        // Removing instead of reading makes the result one-shot: a second broadcast for the same
        // id finds no list and returns at once.
        RemoteCallbackList<ICommonPermissionListener> list = permissionListeners.remove(permissionSetId);
        if (list == null) {
            return;
        }
        int N = list.beginBroadcast();
        for (int i = 0; i < N; i++) {
            ICommonPermissionListener listener = list.getBroadcastItem(i);
            if (listener != null) {
                LogUtils.log(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + permissionSetId
                        + StringDecryptor.decrypt("") + deniedPermission);
                // A null deniedPermission counts as granted. Any non-null value, even an empty
                // string, goes to onDenied.
                if (deniedPermission == null) {
                    listener.onGranted();
                } else {
                    listener.onDenied(deniedPermission);
                }
            }
        }
        list.finishBroadcast();
        // kill unregisters the listener after finishBroadcast, and the list is already out of the
        // map.
        list.kill();
    }

    @Override
    public void registerPermissionListener(String permissionSetId, ICommonPermissionListener listener) throws RemoteException {
        // A null listener is not stored, so a later broadcast for that id finds nothing.
        if (listener == null) {
            return;
        }
        LogUtils.log(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        // A new list per call, so registering the same id again replaces the earlier listener.
        RemoteCallbackList<ICommonPermissionListener> callbackList = new RemoteCallbackList<>();
        callbackList.register(listener);

        permissionListeners.put(permissionSetId, callbackList);
    }
}
