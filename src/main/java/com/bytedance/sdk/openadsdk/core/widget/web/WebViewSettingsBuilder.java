/*
 * Collects WebView options in a builder and writes them to a view in one apply call. The context
 * is held weakly, and apply does nothing when the view is null or the context has been collected.
 * Only zoom and hardware acceleration have setters; the other fields keep their defaults. apply
 * first removes three JavaScript interfaces and sets media autoplay, then writes the settings,
 * then picks the layer type.
 */
package com.bytedance.sdk.openadsdk.core.widget.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bytedance.sdk.component.utils.l;
import com.beldetec.vpn.StringDecryptor;

import java.lang.ref.WeakReference;

/**
 * 网页设置封装类
 */
public class WebViewSettingsBuilder {
    /**
     * Weak, so a builder kept around does not hold the context alive; apply uses it only for its
     * null check.
     */
    private WeakReference<Context> contextRef;
    private boolean javaScriptEnabled = true;
    private boolean zoomEnabled = true;
    private boolean wideViewPort = true;
    private boolean domStorageEnabled = true;
    /**
     * Off by default, and no setter changes it.
     */
    private boolean allowFileAccess = false;
    private boolean loadImages = true;
    private boolean hardwareAccelerated = true;

    private WebViewSettingsBuilder(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * 创建Builder实例
     *
     * @param context 上下文
     * @return Builder实例
     */
    public static WebViewSettingsBuilder create(Context context) {
        return new WebViewSettingsBuilder(context);
    }

    /**
     * 设置是否支持缩放
     *
     * @param zoomEnabled 是否支持缩放
     * @return Builder实例
     */
    public WebViewSettingsBuilder setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
        return this;
    }

    /**
     * 移除Javascript接口
     *
     * @param webView WebView实例
     */
    private void removeJavascriptInterfaces(WebView webView) {
        // All three removals share one try, so a failure on one skips the ones after it.
        try {
            webView.removeJavascriptInterface(StringDecryptor.decrypt(""));
            webView.removeJavascriptInterface(StringDecryptor.decrypt(""));
            webView.removeJavascriptInterface(StringDecryptor.decrypt(""));
        } catch (Throwable e) {
            l.b(e.toString());
        }
    }

    /**
     * 设置是否启用硬件加速
     *
     * @param hardwareAccelerated 硬件加速是否启用
     * @return Builder实例
     */
    public WebViewSettingsBuilder setHardwareAccelerated(boolean hardwareAccelerated) {
        this.hardwareAccelerated = hardwareAccelerated;
        return this;
    }

    /**
     * 应用配置到WebView
     *
     * @param webView 要配置的WebView
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void apply(WebView webView) {
        if (webView == null || contextRef.get() == null) {
            return;
        }
        removeJavascriptInterfaces(webView);
        WebSettings settings = webView.getSettings();
        // This runs before the null check on settings; its own catch absorbs the exception if
        // settings is null.
        configureMediaPlayback(settings);
        // 检查WebView设置是否可访问
        if (settings == null) {
            return;
        } try {
            // JavaScript is switched on with a literal true; the javaScriptEnabled field is not
            // read.
            settings.setJavaScriptEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        } try {
            if (zoomEnabled) {
                settings.setSupportZoom(true);
                settings.setBuiltInZoomControls(true);
            } else {
                // With zoom off, the built-in zoom controls are left as they were.
                settings.setSupportZoom(false);
            } } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        // 设置页面布局
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(wideViewPort);

        // 设置存储与文件访问
        settings.setDomStorageEnabled(domStorageEnabled);
        settings.setAllowFileAccess(allowFileAccess);

        // 设置网络与媒体访问
        settings.setBlockNetworkImage(!loadImages);
        settings.setSavePassword(false);
        try {
            // 设置硬件加速
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && !hardwareAccelerated) {
                webView.setLayerType(View.LAYER_TYPE_NONE, null);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && hardwareAccelerated) {
                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            } }catch (Throwable e){
            e.printStackTrace();
        }
    }

    private void configureMediaPlayback(WebSettings webSettings) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // Lets media start without a user gesture on API 17+.
                webSettings.setMediaPlaybackRequiresUserGesture(false);
            }
        } catch (Throwable e) {
            l.b(e.toString());
        }
    }
}
