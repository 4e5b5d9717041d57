/*
 * Tracks the load lifecycle of one ad's page in a WebView and reports it as analytics events for
 * one AdModel. The host's WebView callbacks feed onPageStarted, onProgressChanged, onReceivedError
 * and onPageFinished, which update loadState and timestamps. One-shot AtomicBoolean flags keep the
 * start and finish events to at most one each. onStart and reportStay measure how long the loaded
 * page stays shown, and release logs a final session duration through AdEventLogger. A JavaScript
 * bridge registered in the constructor lets the page push a read percentage into progress. Every
 * event except release's passes through reportEventWithDuration, which drops it unless
 * trackingEnabled is set and adModel is non-null.
 */
package com.bytedance.sdk.openadsdk.event;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.WebViewUtils;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.config.AdChecker;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.video.preload.VideoCacheManager;
import com.beldetec.vpn.StringDecryptor;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class PageLoadTracker {

    /**
     * Optional callback told about page start, finish and error; each call site checks it for null
     * first.
     */
    private BannerAdProvider listener;

    // 1: not loaded yet, 2: page finished loading, 3: load error
    private int loadState = 1;

    /**
     * Claimed by the first onPageStarted call, so the start event is sent at most once per
     * tracker.
     */
    private AtomicBoolean errorReported = new AtomicBoolean(false);

    /**
     * Claimed by the first onPageFinished call, so the success or failure event is sent once even
     * if the callback repeats.
     */
    private AtomicBoolean finishReported = new AtomicBoolean(false);

    /**
     * Guards release so its duration log is written at most once, even if release is called again.
     */
    private AtomicBoolean stayReported = new AtomicBoolean(false);

    /**
     * Stays -1 until onReceivedError stores a code; the finish event includes this and the next
     * two fields in both branches.
     */
    private int errorCode = -1;

    private String errorDescription;

    private String failingUrl;

    private final AdModel adModel;

    /**
     * Used as the label for every event; setPageType replaces it only with a non-empty value.
     */
    private String pageType = StringDecryptor.decrypt("");

    /**
     * Refreshed by each onStart and by the first onPageFinished; reportStay measures from the
     * later of this and pendingDelay.
     */
    private long lastActivityTime = 0L;

    private long lastReportTime = 0L;

    /**
     * Set from outside; reportStay uses it both as a positive-means-pending test and as a time in
     * Math.max.
     */
    private long pendingDelay = 0L;

    /**
     * Set on the first positive progress; loadFinishTime minus this is the duration of the finish
     * event.
     */
    private long loadStartTime = 0L;

    private long loadFinishTime = 0L;

    /**
     * Set only by the first onStart, so release measures the whole session rather than the last
     * resume.
     */
    private long startTime = 0L;

    /**
     * Keeps the tracking script to one injection per tracker.
     */
    private boolean scriptInjected = false;

    private boolean sentFlag = false;

    private WebView webView;

    /**
     * Written by JsBridge.readPercent, which WebView calls on its own background thread, so an
     * AtomicInteger is used.
     */
    private AtomicInteger progress = new AtomicInteger(0);

    /**
     * Off by default; gates both event sending and script injection.
     */
    private boolean trackingEnabled = false;

    private String currentUrl = "";

    private final Context appContext;

    private boolean finished = false;

    public PageLoadTracker(Context context, AdModel adModel, WebView webView) {
        this.finished = false;
        this.appContext = AppContext.getContext();
        this.adModel = adModel;
        this.webView = webView;
        if (this.webView == null) {
            return;
        }
        // The bridge is registered only on API level 19 and above, and only when a WebView was
        // given.
        if (Build.VERSION.SDK_INT >= 19) {
            this.webView.addJavascriptInterface(new JsBridge(), StringDecryptor.decrypt(""));
        }
    }

    public void onStart() {
        LogUtils.debug(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));

        // Later calls leave startTime alone and only refresh lastActivityTime.
        if (this.startTime == 0) {
            this.startTime = System.currentTimeMillis();
        }
        this.lastActivityTime = System.currentTimeMillis();
    }

    public void reportStay() {
        LogUtils.debug(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        // Stay time is reported only for four specific page types; any other pageType makes this a
        // no-op.
        if (StringDecryptor.decrypt("").equals(pageType) ||
                StringDecryptor.decrypt("").equals(pageType) ||
                StringDecryptor.decrypt("").equals(pageType) ||
                StringDecryptor.decrypt("").equals(pageType)) {
            boolean enabled = loadState == 2;
            // Requires a successful load (state 2) and either a positive pendingDelay or an
            // unfinished tracker.
            if (enabled && (pendingDelay > 0 || !isFinished())) {
                this.lastReportTime = System.currentTimeMillis();
                // Example: lastActivityTime 10000, pendingDelay 12000, now 15000 gives delayMs
                // 15000 - 12000 = 3000.
                long delayMs = this.lastReportTime - Math.max(this.lastActivityTime, this.pendingDelay);
                JSONObject extra = new JSONObject();
                try {
                    extra.put(StringDecryptor.decrypt(""), this.loadState);
                    extra.put(StringDecryptor.decrypt(""), this.progress.get());
                    extra.putOpt(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    extra.putOpt(StringDecryptor.decrypt(""), 0);
                } catch (JSONException ignored) {
                }
                // The duration is capped at 600000 ms, ten minutes.
                reportEventWithDuration(StringDecryptor.decrypt(""), extra, Math.min(delayMs, 600000L));
            }
        }
    }

    public void release() {
        LogUtils.debug(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        // The WebView reference is dropped before logging, so the tracker no longer holds the view
        // after release.
        this.webView = null;
        // compareAndSet lets only the first of several or concurrent release calls log the
        // duration.
        if (this.stayReported.compareAndSet(false, true)) {
            AdEventLogger.logWithDuration(this.appContext, adModel, pageType, System.currentTimeMillis() - this.startTime);
        }
    }

    public void setPendingDelay(long delay) {
        this.pendingDelay = delay;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setPageType(String type) {
        if (TextUtils.isEmpty(type)) return;
        this.pageType = type;
    }

    public BannerAdProvider getListener() {
        return listener;
    }

    public void setListener(BannerAdProvider listener) {
        this.listener = listener;
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public PageLoadTracker setTrackingEnabled(boolean enabled) {
        this.trackingEnabled = enabled;
        return this;
    }

    public void onProgressChanged(WebView view, int newProgress) {
        LogUtils.debug(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + newProgress);
        // Because of the else-if, a first report of 100 only sets loadStartTime; loadFinishTime
        // waits for another 100. Example: 10 at t=1000 and 100 at t=1800 give an elapsed time of
        // 800.
        if (this.loadStartTime == 0 && newProgress > 0) {
            this.loadStartTime = System.currentTimeMillis();
        } else if (loadFinishTime == 0 && newProgress == 100) {
            this.loadFinishTime = System.currentTimeMillis();
        }
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        LogUtils.debug(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + url);
        // The listener is notified on every page start, while the event below is sent only the
        // first time.
        if (this.listener != null) {
            this.listener.reportNoOverride();
        }
        if (this.errorReported.compareAndSet(false, true)) {
            JSONObject extra = new JSONObject();
            try {
                extra.putOpt(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                extra.putOpt(StringDecryptor.decrypt(""), 0);
            } catch (Exception ignored) {
            }
            reportEvent(StringDecryptor.decrypt(""), extra);
        }
    }


    public void onPageFinished(WebView view, String url) {
        LogUtils.debug(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + url);
        if (this.listener != null) {
            this.listener.reportClose();
        }
        // Injection needs a non-null view and tracking on; the flag is set before loading so a
        // failure does not retry.
        if (view != null && !this.scriptInjected && this.trackingEnabled) {
            this.scriptInjected = true;
            WebViewUtils.loadScript(view, StringDecryptor.decrypt(""));
        }
        // The listener and script steps above still run on repeat calls; only the event logic is
        // one-shot.
        if (!this.finishReported.compareAndSet(false, true)) {
            return;
        }
        // An earlier error (state 3) is kept; any other state becomes success.
        if (this.loadState != 3) {
            this.loadState = 2;
        }
        this.lastActivityTime = System.currentTimeMillis();
        boolean succeeded = this.loadState == 2;
        if (succeeded) {
            // If progress never reached 100, loadFinishTime is 0 and this goes negative, so
            // reportEventWithDuration leaves the duration out.
            long elapsed = this.loadFinishTime - this.loadStartTime;
            JSONObject extra = new JSONObject();
            try {
                extra.put(StringDecryptor.decrypt(""), this.errorCode);
                extra.put(StringDecryptor.decrypt(""), this.errorDescription);
                extra.put(StringDecryptor.decrypt(""), this.failingUrl);
                extra.putOpt(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                extra.putOpt(StringDecryptor.decrypt(""), 0);
            } catch (Exception ignored) {
            }
            reportEventWithDuration(StringDecryptor.decrypt(""), extra, Math.min(elapsed, 600000L));
        } else {
            JSONObject extra = new JSONObject();
            try {
                extra.put(StringDecryptor.decrypt(""), this.errorCode);
                extra.put(StringDecryptor.decrypt(""), this.errorDescription);
                extra.put(StringDecryptor.decrypt(""), this.failingUrl);
                extra.putOpt(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                extra.putOpt(StringDecryptor.decrypt(""), 0);
            } catch (Exception ignored) {
            }
            reportEvent(StringDecryptor.decrypt(""), extra);
        }
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl, String url) {
        LogUtils.debug(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + errorCode + StringDecryptor.decrypt("") + description + StringDecryptor.decrypt("") + failingUrl);
        if (this.listener != null) {
            this.listener.reportEmpty();
        }
        // The load is marked failed only for URLs without a certain prefix, and never after it has
        // already succeeded.
        if (!(url != null && url.startsWith(StringDecryptor.decrypt(""))) && this.loadState != 2) {
            this.loadState = 3;
        }
        // Error details are stored in every case, and a later error overwrites an earlier one.
        this.errorCode = errorCode;
        this.errorDescription = description;
        this.failingUrl = failingUrl;
    }

    public void onReceivedRequest(WebView view, WebResourceRequest request) {
        if (request == null || TextUtils.isEmpty(request.getUrl().toString())) return;
    }

    private void reportEvent(String eventName, JSONObject extra) {
        // -1 is not positive, so reportEventWithDuration adds no duration key.
        reportEventWithDuration(eventName, extra, -1L);
    }

    /**
     * Adds the ad's validity and video-cache flags as 1 or 0 to extra, then nests extra as a JSON
     * string inside result. A null extra sends a null result.
     */
    private void reportEventWithDuration(String eventName, JSONObject extra, long duration) {
        if (!this.trackingEnabled) return;
        if (this.adModel == null) return;
        if (TextUtils.isEmpty(eventName)) return;
        JSONObject result = null;
        if (extra != null) {
            try {
                boolean isValid = AdChecker.isValid(this.adModel);
                extra.put(StringDecryptor.decrypt(""), isValid ? 1 : 0);
                boolean webCached = VideoCacheManager.getInstance().isVideoCached(this.adModel);
                extra.put(StringDecryptor.decrypt(""), webCached ? 1 : 0);
            } catch (JSONException ignored) {
            }
            try {
                result = new JSONObject();
                result.put(StringDecryptor.decrypt(""), extra.toString());
                // Only positive durations are added, so -1 and zero or negative elapsed times are
                // left out.
                if (duration > 0) {
                    result.put(StringDecryptor.decrypt(""), duration);
                }
            } catch (JSONException ignored) {
            }
        }
        LogUtils.debug(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + pageType + StringDecryptor.decrypt("") + eventName + StringDecryptor.decrypt("") + result);
        AdEventLogger.sendMapEvent(appContext, adModel, pageType, eventName, result);
    }

    /**
     * Methods annotated with JavascriptInterface are callable from the page's script under the
     * name given in the constructor.
     */
    private class JsBridge {
        public JsBridge() {
        }

        @JavascriptInterface
        public String getUrl() {
            return currentUrl;
        }

        @JavascriptInterface
        public void readPercent(final String percent) {
            // Parses as a float and truncates: "73.9" gives 73, "150" is clamped to 100, and "-5",
            // null or unparsable text leave 0.
            int temp = 0;
            try {
                int readPercent = Float.valueOf(percent).intValue();
                if (readPercent > 100) {
                    readPercent = 100;
                }
                if (readPercent >= 0) {
                    temp = readPercent;
                }
            } catch (Throwable e) {
            }
            progress.set(temp);
        }
    }
}
