/*
 * A process-wide singleton that keeps idle SSWebView instances for reuse and tracks JavaScript
 * bridge wrappers per WebView. obtain takes views from the head of the list. discard resets
 * settings and unbinds bridges, then recycle appends the view to the tail, up to maxPoolSize.
 * destroyView and destroyAll release views without pooling them. Bridge wrappers are kept in maps
 * keyed by the WebView's hashCode and reused, so rebinding swaps the bridge inside the existing
 * wrapper instead of creating a new one.
 */
package com.bytedance.sdk.component.adexpress.webview;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bytedance.sdk.component.adexpress.core.config.AdContext;
import com.bytedance.sdk.component.adexpress.core.config.AdExpressContext;
import com.bytedance.sdk.component.jsbridge.WebViewBridge;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.widget.SSWebView;
import com.beldetec.vpn.StringDecryptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * WebView 池管理器，用于管理渲染实例。
 */
public class WebViewPool {

    /**
     * Static, with a default of 10; it is replaced by the ad context's configured size when the
     * singleton is first built, if that context exists.
     */
    private static int maxPoolSize = 10;
    private static volatile WebViewPool instance;
    private static final byte[] lock = new byte[0];
    private final AtomicBoolean closed = new AtomicBoolean(false);

    private List<SSWebView> pool;
    private Map<Integer, JsBridgeWrapper> jsBridges = new HashMap<>();
    private Map<Integer, WebViewBridgeWrapper> jsInterfaces = new HashMap<>();

    private WebViewPool() {
        pool = new ArrayList<>();
        AdContext context = AdExpressContext.getInstance().getAdContext();
        if (context != null) {
            maxPoolSize = context.getMaxPoolSize();
        }
    }

    /**
     * Double-checked locking on the volatile field means only one pool is ever built, even when
     * several threads call this at once.
     */
    public static WebViewPool getInstance() {
        if (instance == null) {
            synchronized (WebViewPool.class) {
                if (instance == null) {
                    instance = new WebViewPool();
                }
            }
        }
        return instance;
    }

    /**
     * 从池中取出一个 WebView 实例。
     *
     * @return WebView 实例，如果池中没有实例则返回 null
     */
    public SSWebView obtain() {
        // An empty pool returns null, which tells BaseWebAdView to build a new view.
        if (getPoolSize() <= 0) {
            return null;
        }
        // Taking from index 0 while recycle appends to the end hands out the longest-idle view
        // first.
        SSWebView webView = pool.remove(0);
        if (webView != null) {
            LogUtils.log(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + getPoolSize());
            return webView;
        }
        return null;
    }

    public boolean destroyView(SSWebView webView) {
        if (webView == null) {
            return false;
        }
        LogUtils.log(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        // Frees the view without adding it to the pool, so the pool size is unchanged.
        webView.releaseWebView();
        return true;
    }

    /**
     * 获取池中可用的 WebView 数量。
     *
     * @return 可用数量
     */
    public int getPoolSize() {
        return pool.size();
    }

    public int getPoolCount() {
        return pool.size();
    }

    /**
     * 重置 WebView 的状态，清除所有自定义设置。
     *
     * @param webView 要重置的 WebView
     */
    private void resetWebView(SSWebView webView) {
        // Clears children, content and callbacks, then applies a fixed baseline: JavaScript and
        // DOM storage on, app cache and zoom off, wide viewport, normal layout, font size 16.
        webView.removeAllViews();
        webView.resetContent();
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.setDownloadListener(null);
        webView.setJavaScriptEnabled(true);
        webView.setAppCacheEnabled(false);
        webView.setSupportZoom(false);
        webView.setUseWideViewPort(true);
        webView.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setDomStorageEnabled(true);
        webView.setBuiltInZoomControls(false);
        webView.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webView.setLoadWithOverviewMode(false);
        webView.setUserAgentString(StringDecryptor.decrypt(""));
        webView.setDefaultTextEncodingName(StringDecryptor.decrypt(""));
        webView.setDefaultFontSize(16);
    }

    /**
     * 解除 WebView 与 JsBridge 的绑定。
     *
     * @param webView 要解除绑定的 WebView
     */
    public void unbindJsBridge(SSWebView webView) {
        if (webView == null) {
            return;
        }
        // Only the bridge inside the wrapper is cleared; the wrapper stays in the map so a later
        // bindJsBridge reuses it.
        JsBridgeWrapper wrapper = jsBridges.get(webView.hashCode());
        if (wrapper != null) {
            wrapper.setBridge(null);
        }
        webView.removeJsInterface(StringDecryptor.decrypt(""));
    }

    /**
     * 释放池中所有 WebView 资源并清空池列表。
     */
    public void destroyAll() {
        for (SSWebView webView : pool) {
            if (webView != null) {
                webView.releaseWebView();
            }
        }
        pool.clear();
    }

    /**
     * 将 WebView 回收到池中。
     * <p>
     * 如果池已满，则直接释放资源；如果 WebView 已在池中，则忽略。
     *
     * @param webView 要回收的 WebView
     */
    public void recycle(SSWebView webView) {
        if (webView == null) {
            return;
        }

        // 池已满，直接释放
        if (pool.size() >= maxPoolSize) {
            LogUtils.log(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            webView.releaseWebView();
            return;
        }

        // WebView 已在池中，忽略
        if (pool.contains(webView)) {
            return;
        }

        pool.add(webView);
        LogUtils.log(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + getPoolSize());
    }

    public void discard(SSWebView webView) {
        if (webView == null) {
            return;
        }

        // Settings and bridges are cleared before recycle, so a pooled view carries nothing from
        // the previous ad.
        resetWebView(webView);
        webView.removeJsInterface(StringDecryptor.decrypt(""));
        unbindJsBridge(webView);
        recycle(webView);
    }

    @SuppressLint("JavascriptInterface")
    public void bindJsBridge(SSWebView webView, JsBridge bridge) {
        if (webView == null || bridge == null) {
            return;
        }
        // The same wrapper object is registered again on each bind, with only its bridge replaced.
        JsBridgeWrapper wrapper = jsBridges.get(webView.hashCode());
        if (wrapper != null) {
            wrapper.setBridge(bridge);
        } else {
            wrapper = new JsBridgeWrapper(bridge);
            jsBridges.put(webView.hashCode(), wrapper);
        }
        webView.addJsInterface(wrapper, StringDecryptor.decrypt(""));
    }

    @SuppressLint("JavascriptInterface")
    public void addJsInterface(WebView webView, WebViewBridge bridge, String name) {
        if (webView == null || bridge == null || TextUtils.isEmpty(name)) {
            return;
        }
        // Follows the bindJsBridge pattern for a plain WebView under a caller-chosen interface
        // name.
        WebViewBridgeWrapper wrapper = jsInterfaces.get(webView.hashCode());
        if (wrapper != null) {
            wrapper.setBridge(bridge);
        } else {
            wrapper = new WebViewBridgeWrapper(bridge);
            jsInterfaces.put(webView.hashCode(), wrapper);
        }
        webView.addJavascriptInterface(wrapper, name);
    }

    public void removeJsInterface(WebView webView, String name) {
        if (webView == null || TextUtils.isEmpty(name)) {
            return;
        }
        // Clears the wrapper's bridge and removes the named interface, but keeps the wrapper in
        // the map for a later addJsInterface.
        WebViewBridgeWrapper wrapper = jsInterfaces.get(webView.hashCode());
        if (wrapper != null) {
            wrapper.setBridge(null);
        }
        webView.removeJavascriptInterface(name);
    }

}
