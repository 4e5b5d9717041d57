/*
 * Wraps a caller's full-screen video ad listener so its load, cache and error callbacks reach it
 * on the main thread. Calls already on the main looper are forwarded synchronously. Calls from
 * other threads are posted to MainHandler's handler, so they arrive after the current method
 * returns and in the order they were posted. A null listener turns every callback into a no-op.
 */
package com.bytedance.sdk.openadsdk.core.listener;

import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.core.MainHandler;
import com.beldetec.vpn.StringDecryptor;

/**
 * 包装类
 *
 */
public class FullScreenVideoAdListenerWrapper implements TTAdNative.FullScreenVideoAdListener{
    TTAdNative.FullScreenVideoAdListener listener;

    public FullScreenVideoAdListenerWrapper(TTAdNative.FullScreenVideoAdListener listener){
        this.listener = listener;
    }

    @Override
    public void onError(final int i, String s) {
        if(listener == null){
            return;
        }
        // A null message is replaced by a fixed default so the listener never receives null.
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
    public void onFullScreenVideoAdLoad(final TTFullScreenVideoAd ttRewardVideoAd) {
        if(listener == null){
            return;
        }
        // The ad object is captured as final so the posted task forwards the same instance.
        if(Looper.myLooper() == Looper.getMainLooper()){
            listener.onFullScreenVideoAdLoad(ttRewardVideoAd);
        }else{
            MainHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    listener.onFullScreenVideoAdLoad(ttRewardVideoAd);
                }
            });
        }
    }

    @Override
    public void onFullScreenVideoCached() {
        if(listener == null){
            return;
        }
        // A cached callback posted from a background thread may run after a load callback that was
        // delivered directly on the main thread.
        if(Looper.myLooper() == Looper.getMainLooper()){
            listener.onFullScreenVideoCached();
        }else{
            MainHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    listener.onFullScreenVideoCached();
                }
            });
        }
    }
}
