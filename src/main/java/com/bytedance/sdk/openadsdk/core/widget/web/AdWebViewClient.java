/*
 * Routes WebView navigation and error callbacks for an ad page to the listener n and decides which
 * URLs leave the WebView. shouldOverrideUrlLoading checks, in order, a special scheme passed to
 * h.a, a host matched by handleDeepLink that starts an intent bound to one package, and URLs that
 * o.a rejects, which open through an external intent; all others load in place. The legacy,
 * resource, HTTP and SSL error callbacks all report to the listener with a code, a description, a
 * URL and either a suffix from extractFileSuffix or a request header value. onPageStarted also
 * reapplies WebViewSettingsBuilder to the view while webSettingsEnabled is true.
 */
package com.bytedance.sdk.openadsdk.core.widget.web;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bytedance.sdk.component.utils.l;
import com.bytedance.sdk.component.utils.o;
import com.bytedance.sdk.openadsdk.event.n;
import com.bytedance.sdk.openadsdk.core.z;
import com.bytedance.sdk.openadsdk.device3.h;
import com.beldetec.vpn.StringDecryptor;

import java.util.HashSet;
import java.util.Locale;
import java.util.Map;

/**
 * 统一管理广告页面的web逻辑，实现WebViewClient接口
 */
public class AdWebViewClient extends WebViewClient {

    /**
     * Suffix list filled once in the static block; extractFileSuffix looks it up with the
     * lowercased suffix including its dot, so an entry matches only if stored in that form.
     */
    private static final HashSet<String> ALLOWED_SUFFIXES = new HashSet<>();

    static {
        ALLOWED_SUFFIXES.add(StringDecryptor.decrypt(""));
        ALLOWED_SUFFIXES.add(StringDecryptor.decrypt(""));
        ALLOWED_SUFFIXES.add(StringDecryptor.decrypt(""));
        ALLOWED_SUFFIXES.add(StringDecryptor.decrypt(""));
        ALLOWED_SUFFIXES.add(StringDecryptor.decrypt(""));
        ALLOWED_SUFFIXES.add(StringDecryptor.decrypt(""));
    }

    protected boolean pageLoadEnabled = true;
    /**
     * 是否启用网页设置
     */
    protected boolean webSettingsEnabled = true;
    /**
     * 上下文对象
     */
    protected final Context context;
    /**
     * 广告数据模型
     */
    protected final z adModel;
    /**
     * 页面URL
     */
    protected final String url;
    /**
     * Not final and may be null; every callback that uses it checks for null first.
     */
    protected n webListener;

    /**
     * 构造函数
     *
     * @param context     上下文
     * @param model       广告数据模型
     * @param url         页面URL
     * @param webListener WebView事件监听器
     */
    public AdWebViewClient(Context context, z model, String url, n webListener) {
        this.context = context;
        this.adModel = model;
        this.url = url;
        this.webListener = webListener;
    }

    /**
     * 提取文件后缀名
     *
     * @param url 资源URL
     * @return 拼接后的后缀字符串，如果无法提取则返回null
     */
    protected static String extractFileSuffix(String url) {
        // Trace: for "a/b.MP4" the last dot gives ".MP4", its lowercase ".mp4" is looked up, and
        // on a hit the prefix is prepended to the original ".MP4". A URL such as "x.com/path"
        // gives ".com/path", which is not in the list, so the result is null.
        if (url == null) {
            return null;
        }

        // 查找最后一个点的位置
        int lastDotIndex = url.lastIndexOf('.');

        // 检查点的位置是否有效
        if (lastDotIndex < 0 || lastDotIndex == url.length() - 1) {
            // A trailing dot would give an empty suffix, so it is rejected here.
            return null; // 没找到点或点在末尾，无效
        }

        // 提取后缀
        String suffix = url.substring(lastDotIndex);
        if (suffix == null) {
            return null;
        }

        if (ALLOWED_SUFFIXES.contains(suffix.toLowerCase(Locale.getDefault()))) {
            // The prefix is joined to the suffix in its original case, not the lowercased form
            // used for the lookup.
            return new StringBuilder(StringDecryptor.decrypt("")).append(suffix).toString();
        }

        return null;
    }

    public boolean handleDeepLink(String url) {
        // 实现深度链接处理逻辑
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        try {
            // Only the host is compared. On a match the intent carries the URI and a fixed
            // package, and any failure such as a missing activity is caught and turns into false.
            Uri uri = Uri.parse(url);
            if (StringDecryptor.decrypt("").equals(uri.getHost())) {
                Intent intent = new Intent(StringDecryptor.decrypt(""));
                intent.setData(uri);
                intent.setPackage(StringDecryptor.decrypt(""));
                context.startActivity(intent);
                return true;
            }
        } catch (Throwable t) {
            return false;
        }
        return false;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The debug log line is built only when logging is on.
        if (l.a()) {
            l.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + url);
        }
        if (this.webListener != null) {
            // The listener hears about the finished page before super runs.
            this.webListener.a(view, url);
        }
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // 通知监听器页面开始加载
        if (webListener != null) {
            webListener.a(view, url, favicon);
        }

