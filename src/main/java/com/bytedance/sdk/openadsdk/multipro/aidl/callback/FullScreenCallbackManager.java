/*
 * Relays full-screen video ad events to listeners registered from another process, keyed by a
 * unique ad key. registerFullVideoListener stores a one-listener RemoteCallbackList per key.
 * executeFullVideoCallback matches the callback type string to one listener method and broadcasts
 * it. One terminal type removes the key before broadcasting and kills the list afterwards, so
 * later events for that key find no list and are dropped. Register and notify are synchronized on
 * the singleton, and the map is a synchronized wrapper.
 */
package com.bytedance.sdk.openadsdk.multipro.aidl.callback;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.IFullScreenVideoAdInteractionListener;
import com.beldetec.vpn.StringDecryptor;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 全屏视频的回调
 */
public class FullScreenCallbackManager extends CallbackStub {

    private static volatile FullScreenCallbackManager instance;

    /**
     * Collections.synchronizedMap makes each single get, put and remove atomic; sequences of calls
     * rely on the synchronized methods of the singleton.
     */
    private static Map<String, RemoteCallbackList<IFullScreenVideoAdInteractionListener>> fullScreenListeners = Collections.synchronizedMap(
            new HashMap<String, RemoteCallbackList<IFullScreenVideoAdInteractionListener>>());

    public static FullScreenCallbackManager getInstance() {
        if (instance == null) {
            synchronized (FullScreenCallbackManager.class) {
                if (instance == null) {
                    instance = new FullScreenCallbackManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void executeFullVideoCallback(String uniKey, String callbackType) throws RemoteException {
        notifyFullVideoCallback(uniKey, callbackType);
    }

    @Override
    public synchronized void registerFullVideoListener(String uniKey, IFullScreenVideoAdInteractionListener listener)
            throws RemoteException {
        // A new list is made per registration, so registering a key again replaces the earlier
        // listener instead of adding a second one.
        RemoteCallbackList<IFullScreenVideoAdInteractionListener> callbackList = new RemoteCallbackList<>();
        callbackList.register(listener);
        fullScreenListeners.put(uniKey, callbackList);
    }

    private synchronized void notifyFullVideoCallback(String uniKey, String callbackType) {
        try {
            if (fullScreenListeners == null) {
                return;
            }
            // For the terminal type, the lookup and removal happen in one step, so no later event
            // can reach this list after it is killed below.
            RemoteCallbackList<IFullScreenVideoAdInteractionListener> callbackList = StringDecryptor.decrypt("").equals(callbackType) ?
                    fullScreenListeners.remove(uniKey) : fullScreenListeners.get(uniKey);

            if (callbackList != null) {
                int N = callbackList.beginBroadcast();
                for (int i = 0; i < N; i++) {
                    try {
                        IFullScreenVideoAdInteractionListener listener = callbackList.getBroadcastItem(i);
                        if (listener != null) {
                            // Types are checked top to bottom and the first match wins. An
                            // unmatched type calls no method, but the broadcast still begins and
                            // finishes.
                            if (StringDecryptor.decrypt("").equals(callbackType)) {
                                listener.onAdShow();
                            } else if (StringDecryptor.decrypt("").equals(callbackType)) {
                                listener.onAdClose();
                            } else if (StringDecryptor.decrypt("").equals(callbackType)) {
                                listener.onVideoComplete();
                            } else if (StringDecryptor.decrypt("").equals(callbackType)) {
                                listener.onSkippedVideo();
                            } else if (StringDecryptor.decrypt("").equals(callbackType)) {
                                listener.onAdVideoBarClick();
                            } else if (StringDecryptor.decrypt("").equals(callbackType)) {
                                listener.onDestroy();
                            }
                        }
                    } catch (Throwable e) {
                        LogUtils.logError(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + callbackType + StringDecryptor.decrypt(""), e);
                    }
                }

                // finishBroadcast has to come before kill. kill unregisters every callback in the
                // list that was removed above.
                callbackList.finishBroadcast();
                if (StringDecryptor.decrypt("").equals(callbackType)) {
                    callbackList.kill();
                }
            }
        } catch (Throwable e) {
            LogUtils.logError(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + callbackType + StringDecryptor.decrypt(""), e);
        }
    }

}
