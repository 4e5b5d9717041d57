/*
 * Runs on the looper given to its constructor and turns download result messages into listener
 * calls: code 1016 calls the success callback with the file from msg.obj, and any other code calls
 * the error callback with an e built from the code and a_2$1.a(status).
 */
package com.ironsource.sdk.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.beldetec.vpn.StringDecryptor;
import com.ironsource.environment.a_2$1;
import com.ironsource.sdk.response.e;
import com.ironsource.sdk.download.c_2;
import com.ironsource.sdk.storage.CachedFile;
import com.ironsource.sdk.utils.Logger;

public final class DownloadResultHandler extends Handler {
    public c_2 listener;

    public DownloadResultHandler(Looper mainLooper) {
        super(mainLooper);
    }

    @Override
    public final void handleMessage(Message msg) {
        c_2 currentListener = listener;
        // With no listener attached, as after DownloadManager.release(), the message is only
        // logged.
        if (currentListener == null) {
            Logger.i(StringDecryptor.decrypt(""), new StringBuilder(StringDecryptor.decrypt("")).append(msg.toString()).toString());
            return;
        }
        try {
            int status = msg.what;
            // 1016 marks a successful download
            if (status != 1016) {
                e error = new e(status, a_2$1.a(status));
                listener.a((CachedFile) msg.obj, error);
            } else {
                currentListener.a((CachedFile) msg.obj);
            }
        }
        catch (Throwable e) {
            Logger.i(StringDecryptor.decrypt(""), new StringBuilder(StringDecryptor.decrypt("")).append(e.getMessage()).toString());
            e.printStackTrace();
        }
    }
}
