/*
 * Keeps one remote dislike-closed listener per unique key and relays close events to it across
 * processes. A registration stores a fresh RemoteCallbackList under the key and replaces any
 * earlier one. A notification looks the key up and broadcasts to the list, and an unregistration
 * drops the key. All state sits in a static map shared through a lazily created singleton, so a
 * key must be registered before its execute call or the event is lost.
 */
package com.bytedance.sdk.openadsdk.multipro.aidl.callback;

import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.IDislikeClosedListener;
import com.beldetec.vpn.StringDecryptor;

import java.util.concurrent.ConcurrentHashMap;

/**
 * @Description: 不感兴趣关闭的回调
 */
public class DislikeCallbackManager extends CallbackStub {

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile DislikeCallbackManager instance;

    /**
     * A concurrent map, so remove in unregisterDisLikeClosedListener can run without the instance
     * lock that register and notify hold.
     */
    public static ConcurrentHashMap<String, RemoteCallbackList<IDislikeClosedListener>> dislikeListeners =
            new ConcurrentHashMap<>();

    public static DislikeCallbackManager getInstance() {
        if (instance == null) {
            synchronized (DislikeCallbackManager.class) {
                if (instance == null) {
                    instance = new DislikeCallbackManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void executeDisLikeClosedCallback(String uniKey, String callbackType) throws RemoteException {
        notifyDislikeClosed(uniKey, callbackType);
    }

    @Override
    public synchronized void registerDisLikeClosedListener(String uniKey, IDislikeClosedListener listener)
            throws RemoteException {
        // Each registration builds a new list holding only this listener, so registering the same
        // key twice leaves only the second listener in the map.
        RemoteCallbackList<IDislikeClosedListener> callbackList = new RemoteCallbackList<>();
        callbackList.register(listener);
        dislikeListeners.put(uniKey, callbackList);
    }

    @Override
    public void unregisterDisLikeClosedListener(String uniKey) throws RemoteException {
        // Null or empty keys are skipped; ConcurrentHashMap.remove throws on a null key.
        if (!TextUtils.isEmpty(uniKey)) {
            dislikeListeners.remove(uniKey);
        }
    }

    private synchronized void notifyDislikeClosed(String uniKey, String callbackType) {
        try {
            if (dislikeListeners == null) {
                return;
            }
            RemoteCallbackList<IDislikeClosedListener> callbackList = dislikeListeners.get(uniKey);
            if (callbackList != null) {
                // beginBroadcast returns the count of live callbacks and must be paired with
                // finishBroadcast. The per-listener catch lets one failing remote call be logged
                // without stopping the loop or skipping finishBroadcast.
                int N = callbackList.beginBroadcast();
                for (int i = 0; i < N; i++) {
                    try {
                        IDislikeClosedListener listener = callbackList.getBroadcastItem(i);
                        if (listener != null) {
                            // Only a callback type equal to this decrypted constant calls
                            // onItemClickClosed; any other type reaches no listener method.
                            if (StringDecryptor.decrypt("").equals(callbackType)) {
                                listener.onItemClickClosed();
                            }
                        }
                    } catch (Throwable e) {
                        LogUtils.logError(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + callbackType + StringDecryptor.decrypt(""), e);
                    }
                }

                callbackList.finishBroadcast();
            }
        } catch (Throwable e) {
            LogUtils.logError(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + callbackType + StringDecryptor.decrypt(""), e);
        }
    }

}
