/*
 * Abstract base for an ad rendered in an SSWebView. The constructor takes a WebView from
 * WebViewPool or creates one. loadAd checks the cache, the page URL and the template data, then
 * either injects a script into a pooled WebView or loads pageUrl. renderAd sizes and shows the
 * view on the main thread and reports success to the AdLoadListener. loadAd must run before
 * renderAd, because renderAd's error paths use the listener that loadAd stores. Subclasses supply
 * releaseResources and setVisibility.
 */
package com.bytedance.sdk.component.adexpress.webview;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.component.adexpress.AdExpressSettings;
import com.bytedance.sdk.component.adexpress.AdExpressView;
import com.bytedance.sdk.component.adexpress.ClickInfo;
import com.bytedance.sdk.component.adexpress.cache.ResourceCache;
import com.bytedance.sdk.component.adexpress.model.CacheItem;
import com.bytedance.sdk.component.adexpress.display.AdInfo;
import com.bytedance.sdk.component.adexpress.display.AdLifecycle;
import com.bytedance.sdk.component.adexpress.display.AdLoadListener;
import com.bytedance.sdk.component.adexpress.display.AuctionUtils;
import com.bytedance.sdk.component.adexpress.display.ClickListener;
import com.bytedance.sdk.component.adexpress.display.ErrorReporter;
import com.bytedance.sdk.component.adexpress.display2.ScreenUtils;
import com.bytedance.sdk.component.adexpress.theme.ThemeListener;
import com.bytedance.sdk.component.adexpress.theme.ThemeStatusBroadcastReceiver;
import com.bytedance.sdk.component.utils.ContextUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.WebUtils;
import com.bytedance.sdk.component.widget.SSWebView;
import com.beldetec.vpn.StringDecryptor;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public abstract class BaseWebAdView implements AdExpressView, AdLifecycle, ErrorReporter, ThemeListener {

    protected SSWebView webView;
    protected CacheItem templateModel;
    private AdInfo adInfo;
    private String adId;
    private Context context;
    /**
     * True when the constructor got the WebView from the pool; this picks script injection over a
     * page load in loadAd and is reported to the render monitor.
     */
    private boolean fromPool = false;
    private JSONObject adJson;
    private ClickListener clickListener;
    private AdLoadListener loadListener;
    private String pageUrl;
    /**
     * Set by renderAd. showAd refuses to show the ad when it is false, and destroy uses it to
     * choose between returning the view to the pool and releasing it.
     */
    private boolean fixedSize;
    private boolean paused;
    /**
     * Zero means no activity is bound, and onActivityDestroyed then ignores every callback.
     */
    private int activityHash;
    /**
     * Starts as GONE and is applied through setVisibility each time showAd succeeds.
     */
    protected int visibility = View.GONE; // View 可见性缓存
    protected AtomicBoolean destroyed = new AtomicBoolean(false);

    public BaseWebAdView(Context context, AdInfo info, ThemeStatusBroadcastReceiver receiver) {
        this.context = context;
        this.adInfo = info;
        adId = adInfo.getId();
        adJson = adInfo.getJson();
        receiver.register(this);
        webView = WebViewPool.getInstance().obtain();
        // The pool was empty, so a fresh SSWebView is built from the global settings context; if
        // that context is null too, webView stays null and loadAd reports 102.
        if (webView == null) {
            Log.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            if (AdExpressSettings.getContext() != null) {
                webView = new SSWebView(AdExpressSettings.getContext());
            }
        } else {
            fromPool = true;
            Log.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        }
    }

    /**
     * Forwards an error code to the listener stored by loadAd, and does nothing when none is
     * stored yet.
     */
    private void notifyLoadStatus(int errorCode) {
        if (loadListener != null) {
            loadListener.onError(errorCode);
        }
    }

    public SSWebView getRenderView() {
        return getWebView2();
    }

    public void destroy() {
        // The destroyed flag turns repeated destroy calls, such as one from onActivityDestroyed
        // after a manual one, into no-ops.
        if (destroyed.get()) {
            return;
        }
        destroyed.set(true);
        releaseResources();
        // Detaching first lets a pooled view be added to a new parent later; Android rejects
        // adding a view that still has a parent.
        if (webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        // After a fixed-size render, discard resets the view and recycles it for reuse; otherwise
        // it is released outright.
        if (fixedSize) {
            WebViewPool.getInstance().discard(webView);
        } else {
            WebViewPool.getInstance().destroyView(webView);
        }
    }

    protected abstract void releaseResources();

    @Override
    public View getView() {
        return getRenderView();
    }

    public void onPause() {

    }

    public void resumeTimers2() {
        SSWebView webView = getWebView2();
        if (webView == null) {
            return;
        }

        try {
            // WebView timers are process-wide, so this resumes timers for every WebView; any
            // exception is ignored.
            webView.getWebView().resumeTimers();
        } catch (Exception e) {
        }
    }

    public void onReady() {

    }

    /**
     * Runs the onPrepare hook, then records the hosting activity's hashCode so onActivityDestroyed
     * can tell when that activity ends.
     */
    public void bindActivity() {
        onPrepare();
        Activity activity = ContextUtils.getActivity(webView);
        if (activity != null) {
            activityHash = activity.hashCode();
        }
    }

    public void setPageUrl(String url) {
        pageUrl = url;
    }

    public SSWebView getWebView2() {
        return webView;
    }

    public void setClickListener(ClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void loadAd(final AdLoadListener listener) {
        loadListener = listener;
        SSWebView webView = getWebView2();
        // Error 102 covers a missing WebView, a cache that is not ready, and an empty pageUrl; 103
        // means there is neither a template model nor cached data for adJson.
        if (webView == null || webView.getWebView() == null) {
            loadListener.onError(102);
            return;
        }
        if (!ResourceCache.isCacheReady()) {
            // From here on, every failure path releases the WebView through destroyView before
            // reporting, so an ad that fails to load does not keep it.
            WebViewPool.getInstance().destroyView(getWebView2());
            loadListener.onError(102);
            return;
        }
        if (TextUtils.isEmpty(pageUrl)) {
            WebViewPool.getInstance().destroyView(getWebView2());
            loadListener.onError(102);
            return;
        }
        if (templateModel == null && !ResourceCache.hasValue(adJson)) {
            WebViewPool.getInstance().destroyView(getWebView2());
            loadListener.onError(103);
            return;
        }
        adInfo.getRenderMonitor().setWebViewReused(fromPool);
        // 复用池中的 WebView 时注入脚本，否则加载页面地址
        if (fromPool) {
            try {
                String script = StringDecryptor.decrypt("");
                getWebView2().prepareLoad();
                WebUtils.injectScript(getWebView2().getWebView(), script);
            } catch (Exception e) {
                LogUtils.log(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                WebViewPool.getInstance().destroyView(getWebView2());
                loadListener.onError(102);
            }
        } else {
            // A newly created view has no page yet, so it loads pageUrl instead.
            SSWebView webView2 = getWebView2();
            webView2.prepareLoad();
            webView2.loadPage(pageUrl);
        }
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    @Override
    public void renderAd(final AuctionUtils auction) {
        // Error 105 covers a null auction and a non-positive width or height, and it is reported
        // through the listener stored by loadAd.
        if (auction == null) {
            loadListener.onError(105);
            return;
        }
        final boolean fixed = auction.isFixedSize();
        final float width = (float) auction.getWidth();
        final float height = (float) auction.getHeight();
        if (width <= 0 || height <= 0) {
            loadListener.onError(105);
            return;
        }
        // Stored before any thread switch, so showAd and a later destroy both see the value from
        // this render.
        fixedSize = fixed;
        // Views must be touched on the UI thread, so a call from another thread posts showAd to
        // the main looper with the captured sizes.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showAd(auction, width, height);
        } else {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showAd(auction, width, height);
                }
            });
        }
    }

    private void showAd(AuctionUtils auction, float width, float height) {
        // When the render is not fixed-size or the ad is paused, the view is released and the
        // auction's own error code is reported instead of showing anything.
        if (!fixedSize || paused) {
            WebViewPool.getInstance().destroyView(getWebView2());
            notifyLoadStatus(auction.getErrorCode());
            return;
        }
        applySize(width, height);
        setVisibility(visibility);
        if (loadListener != null) {
            loadListener.onSuccess(getWebView2(), auction);
        }
    }

    @Override
    public void onClick(View view, int pos, ClickInfo click) {
        if (clickListener != null) {
            clickListener.onClick(view, pos, click);
        }
    }

    public abstract void setVisibility(int visibility);

    private void applySize(float width, float height) {
        adInfo.getRenderMonitor().onRenderSuccess();
        // Sizes arrive in dp; e.g. 320dp at density 2 gives 640.5, which the int cast rounds down
        // to 640.
        int realWidth = (int) ScreenUtils.dpToPx(context, width);
        int realHeight = (int) ScreenUtils.dpToPx(context, height);
        // Existing params are reused and resized; a view with no params yet gets new FrameLayout
        // params.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getWebView2().getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new FrameLayout.LayoutParams(realWidth, realHeight);
        }
        layoutParams.width = realWidth;
        layoutParams.height = realHeight;
        getWebView2().setLayoutParams(layoutParams);
    }

    protected void onPrepare() {
    }

    protected void onRelease() {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the activity recorded by bindActivity triggers cleanup, matched by hashCode;
        // destroy runs before the onRelease hook.
        if (activityHash == 0 || activity == null) {
            return;
        }
        if (activity.hashCode() == activityHash) {
            LogUtils.log(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            destroy();
            onRelease();
        }
    }

    @Override
    public int getType() {
        return 0;
    }
}
