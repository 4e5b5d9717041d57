/*
 * Manages the page state of a playable reward ad: the loading view, a WebView whose URL carries
 * the ad's app details, home-key tracking, and the progress and reward counters. init must run
 * first, because it supplies the host, the ad and the loading view, and most methods then use host
 * without a null check. startTime, set by recordStartTime, is the base for the elapsed times added
 * in reportEvent and putElapsedTime. homePressed is set by the receiver and gates reportEvent.
 * pageLoadOk is cleared by the WebView client's error callbacks and gates the page-finished
 * report.
 */
package com.bytedance.sdk.openadsdk.component.reward.playable;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.bytedance.sdk.component.utils.HomeWatcherReceiver;
import com.bytedance.sdk.component.utils.t;
import com.bytedance.sdk.openadsdk.component.reward.playable.f;
import com.bytedance.sdk.openadsdk.core.f.l;
import com.bytedance.sdk.openadsdk.core.config.n;
import com.bytedance.sdk.openadsdk.core.o;
import com.bytedance.sdk.openadsdk.core.widget.PlayableLoadingView;
import com.bytedance.sdk.openadsdk.device3.s;
import com.beldetec.vpn.StringDecryptor;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class PlayablePageController {

    private int orientation = 1;

    private Activity activity;

    private f host;

    private  PlayableLoadingView loadingView;

    private l ad;

    /**
     * Lets switchToWebView act on its first call only.
     */
    protected final AtomicBoolean switched = new AtomicBoolean(false);//是否已经切换

    protected final AtomicBoolean finished = new AtomicBoolean(false);//是否已完成


    private String sessionTag;

    /**
     * Starts true and is only ever set to false, so a single load error suppresses the
     * page-finished report for the rest of this controller's life.
     */
    private boolean pageLoadOk = true;

    boolean clicked = false;

    private HomeWatcherReceiver homeWatcher;

    boolean homePressed = false;

    long startTime = 0;

    /**
     * progress and duration share units, because calcRemaining subtracts one from the other.
     */
    int progress = 0;//当前进度
    int duration = 0;//总时长
    int rewardAmount = 0;

    private boolean initialized = false;



    public PlayablePageController(Activity activity) {
        this.activity = activity;
    }

    private void findLoadingView() {
        loadingView = (PlayableLoadingView) activity.findViewById(t.e(activity, StringDecryptor.decrypt("")));
    }

    /**
     * Turns null into an empty parameter instead of the text "null". The one-argument
     * URLEncoder.encode uses the platform default charset.
     */
    private static String encode(String value) {
        return value == null ? "" : URLEncoder.encode(value);
    }

    /**
     * Returns the base URL unchanged when it is empty, when ad is null, or when ad.W() is null;
     * otherwise it appends the app details as query parameters.
     */
    private String buildUrl() {
        String url = o.h().j();
        com.bytedance.sdk.component.utils.l.c(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + url);
        if (!TextUtils.isEmpty(url) && ad != null && ad.W() != null) {
            // 将广告的应用信息拼接到url
            String name = ad.W().b();
            double version = ad.W().d();
            int size = ad.W().e();
            String iconUrl = "";
            // The icon falls back to an empty string, so it is never null and can be encoded
            // directly.
            if (ad.J() != null && !TextUtils.isEmpty(ad.J().a())) {
                iconUrl = ad.J().a();
            }
            String adId = ad.V();
            String permissionUrl = ad.W().c();
            String developer = ad.W().a();
            String description = ad.W().b();
            String slogan = ad.R();

            StringBuffer builder = new StringBuffer()
                    .append(StringDecryptor.decrypt("")).append(encode(name))
                    .append(StringDecryptor.decrypt("")).append(version)
                    .append(StringDecryptor.decrypt("")).append(size)
                    .append(StringDecryptor.decrypt("")).append(URLEncoder.encode(iconUrl))
                    .append( StringDecryptor.decrypt("")).append(true)
                    .append(StringDecryptor.decrypt("")).append(encode(adId))
                    .append(StringDecryptor.decrypt("")).append(encode(permissionUrl))
                    .append(StringDecryptor.decrypt("")).append(encode(developer))
                    .append(StringDecryptor.decrypt("")).append(encode(description))
                    .append(StringDecryptor.decrypt("")).append(StringDecryptor.decrypt(orientation == 1 ? "" : "" ))
                    .append(StringDecryptor.decrypt("")).append(encode(slogan));
            // The parameters are appended after a separator string to the base URL.
            url += StringDecryptor.decrypt("") + builder.toString();
            com.bytedance.sdk.component.utils.l.c(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + url);

        }
        return url;
    }



    public boolean isClicked() {
        return clicked;
    }

    public void registerHomeWatcher() {
        try {
            // Both callbacks set homePressed. Any failure is swallowed, which can leave
            // homeWatcher assigned but never registered; unregister tolerates this by swallowing
            // its own errors.
            homeWatcher = new HomeWatcherReceiver();
            homeWatcher.a(new HomeWatcherReceiver.a_2() {
                @Override
                public void a() {
                    homePressed = true;
                }

                @Override
                public void b() {
                    homePressed = true;
                }
            });
            IntentFilter filter = new IntentFilter(StringDecryptor.decrypt(""));
            activity.getApplicationContext().registerReceiver(homeWatcher, filter);
        } catch (Throwable ignored) {
        }
    }

    public void recordStartTime() {
        startTime = System.currentTimeMillis();
    }

    public void hideLoading() {
        if(loadingView!=null)
            loadingView.a();
    }


    public void markFinished(){
        finished.set(true);
    }


    public boolean isFinished() {
        return finished.get();
    }

    public int getDuration() {
        return duration;
    }

    public int getProgress(){
        return progress;
    }


    public void switchToWebView() {
        // The flag is set even when one of the two views is missing, so a later call will not
        // retry the visibility swap.
        if(switched.getAndSet(true)){
            return;
        }
        if(host.c()!=null&&host.d()!=null){
            s.a(host.c(), View.VISIBLE);
            s.a(host.d(), View.GONE);
        }
    }

    public void markClicked() {
        clicked=true;
    }

    public void setProgress(int progress){
        this.progress=progress;
    }


    public void init(f host, l ad, String sessionTag, int orientation) {
        if (initialized) {
            return;
        }
        initialized = true;
        this.host = host;
        this.ad = ad;
        this.sessionTag = sessionTag;
        this.orientation = orientation;
        findLoadingView();
    }


    public void setCurrentIndex(int index){
        // Stores the index minus one, so an index of 5 becomes a progress of 4.
        this.progress=index-1;
    }


    public void reportPlayable(boolean firstFrame) {
        try {
            // Two separate try blocks, so a failure in the first call does not skip the second;
            // both run only for the first frame.
            if (firstFrame && !TextUtils.isEmpty(host.p()) && host.n()!=0) {
                com.bytedance.sdk.openadsdk.h.b_2.a().a(host.p(), host.n(), host.o());
            }
        } catch (Throwable ignored) {
        }
        try {
            if (firstFrame && !TextUtils.isEmpty(host.p())) {
                com.bytedance.sdk.openadsdk.h.b_2.a().b(host.p());
            }
        } catch (Throwable ignored) {
        }
    }

    public boolean checkLoadingVisible() {
        // Without a loading view, this returns false and touches nothing.
        if(loadingView==null){
            return false;
        }
        boolean playable = false;
        // Returns true and calls b() only when both ad.aw() and n.i(ad) hold; in every other case
        // it calls a().
        if (ad != null && ad.aw() && n.i(ad)) {
            loadingView.b();
            playable = true;
        }
        else
            loadingView.a();
        return playable;
    }


    public int calcRemaining(int index){
        // For example, with duration 30, index 10 and rewardAmount 25, leftTime is 20 and the
        // result is 5; the result stays negative while more time is left than rewardAmount.
        int leftTime=duration-index;
        return rewardAmount-leftTime;
    }

    public void setupWebView(DownloadListener downloadListener) {
        // Nothing is set up when host.d() is null or the built URL is empty.
        if(host.d()==null){
            return;
        }
        String url = buildUrl();
        if (!TextUtils.isEmpty(url)) {
            // The client is installed before the URL is loaded, so error callbacks from this load
            // reach pageLoadOk.
            host.d().setWebViewClient(new com.bytedance.sdk.openadsdk.core.widget.a.d(activity, host.f(), ad.V(), null){
                @Override
                public void onPageFinished(WebView webView, String s) {
                    if (pageLoadOk) {
                        com.bytedance.sdk.openadsdk.c.e.c(context, ad, sessionTag, StringDecryptor.decrypt(""), (JSONObject) null);
                    }
                    super.onPageFinished(webView, s);
                }

                @Override
                public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                    super.onReceivedError(webView, webResourceRequest, webResourceError);
                    pageLoadOk = false;
                }

                @Override
                public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                    super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                    pageLoadOk = false;
                }

                @Override
                public void onReceivedError(WebView webView, int i, String s, String s1) {
                    super.onReceivedError(webView, i, s, s1);
                    pageLoadOk = false;
                }
            });
            host.d().a( url );
            host.d().setDisplayZoomControls( false );
            host.d().setWebChromeClient(new com.bytedance.sdk.openadsdk.core.widget.a.c_2(host.f(), host.g()));
            host.d().setDownloadListener(downloadListener);
        }
    }




    public void enableDomStorage(boolean enable){
        // Only enables DOM storage, on API 19 and above; passing false never disables it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && enable) {
            host.c().setDomStorageEnabled(true);
        }
    }

    public void unregister(Context context) {
        try {
            // Detaches the listener before unregistering, so a late broadcast cannot set
            // homePressed.
            homeWatcher.a(null);
            context.getApplicationContext().unregisterReceiver(homeWatcher);
        } catch (Throwable ignored) {
        }
    }

    /**
     * 上报事件
     */
    public void reportEvent(String eventType){
        // Reports only after a home-key press has been seen. The flag is cleared only for one
        // specific event type, so other types keep reporting until that one arrives.
        if(!homePressed)
            return;
        Map<String, Object>  extra = new HashMap<>();
        // Measured from recordStartTime; if that was never called, startTime is 0 and the value is
        // the raw current time.
        long durable= System.currentTimeMillis()-startTime;
        extra.put( StringDecryptor.decrypt(""), durable);
        com.bytedance.sdk.openadsdk.c.e.c(activity,ad,sessionTag,eventType,extra);
        if(StringDecryptor.decrypt("").equals(eventType))
            homePressed=false;
    }

    /**
     * 将耗时存入extra
     */
    public void putElapsedTime(Map<String,Object> extra){
        // A null map is ignored.
        if(extra != null){
            long durable= System.currentTimeMillis()-startTime;
            extra.put(StringDecryptor.decrypt(""), durable);
        }
    }


    public void setLoadingProgress(int progress) {
        if(loadingView!=null){
            loadingView.setProgress(progress);
        }
    }


    public void setClickListener(com.bytedance.sdk.openadsdk.core.b.e clickHandler) {
        // The same handler is attached as both click and touch listener, and only when the play
        // view exists and n.i(ad) holds.
        if(loadingView==null||loadingView.getPlayView()==null){
            return;
        }
        if(n.i(ad)){
            loadingView.getPlayView().setOnClickListener(clickHandler);
            loadingView.getPlayView().setOnTouchListener(clickHandler);
        }
    }

    /**
     * 更新奖励信息
     */
    public void updateRewardInfo(int rewardCount, l ad, boolean rewardPlayAgain) {
        // A null ad leaves the previous duration and rewardAmount in place.
        if(ad==null)
            return;

        duration=ad.ap();
        // rewardAmount comes from o.h().a, keyed by the string form of rewardCount together with
        // the play-again flag.
        rewardAmount=o.h().a(String.valueOf(rewardCount),rewardPlayAgain);
    }
}
