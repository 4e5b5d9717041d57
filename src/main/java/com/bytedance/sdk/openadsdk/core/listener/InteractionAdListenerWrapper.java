/*
 * Wraps a caller's interaction ad listener so its callbacks run on the main thread. A call made on
 * the main looper is forwarded at once; any other call is posted to MainHandler's handler and
 * delivered later. A null listener makes both callbacks do nothing, and a null error message is
 * swapped for a fixed default before forwarding.
 */
package com.bytedance.sdk.openadsdk.core.listener;

import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.bytedance.sdk.openadsdk.core.MainHandler;
import com.beldetec.vpn.StringDecryptor;

public class InteractionAdListenerWrapper implements TTAdNative.InteractionAdListener{

    TTAdNative.InteractionAdListener listener;

    public InteractionAdListenerWrapper(TTAdNative.InteractionAdListener listener){
        this.listener = listener;
    }

    @Override
    public void onError(final int i, String s) {
        if(listener == null){
            return;
        }

        final String msg = s != null ? s : StringDecryptor.decrypt("");
        if(Looper.myLooper() == Looper.getMainLooper()){
            listener.onError(i,msg);
        }else {
            MainHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(i,msg);
                }
            });
        }
    }

    @Override
    public void onInteractionAdLoad(final TTInteractionAd TTInteractionAd) {
        if(listener == null){
            return;
        }
        // The direct branch runs the listener on the caller's stack, so an exception it throws
        // reaches the caller.
        if(Looper.myLooper() == Looper.getMainLooper()){
            listener.onInteractionAdLoad(TTInteractionAd);
        }else{
            MainHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    listener.onInteractionAdLoad(TTInteractionAd);
                }
            });
        }
    }
}
