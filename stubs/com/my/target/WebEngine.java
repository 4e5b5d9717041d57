// Stand-in for myTarget internal WebEngine (not served): members its callers use; answers as no ad is served.
package com.my.target;

import android.view.View;
import android.webkit.WebView;
import android.net.Uri;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;

/**
 * Setters only store their values, and render, attach, notifyReady, updateState, reportError and
 * destroy do nothing, so no page is loaded and the listener is never called. getDefaultState
 * returns null until setDefaultState has been given a value.
 */
public class WebEngine {
    private com.my.target.AdViewController listener;
    private boolean audioEnabled;
    private java.util.ArrayList<String> features;
    private String placement;
    private com.my.target.ViewportTracker viewportTracker;
    private Object defaultState;
    public static com.my.target.WebEngine create(String a0) {
        return new WebEngine();
    }
    public void setListener(com.my.target.AdViewController a0) {
        this.listener = a0;
    }
    public void setAudioEnabled(boolean a0) {
        this.audioEnabled = a0;
    }
    public void reportError(String a0, String a1) {
    }
    public void attach(com.my.target.AdWebView a0) {
    }
    public void render(String a0) {
    }
    public void setFeatures(java.util.ArrayList<String> a0) {
        this.features = a0;
    }
    public void setPlacement(String a0) {
        this.placement = a0;
    }
    public Object getDefaultState() {
        return defaultState;
    }
    public void notifyReady() {
    }
    public void setViewportTracker(com.my.target.ViewportTracker a0) {
        this.viewportTracker = a0;
    }
    public void updateState(String a0) {
    }
    public void destroy() {
    }
    public void setDefaultState(Object a0) {
        this.defaultState = a0;
    }
    public static interface WebEngineListener {
        void setListener(AdPresenter.AdPresenterListener a0);
        void markReady();
        void setAudioEnabled(boolean a0);
        View getView();
        View getCloseButton();
        boolean setOrientation(boolean a0, AdFormat a1);
        void onLayoutChanged();
        void onDetach();
        void pause();
        void onPause();
        void onResume();
        void destroy();
        void onLinkClicked(Uri a0);
        boolean onTouch(float a0, float a1);
        boolean onUrlClicked(String a0);
        void onPageLoaded(WebEngine a0, WebView a1);
        boolean onUnhandled(int a0, int a1, int a2, int a3, boolean a4, int a5);
        boolean onConsoleMessage(ConsoleMessage a0, WebEngine a1);
        boolean onSystemBack();
        boolean onOpenUri(Uri a0);
        boolean onJsAlert(String a0, JsResult a1);
        void onBannerLoaded(BannerAd a0, AdChoicesBanner a1);
        void close(int a0);
    }
}
