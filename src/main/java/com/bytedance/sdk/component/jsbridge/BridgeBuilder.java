/*
 * Collects the settings for one JsBridge through chained setters that each return the same
 * builder, then hands itself to the JsBridge constructor, which reads the package-private fields
 * directly. build calls validate first, so no bridge is created without a codec, and a bridge that
 * has a WebView also needs a non-empty bridge name.
 */
package com.bytedance.sdk.component.jsbridge;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import java.util.LinkedHashSet;
import java.util.Set;

public class BridgeBuilder {
    Context context;
    WebView webView;
    JsonCodec codec;
    AbstractRequestHandler base;

    BridgeConfig.UrlFilter interceptor;
    final Set<String> allowedHosts = new LinkedHashSet<>();
    final Set<String> deniedHosts = new LinkedHashSet<>();
    /**
     * The bridge name and cache key start from fixed defaults, so validate only fails on the name
     * if a caller clears it with setBridgeName.
     */
    String bridgeName = com.beldetec.vpn.StringDecryptor.decrypt("");
    boolean debug, async,cacheEnabled, preload, deferInjection;
    String cacheKey = com.beldetec.vpn.StringDecryptor.decrypt("");

    Listener handler;
    Releasable listener;

    BridgeBuilder(WebView view) {
        webView = view;
    }

    BridgeBuilder() {}

    /**
     * Fails in three cases: no WebView with neither deferred injection nor a base handler; a
     * WebView with an empty bridge name; or no codec. A builder without a WebView passes only if
     * deferInjection or base is set.
     */
    private void validate() {
        if (((webView == null && !deferInjection && base == null)
                || (TextUtils.isEmpty(bridgeName) && webView != null))
                || codec == null) {
            throw new IllegalArgumentException(com.beldetec.vpn.StringDecryptor.decrypt(""));
        }
    }

    public BridgeBuilder setBase(AbstractRequestHandler base) {
        this.base = base;
        return this;
    }

    public BridgeBuilder setAsync(boolean async) {
        this.async = async;
        return this;
    }

    public BridgeBuilder setBridgeName(String bridgeName) {
        this.bridgeName = bridgeName;
        return this;
    }

    public JsBridge build() {
        validate();
        return new JsBridge(this);
    }

    /**
     * 设置Json转换
     */
    public BridgeBuilder setCodec(JsonConverter converter) {
        // The converter is wrapped right away, so a null converter still yields a non-null codec
        // and passes validate.
        this.codec = JsonCodec.wrap(converter);
        return this;
    }

    /**
     * 是否开启日志
     */
    public BridgeBuilder setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    /**
     * 开启预加载
     */
    public BridgeBuilder enablePreload() {
        this.preload = true;
        return this;
    }

}
