/*
 * Wraps a caller's native ad listener so its error and load callbacks are delivered on the main
 * thread. A call made on the main looper is forwarded directly; any other call is posted to
 * MainHandler's handler and runs later. A null listener turns both callbacks into no-ops, and a
 * null error message becomes a fixed default string.
 */
package com.bytedance.sdk.openadsdk.core.listener;

import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.core.MainHandler;
import com.beldetec.vpn.StringDecryptor;

import java.util.List;

public class NativeAdListenerWrapper implements TTAdNative.NativeAdListener {

    private TTAdNative.NativeAdListener listener;

    public NativeAdListenerWrapper(TTAdNative.NativeAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(final int code, String message) {
        if (listener == null) {
            return;
        }
        final String msg = message != null ? message : StringDecryptor.decrypt("");
        if (Looper.myLooper() == Looper.getMainLooper()) {
            listener.onError(code, msg);
        } else {
            MainHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(code, msg);
                }
            });
        }
    }

    @Override
    public void onNativeAdLoad(final List<TTNativeAd> ads) {
        if (listener == null) {
            return;
        }
        // The same list reference is forwarded in either branch; nothing here copies it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            listener.onNativeAdLoad(ads);
        } else {
            MainHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    listener.onNativeAdLoad(ads);
                }
            });
        }
    }

}
