/*
 * Wires one bridge from a BridgeBuilder: it picks the request handler, gives it an optional rule
 * store, and then takes registrations of named handlers and factories into that handler's
 * dispatcher. release tears the handler down once and then frees every attached Releasable. After
 * release, registration fails only when Logger2 is enabled.
 */
package com.bytedance.sdk.component.jsbridge;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

public class JsBridge {
    /**
     * Shared by all bridges and read when each is built; while it is null, no bridge gets a rule
     * store and UrlInterceptor's listener calls do nothing.
     */
    static PolicyManager policyManager;
    private final List<Releasable> listeners = new ArrayList<>();
    private final AbstractRequestHandler base;
    private final WebView webView;
    private final BridgeBuilder builder;
    private Notifier notifier;
    private volatile boolean released = false;

    JsBridge(BridgeBuilder builder) {
        this.builder = builder;
        // A store is fetched only when caching is on and a manager exists; getStore throws
        // IllegalArgumentException for a key it does not accept.
        UrlRuleStore store = builder.cacheEnabled && policyManager != null ?
                policyManager.getStore(builder.cacheKey) : null;
        if (builder.webView != null) {
            // With a WebView and no custom base, a WebViewBridge is created. Without a WebView,
            // builder.base is used as given.
            this.base = (builder.base == null ? new WebViewBridge() : builder.base);
        } else {
            this.base = builder.base;
        }
        this.base.initialize(builder, store);
        this.webView = builder.webView;
        // builder.listener may be null; release skips null entries, so adding it unchecked causes
        // no error.
        listeners.add(builder.listener);
        // Both switches are static, so the bridge built last sets logging and log trimming for
        // every bridge in the process.
        Logger2.setEnabled(builder.debug);
        LogUtils.setTrimEnabled(builder.async);
    }


    public static BridgeBuilder newBuilder(WebView webView) {
        return new BridgeBuilder(webView);
    }


    private void checkNotReleased() {
        if (released) {
            // When logging is off, the exception is dropped and the caller goes on to register on
            // a destroyed handler.
            Logger2.rethrowIfEnabled(
                    new IllegalStateException(com.beldetec.vpn.StringDecryptor.decrypt("")));
        }
    }

    /**
     * 注册一个调用
     */
    @SuppressWarnings ("UnusedReturnValue")
    public JsBridge registerHandler(String name, ApiMethod<?, ?> handler) {
        return registerHandler(name, null, handler);
    }

    @SuppressWarnings ("WeakerAccess")
    public JsBridge registerHandler(String name, String namespace, ApiMethod<?, ?> handler) {
        checkNotReleased();
        // Each registration notifies the notifier, if one is set, after the dispatcher has stored
        // the entry.
        base.dispatcher.registerMethod(name,handler);
        if (null != notifier) {
            notifier.onRegistered(name);
        }
        return this;
    }

    /**
     * 通过工厂注册一个调用
     */
    @SuppressWarnings ("UnusedReturnValue")
    public JsBridge registerCallback(String name, RequestTask.Factory callback) {
        return registerCallback(name, null, callback);
    }

    /**
     * 通过工厂注册一个调用
     */
    @SuppressWarnings ("WeakerAccess")
    public JsBridge registerCallback(String name, String namespace, RequestTask.Factory callback) {
        checkNotReleased();
        base.dispatcher.registerFactory(name,callback);
        if (null != notifier) {
            notifier.onRegistered(name);
        }
        return this;
    }


    public void release() {
        // A second call returns at once, so base.destroy and the listener releases run at most
        // once per sequential use.
        if (released) {
            return;
        }


        base.destroy();
        released = true;
        for (Releasable listener : listeners) {
            if (listener != null) {
                listener.release();
            }
        }
    }
}
