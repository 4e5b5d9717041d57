/*
 * Delivers a finish signal, with or without a string value, to the Callback stored under a key.
 * When b_2.c() is true, the signal is forwarded on a new thread to an IListenerManager through
 * broadcastPermissionListener. Otherwise the stored Callback is removed from the synchronized map
 * and invoked, so each stored callback fires at most once. Empty or null keys are ignored on both
 * paths.
 */
package com.bytedance.sdk.openadsdk.device3;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.l;
import com.bytedance.sdk.openadsdk.IListenerManager;
import com.bytedance.sdk.openadsdk.core.o;
import com.bytedance.sdk.openadsdk.multipro.b_2;
import com.beldetec.vpn.StringDecryptor;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ListenerRegistry {

    private static final Map<String, Callback> listeners = Collections.synchronizedMap(new HashMap<String, Callback>());

    private static Callback removeListener(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        return listeners.remove(str);
    }

    public static void dispatchCallback(final String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (b_2.c()) {
            // A new thread per call; any failure, including a binder error, is swallowed, so the
            // caller gets no result.
            new Thread(new Runnable() {

                @Override
                public void run() {
                    try {
                        l.b(
                                StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + key);
                        getListenerManager().broadcastPermissionListener(key, null);
                    } catch (Throwable ignored) {
                    }
                }
            }).start();
            return;
        }

        // Removing before invoking means a second dispatch with the same key finds nothing.
        Callback callback = removeListener(key);
        if (callback == null) {
            return;
        }
        callback.onFinished();
    }

    private static IListenerManager listenerManager;

    private static IListenerManager getListenerManager() {
        // Looked up once by wrapping the binder from a(4) with Stub.asInterface, then reused on
        // later calls.
        if (listenerManager == null) {
            listenerManager =
                    IListenerManager.Stub.asInterface(
                            com.bytedance.sdk.openadsdk.multipro.aidl.a_2.a(o.a())
                                    .a(
                                            4));
        }

        return listenerManager;
    }

    /**
     * Takes the same two paths as dispatchCallback, but passes value along and calls
     * onFinishedWithValue.
     */
    public static void dispatchCallbackWithValue(final String key, final String value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (b_2.c()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        l.b(
                                StringDecryptor.decrypt(""),
                                StringDecryptor.decrypt("")
                                        + key
                                        + StringDecryptor.decrypt("")
                                        + value);
                        getListenerManager().broadcastPermissionListener(key, value);
                    } catch (Throwable ignored) {
                    }
                }
            }).start();
            return;
        }

        Callback callback = removeListener(key);
        if (callback == null) {
            return;
        }
        callback.onFinishedWithValue(value);
    }

    public interface Callback {
        void onFinished();

        void onFinishedWithValue(String val);
    }
}