        // 应用更多WebView设置
        if (webSettingsEnabled) {
            // True on API 19+; below that the builder switches the view to LAYER_TYPE_NONE on API
            // 11 and up.
            boolean hardwareAccEnabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
            // A new builder is used on every page start; apart from the hardware flag, apply runs
            // with the builder's default values.
            WebViewSettingsBuilder.create(context)
                    .setHardwareAccelerated(hardwareAccEnabled)
                    .apply(view);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // 先调用父类方法
        super.onReceivedError(view, errorCode, description, failingUrl);

        // 再通知监听器
        if (webListener != null) {
            webListener.a(view, errorCode, description, failingUrl, extractFileSuffix(failingUrl));
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);

        if (webListener != null && errorResponse != null) {
            String originalUrl = "";
            // The URL and the named header both fall back to "" when missing; String.valueOf turns
            // a null reason phrase into the text "null".
            Uri errorUrl = request.getUrl();
            if (errorUrl != null) {
                originalUrl = errorUrl.toString();
            }

            String headerValue = "";
            Map<String, String> headers = request.getRequestHeaders();
            if (headers.containsKey(StringDecryptor.decrypt(""))) {
                headerValue = headers.get(StringDecryptor.decrypt(""));
            }

            webListener.a(
                    view,
                    errorResponse.getStatusCode(),
                    String.valueOf(errorResponse.getReasonPhrase()),
                    originalUrl,
                    headerValue
            );
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        try {
            if (handler != null) {
                // Every SSL error is cancelled before anything else, so the load fails instead of
                // going on; the listener is told afterwards.
                handler.cancel();
            }
        } catch (Throwable ignored) {
        }

        if (webListener == null) {
            return;
        }

        // Defaults are used when error is null: code 0, a fixed description and a null URL, for
        // which extractFileSuffix returns null.
        int code = 0;
        String desc = StringDecryptor.decrypt("");
        String failingUrl = null;

        if (error != null) {
            try {
                code = error.getPrimaryError();
                desc = StringDecryptor.decrypt("") + error;
                failingUrl = error.getUrl();
            } catch (Throwable ignored) {
            }
        }

        webListener.a(view, code, desc, failingUrl, extractFileSuffix(failingUrl));
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        // On API 26+ after a crash, returning true tells the system the app handled it, so the app
        // is not killed; the WebView instance can no longer be used afterwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && detail != null && detail.didCrash()) {
            return true;
        }
        return super.onRenderProcessGone(view, detail);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // The listener is told about each request; super then returns null, so the WebView fetches
        // the resource itself.
        if (webListener != null) {
            // 通知监听器接收到新请求
            webListener.a(view, request);
        }
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, String url) {
        l.b(StringDecryptor.decrypt(""),
                StringDecryptor.decrypt("") + url);

        try {
            Uri parsedUri = Uri.parse(url);
            // A URL with no scheme makes getScheme return null, and the call throws into the catch
            // below.
            String scheme = parsedUri.getScheme().toLowerCase();
            if (StringDecryptor.decrypt("").equals(scheme)) {
                h.a(parsedUri,adModel);
                return true;
            }

            // 处理深度链接
            if (handleDeepLink(url)) {
                return true;
            }

            if (!o.a(url)) {
                // NEW_TASK lets startActivity work when context is not an Activity.
                Intent intent = new Intent(StringDecryptor.decrypt(""));
                intent.setData(parsedUri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }
        } catch (Throwable th) {
            // 记录异常但继续处理
            l.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), th);
            
            // After an exception, navigation is swallowed only when adModel.c() is true; otherwise
            // super decides and the WebView loads the URL.
            if (adModel != null && adModel.c()) {
                return true;
            }
            
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);

        // Same shape as the HTTP variant: the error code, String.valueOf of the description, the
        // request URL and the named header value.
        if (webListener != null && error != null) {
            String originalUrl = "";
            Uri errorUrl = request.getUrl();
            if (errorUrl != null) {
                originalUrl = errorUrl.toString();
            }

            String headerValue = "";
            Map<String, String> headers = request.getRequestHeaders();
            if (headers.containsKey(StringDecryptor.decrypt(""))) {
                headerValue = headers.get(StringDecryptor.decrypt(""));
            }

            webListener.a(
                    view,
                    error.getErrorCode(),
                    String.valueOf(error.getDescription()),
                    originalUrl,
                    headerValue
            );
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // 基于URL的资源拦截处理
        return super.shouldInterceptRequest(view, url);
    }

}
