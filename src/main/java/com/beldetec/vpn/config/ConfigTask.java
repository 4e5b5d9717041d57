/*
 * Fetches text from url() on a new thread through HttpText.get and posts the result to the
 * listener on the main looper. On failure the listener is not called: the error is logged and,
 * unless silent, a toast is shown from the main thread. Subclasses change only url().
 */
package com.beldetec.vpn.config;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.beldetec.service.logger.Logger2;
import com.beldetec.vpn.R;
import com.beldetec.vpn.StringDecryptor;

import com.beldetec.vpn.net.HttpText;

import java.io.IOException;

/**
 * Downloads the remote config in the background and hands its text to the listener on the main thread.
 */
public class ConfigTask {

    public interface ResultListener {
        void onResult(String s);
    }

    private static final String CONFIG_URL = StringDecryptor.decrypt("");

    protected final Context context;
    private final ResultListener listener;

    public ConfigTask(Context context, ResultListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * ProgressFetchTask overrides this to fetch another address through the same flow.
     */
    protected String url() {
        return CONFIG_URL;
    }

    /** Fetches; when not silent, a failure is shown to the user. */
    public void start(final boolean silent) {
        // Created on the caller's thread but bound to the main looper, so posting works from the
        // worker thread, and the listener and the Toast run on the main thread.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            public void run() {
                try {
                    final String text = HttpText.get(url());
                    main.post(new Runnable() {
                        public void run() {
                            listener.onResult(text);
                        }
                    });
                } catch (IOException | RuntimeException e) {
                    Logger2.logError("config", e);
                    if (!silent) {
                        main.post(new Runnable() {
                            public void run() {
                                Toast.makeText(context, R.string.ErroUpdate, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            }
        }).start();
    }
}
