/*
 * Relays rewarded video ad events to listeners registered from another process, keyed by a unique
 * ad key. registerRewardVideoListener stores a one-listener RemoteCallbackList per key.
 * executeRewardVideoCallback passes the event type and the reward details to a synchronized notify
 * method, which matches the type to one listener method and broadcasts it. One terminal type
 * removes the key before broadcasting and kills the list afterwards, ending that key's lifecycle.
 * The static map is shared by all callers through a lazily created singleton.
 */
package com.bytedance.sdk.openadsdk.multipro.aidl.callback;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.IRewardAdInteractionListener;
import com.beldetec.vpn.StringDecryptor;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 激励视频的回调
 */
public class RewardCallbackManager extends CallbackStub {

    private static volatile RewardCallbackManager instance;

    /**
     * A synchronized wrapper makes single map operations atomic; the instance lock on register and
     * notify keeps each registration or broadcast whole.
     */
    private static Map<String, RemoteCallbackList<IRewardAdInteractionListener>> rewardListeners = Collections.synchronizedMap(
            new HashMap<String, RemoteCallbackList<IRewardAdInteractionListener>>());

    public static RewardCallbackManager getInstance() {
        if (instance == null) {
            synchronized (RewardCallbackManager.class) {
                if (instance == null) {
                    instance = new RewardCallbackManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void executeRewardVideoCallback(String uniKey, String callbackType, boolean rewardVerify,
                                           int rewardAmount,
                                           String rewardName, int errorCode, String error) throws RemoteException {
        // Only the reward-verify branch reads rewardVerify, rewardAmount, rewardName, errorCode
        // and error; every other type ignores them.
        notifyRewardVideoCallback(uniKey, callbackType, rewardVerify, rewardAmount, rewardName, errorCode, error);
    }

    @Override
    public synchronized void registerRewardVideoListener(String uniKey, IRewardAdInteractionListener listener)
            throws RemoteException {
        // Each registration makes a new list with only this listener, so a second registration for
        // the key replaces the first.
        RemoteCallbackList<IRewardAdInteractionListener> callbackList = new RemoteCallbackList<>();
        callbackList.register(listener);
        rewardListeners.put(uniKey, callbackList);
    }

    private synchronized void notifyRewardVideoCallback(String uniKey, String callbackType, boolean rewardVerify,
                                                        int rewardAmount, String rewardName, int errorCode,
                                                        String error) {
        try {
            if (rewardListeners == null) {
                return;
            }
            // For the terminal type the entry is removed as it is looked up, so events sent after
            // it find no list and are dropped.
            RemoteCallbackList<IRewardAdInteractionListener> callbackList = StringDecryptor.decrypt("").equals(callbackType) ?
                    rewardListeners.remove(uniKey) : rewardListeners.get(uniKey);
            if (callbackList != null) {
                int N = callbackList.beginBroadcast();
                // Each remote call has its own catch, so a dead or throwing listener is logged and
                // the loop still reaches finishBroadcast.
                for (int i = 0; i < N; i++) {
                    try {
                        IRewardAdInteractionListener listener = callbackList.getBroadcastItem(i);
                        if (listener != null) {
                            // Types are compared top to bottom and the first match wins. An
                            // unmatched type reaches no listener.
                            if (StringDecryptor.decrypt("").equals(callbackType)) {
                                listener.onAdShow();
                            } else if (StringDecryptor.decrypt("").equals(callbackType)) {
                                listener.onAdClose();
                            } else if (StringDecryptor.decrypt("").equals(callbackType)) {
                                listener.onVideoComplete();
                            } else if (StringDecryptor.decrypt("").equals(callbackType)) {
                                listener.onVideoError();
                            } else if (StringDecryptor.decrypt("").equals(callbackType)) {
                                listener.onAdVideoBarClick();
                            } else if (StringDecryptor.decrypt("").equals(callbackType)) {
                                // Example: rewardVerify true, rewardAmount 10, rewardName "coins",
                                // errorCode 0 and error null with the matching type call
                                // onRewardVerify(true, 10, "coins", 0, null) on each listener.
                                listener.onRewardVerify(rewardVerify,rewardAmount, rewardName,errorCode, error);
                            } else if (StringDecryptor.decrypt("").equals(callbackType)) {
                                listener.onSkippedVideo();
                            } else if (StringDecryptor.decrypt("").equals(callbackType)) {
                                listener.onDestroy();
                            }
                        }
                    } catch (Throwable e) {
                        LogUtils.logError(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + callbackType + StringDecryptor.decrypt(""), e);
                    }
                }

                // finishBroadcast is needed before kill, which then unregisters all callbacks of
                // the list just removed.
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
