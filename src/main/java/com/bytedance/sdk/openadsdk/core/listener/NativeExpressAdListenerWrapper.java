/*
 * Wraps a caller's express ad listener so its error and load callbacks reach it on the main
 * thread. A call on the main looper is forwarded at once; a call from another thread is posted to
 * MainHandler's handler and runs later, after the current method returns. A null listener makes
 * both callbacks do nothing, and a null error message is replaced by a fixed default.
 */
package com.bytedance.sdk.openadsdk.core.listener;

import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.core.MainHandler;
import com.beldetec.vpn.StringDecryptor;

import java.util.List;

public class NativeExpressAdListenerWrapper implements TTAdNative.NativeExpressAdListener{

    TTAdNative.NativeExpressAdListener listener;

    public NativeExpressAdListenerWrapper(TTAdNative.NativeExpressAdListener listener){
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
                    listener.onError(i, msg);
                }
            });
        }
    }

    @Override
    public void onNativeExpressAdLoad(final List<TTNativeExpressAd> ads) {
        if(listener == null){
            return;
        }
        // The ads list is passed through by reference, including when it is null or empty.
        if(Looper.myLooper() == Looper.getMainLooper()){
            listener.onNativeExpressAdLoad(ads);
        }else{
            MainHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    listener.onNativeExpressAdLoad(ads);
                }
            });
        }
    }
}
