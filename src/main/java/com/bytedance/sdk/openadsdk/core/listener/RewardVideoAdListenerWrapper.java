/*
 * Wraps a caller's reward video ad listener so its load, cache and error callbacks reach it on the
 * main thread. Calls already on the main looper are forwarded synchronously. Calls from other
 * threads are posted to MainHandler's handler, so they arrive later, in posting order. A null
 * listener turns every callback into a no-op, and a null error message is replaced by a fixed
 * default.
 */
package com.bytedance.sdk.openadsdk.core.listener;

import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.core.MainHandler;
import com.beldetec.vpn.StringDecryptor;

public class RewardVideoAdListenerWrapper implements TTAdNative.RewardVideoAdListener {

    private TTAdNative.RewardVideoAdListener listener;

    public RewardVideoAdListenerWrapper(TTAdNative.RewardVideoAdListener listener){
        this.listener = listener;
    }

    @Override
    public void onError(final int i, String s) {
        if(listener == null){
            return;
        }
        // Capturing the defaulted message as final lets the posted task use it after this method
        // returns.
        final String message = s != null ? s : StringDecryptor.decrypt("");
        if(Looper.myLooper() == Looper.getMainLooper()){
            listener.onError(i,message);
        }else{
            MainHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(i,message);
                }
            });
        }
    }

    @Override
    public void onRewardVideoAdLoad(final TTRewardVideoAd ttRewardVideoAd) {
        if(listener == null){
            return;
        }
        // The ad instance is forwarded unchanged, so a null ad reaches the listener as null.
        if(Looper.myLooper() == Looper.getMainLooper()){
            listener.onRewardVideoAdLoad(ttRewardVideoAd);
        }else{
            MainHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    listener.onRewardVideoAdLoad(ttRewardVideoAd);
                }
            });
        }
    }

    @Override
    public void onRewardVideoCached() {
        if(listener == null){
            return;
        }
        // Like the other callbacks, the cached notice is dropped silently when no listener was
        // given.
        if(Looper.myLooper() == Looper.getMainLooper()){
            listener.onRewardVideoCached();
        }else{
            MainHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    listener.onRewardVideoCached();
                }
            });
        }
    }
}
