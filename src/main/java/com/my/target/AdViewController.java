/*
 * Hosts an HTML ad inside a closable container and connects the web engine to the presenter
 * listener. A banner arrives through onBannerLoaded, which starts the close-button countdown,
 * builds the web view and shows the AdChoices icon. The engine then calls back with page load,
 * touch, URL and console events, and the controller answers by setting state, viewport sizes and
 * orientation locks. The Activity is held only through a weak reference, so orientation changes
 * and the AdChoices menu quietly do nothing once it has gone. close tears down the container,
 * engine and web view, and later state refreshes then do nothing.
 */
package com.my.target;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import com.beldetec.vpn.StringDecryptor;

public class AdViewController implements AdPresenter, WebEngine.WebEngineListener {

    /**
     * Held weakly so the controller does not keep the Activity alive. It is empty when the
     * controller was built from a non-Activity context.
     */
    public final WeakReference<Activity> activityRef;
    public final AdChoicesView adChoicesView;
    public final WebEngine webEngine;
    public final Handler handler;
    public final Context context;
    public final ViewportTracker viewportTracker;
    public final CloseableContainer container;
    public final CloseTimerTask closeTask;

    /**
     * Stays null until loadHtml runs and becomes null again after close. Every use is
     * null-checked.
     */
    public AdWebView webView;
    /**
     * The Activity's requested orientation from before the first override. Null means no override
     * is in effect.
     */
    public Integer originalOrientation;
    public AdChoicesDialog adChoicesMenu;
    public AdChoicesBanner banner;
    public AdPresenter.AdPresenterListener listener;

    /**
     * Set by pause, onPause and close. close only pauses the web view the first time it sees this
     * flag false.
     */
    public boolean closed;
    public boolean restoreOrientationOnExit = true;
    public AdFormat orientation = AdFormat.getDefault();
    public String state;
    /**
     * Wall-clock time the close timer was last started. onPause uses it to work out how much of
     * the delay is left.
     */
    public long delayStartMs;
    /**
     * Remaining delay before the close button appears, in milliseconds. onPause shrinks it and
     * onResume restarts the timer with whatever is left.
     */
    public long closeDelayMs;
    /**
     * Touch and URL events are rejected with an engine error until markReady sets this.
     */
    public boolean ready;

    public AdViewController(final Context context) {
        this(WebEngine.create(StringDecryptor.decrypt("")), new Handler(Looper.getMainLooper()), new CloseableContainer(context), context);
    }

    public AdViewController(final WebEngine webEngine, final Handler handler,
                            final CloseableContainer container, final Context context) {
        this.webEngine = webEngine;
        // Only the application context is stored long-term. The original context is kept solely
        // through activityRef.
        this.context = context.getApplicationContext();
        this.handler = handler;
        this.container = container;
        this.activityRef = context instanceof Activity ? new WeakReference<>((Activity) context) : new WeakReference<Activity>(null);
        this.state = StringDecryptor.decrypt("");
        this.viewportTracker = ViewportTracker.create();
        // A close from the container goes through refreshState, so orientation is restored and the
        // state advanced before anything else.
        this.container.setOnCloseListener(this::refreshState);
        this.closeTask = new CloseTimerTask(container);
        this.adChoicesView = new AdChoicesView(context);
        webEngine.setListener(this);
    }

    public static AdViewController create(final Context context) {
        return new AdViewController(context);
    }

    public static AdPresenter.AdPresenterListener getListener(final AdViewController controller) {
        return controller.listener;
    }

    @Override
    public void setListener(final AdPresenter.AdPresenterListener listener) {
        this.listener = listener;
    }

    @Override
    public void markReady() {
        this.ready = true;
    }

    @Override
    public void setAudioEnabled(final boolean enabled) {
        webEngine.setAudioEnabled(enabled);
    }

    @Override
    public View getView() {
        return container;
    }

    @Override
    public View getCloseButton() {
        return null;
    }

    @Override
    public boolean setOrientation(final boolean restoreOrientationOnExit, final AdFormat format) {
        if (!isOrientationSupported(format)) {
            webEngine.reportError(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + format);
            return false;
        }
        this.restoreOrientationOnExit = restoreOrientationOnExit;
        this.orientation = format;
        return applyOrientation();
    }

    @Override
    public void onLayoutChanged() {
        updateViewport();
    }

    public void loadHtml(final String content) {
        // A fresh web view is created on each call, attached to the engine, and sized to fill the
        // container before the content is rendered.
        webView = new AdWebView(context);
        webEngine.attach(webView);
        this.container.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        webEngine.render(content);
    }

    @Override
    public void onDetach() {
        refreshState();
    }

    @Override
    public void pause() {
        closed = true;
        if (webView != null) webView.setPaused(false);
    }

    @Override
    public void onPause() {
        closed = true;
        if (webView != null) webView.setPaused(false);
        handler.removeCallbacks(closeTask);
        if (delayStartMs > 0L) {
            final long elapsedMs = System.currentTimeMillis() - delayStartMs;
            if (elapsedMs > 0L && elapsedMs < closeDelayMs) {
                closeDelayMs -= elapsedMs;
            } else {
                closeDelayMs = 0;
            }
        }
    }

    @Override
    public void onResume() {
        closed = false;
        // Only restarts the timer when onPause left time remaining.
        if (webView != null) webView.resume();
        if (closeDelayMs > 0L) {
            startCloseTimer(closeDelayMs);
        }
    }

    @Override
    public void destroy() {
        close(0);
    }

    @Override
    public void onLinkClicked(final Uri uri) {
        if (listener != null) {
            listener.onLinkClicked(banner, uri.toString(), container.getContext());
        }
    }

    @Override
    public boolean onTouch(final float x, final float y) {
        if (!ready) {
            webEngine.reportError(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            return false;
        }
        if (x >= 0 && y >= 0 && listener != null && banner != null) {
            listener.onTouch(banner, x, y, context);
        }
        return true;
    }

    @Override
    public boolean onUrlClicked(final String url) {
        if (!ready) {
            webEngine.reportError(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            return false;
        }
        if (listener != null & banner != null) {
            listener.onUrlClicked(banner, url, context);
        }
        return true;
    }

    @Override
    public void onPageLoaded(final WebEngine engine, final WebView webView) {
        // Fixed order: state and viewport first, then features, placement and default state, then
        // the new state, the ready signal and viewport tracking. The listener is told the ad was
        // shown only after the engine is ready.
        state = StringDecryptor.decrypt("");
        updateViewport();
        final ArrayList<String> features = new ArrayList<>();
        // The first feature is only advertised when the Activity and web view allow the
        // orientation to be locked.
        if (canShowAdChoices()) {
            features.add(StringDecryptor.decrypt(""));
        }
        features.add(StringDecryptor.decrypt(""));
        engine.setFeatures(features);
        engine.setPlacement(StringDecryptor.decrypt(""));
        engine.setDefaultState(engine.getDefaultState());
        setState(StringDecryptor.decrypt(""));
        engine.notifyReady();
        engine.setViewportTracker(viewportTracker);
        if (listener != null && banner != null) {
            listener.onShown(banner, container);
            listener.onWebReady(webView);
        }
    }

    @Override
    public boolean onUnhandled(final int width, final int height, final int offsetX, final int offsetY,
                               final boolean allowOffscreen, final int closePosition) {
        // This callback and the other logging callbacks below return false, so the engine treats
        // the request as not handled here.
        Logger2.log(StringDecryptor.decrypt(""));
        return false;
    }

    @Override
    public boolean onConsoleMessage(final ConsoleMessage msg,
                                    final WebEngine engine) {
        Logger2.log(StringDecryptor.decrypt("") + msg.message());
        return true;
    }

    @Override
    public boolean onSystemBack() {
        Logger2.log(StringDecryptor.decrypt(""));
        return false;
    }

    @Override
    public boolean onOpenUri(final Uri uri) {
        Logger2.log(StringDecryptor.decrypt(""));
        return false;
    }

    @Override
    public boolean onJsAlert(final String message, final JsResult result) {
        Logger2.log(StringDecryptor.decrypt("") + message);
        // The alert is confirmed at once so the page's JavaScript does not stay blocked waiting
        // for a dialog.
        result.confirm();
        return true;
    }

    @Override
    public void onBannerLoaded(final BannerAd ad, final AdChoicesBanner banner) {
        this.banner = banner;
        // The delay is given in seconds and truncated to milliseconds, for example 2.5 becomes
        // 2500. A zero or negative value shows the close button immediately.
        closeDelayMs = (long) (banner.getAllowCloseDelay() * 1000f);
        if (closeDelayMs > 0L) {
            container.setCloseVisible(false);
            Logger2.log(StringDecryptor.decrypt("") + closeDelayMs + StringDecryptor.decrypt(""));
            startCloseTimer(closeDelayMs);
        } else {
            Logger2.log(StringDecryptor.decrypt(""));
            container.setCloseVisible(true);
        }

        final String source = banner.getSource();
        // With no HTML source, no web view is created, but the AdChoices icon is still set up.
        if (source != null) {
            loadHtml(source);
        }
        showAdChoices(banner);
    }

    public boolean isOrientationSupported(final AdFormat format) {
        final String orientation = format.toString();
        // One format string is always accepted, without looking at the Activity.
        if (StringDecryptor.decrypt("").equals(orientation)) {
            return true;
        }

        final Activity activity = activityRef.get();
        if (activity == null) {
            return false;
        }

        final ActivityInfo info;
        final boolean requestedOrientationDeclared;

        try {
            // Reads this Activity's manifest entry. Any failure in the lookup counts as
            // unsupported.
            info = activity.getPackageManager().getActivityInfo(new ComponentName(activity,
                    activity.getClass()), 0);
        } catch (Throwable e) {
            return false;
        }

        final int screenOrientation = info.screenOrientation;
        // A fixed manifest orientation supports only the format whose type id matches it. An
        // unspecified one requires the Activity to handle both orientation and screen-size changes
        // itself, so that rotating does not recreate it. For example, declaring only the
        // orientation flag gives false.
        if (screenOrientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            requestedOrientationDeclared = screenOrientation == format.getTypeId();
        } else {
            requestedOrientationDeclared = hasFlag(info.configChanges,
                    ActivityInfo.CONFIG_ORIENTATION) && hasFlag(info.configChanges,
                    ActivityInfo.CONFIG_SCREEN_SIZE);
        }

        return requestedOrientationDeclared;
    }

    public void refreshState() {
        // Nothing happens after close or before loadHtml, because webView is null then.
        if (webView == null) return;
        // In any state other than the two excluded ones the orientation is restored. Only one
        // particular state also hides the container and moves to the next state, which may fire
        // onClose through setState.
        if (!StringDecryptor.decrypt("").equals(state) && !StringDecryptor.decrypt("").equals(state)) {
            restoreOrientation();
            if (StringDecryptor.decrypt("").equals(state)) {
                container.setVisibility(View.INVISIBLE);
                setState(StringDecryptor.decrypt(""));
            }
        }
    }

    public final void updateViewport() {
        // Reports the whole display as screen, visible, window and ad area. For example, a
        // 1080×1920 display gives four rectangles of (0, 0, 1080, 1920).
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        viewportTracker.setScreenSize(metrics.widthPixels, metrics.heightPixels);
        viewportTracker.setVisibleArea(0, 0, metrics.widthPixels, metrics.heightPixels);
        viewportTracker.setWindowArea(0, 0, metrics.widthPixels, metrics.heightPixels);
        viewportTracker.setAdArea(0, 0, metrics.widthPixels, metrics.heightPixels);
    }

    public final void startCloseTimer(final long delay) {
        // Any pending task is cancelled first, so at most one close timer is queued. The start
        // time is recorded for onPause.
        handler.removeCallbacks(closeTask);
        delayStartMs = System.currentTimeMillis();
        handler.postDelayed(closeTask, delay);
    }

    public final void setState(final String state) {
        Logger2.log(StringDecryptor.decrypt("") + state);
        this.state = state;
        // The engine is always told about the new state. The listener's onClose fires only for one
        // particular state value.
        webEngine.updateState(state);
        if (StringDecryptor.decrypt("").equals(state)) {
            Logger2.log(StringDecryptor.decrypt(""));
            if (listener != null) {
                listener.onClose();
            }
        }
    }

    public final boolean canShowAdChoices() {
        final Activity activity = activityRef.get();
        // Requires a live Activity and an existing web view before asking DensityUtil whether the
        // orientation can be locked.
        return activity != null && webView != null && DensityUtil.canLockOrientation(activity, webView);
    }

    public final boolean hasFlag(final int configChanges, final int flag) {
        return (configChanges & flag) != 0;
    }

    public final void showAdChoices(final AdItem item) {
        final AdChoices adChoices = item.getAdChoices();
        // With no AdChoices data the icon is hidden and no menu is built.
        if (adChoices == null) {
            adChoicesView.setVisibility(View.GONE);
            return;
        }

        // Returns early if the icon already has a parent, so repeated banner loads do not add it
        // twice. Android's addView would throw for a view that already has a parent.
        if (adChoicesView.getParent() != null) return;

        final int margin = DensityUtil.dpToPx(10, context);
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, margin, margin, margin);
        container.addView(adChoicesView, params);
        adChoicesView.setImageBitmap(adChoices.getIcon().getBitmap());
        adChoicesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAdChoicesClick();
            }
        });

        final List<AdChoices.AdChoicesItem> items = adChoices.getItems();
        // Without items no dialog is created, and a click then falls back to opening the AdChoices
        // URL.
        if (items == null) return;

        adChoicesMenu = AdChoicesDialog.create(items);
        adChoicesMenu.setActionCallback(new AdActions.AdActionCallback() {
            @Override
            public void onAction(Context context) {
                if (getListener(AdViewController.this) != null) {
                    getListener(AdViewController.this).onAdChoicesAction(item, context);
                }
            }
        });
    }

    public void onAdChoicesClick() {
        // Does nothing without a banner or AdChoices data, and also while the menu is already
        // showing.
        if (banner == null) return;

        final AdChoices adChoices = banner.getAdChoices();
        if (adChoices == null) return;

        if (adChoicesMenu != null && adChoicesMenu.isShowing()) {
            return;
        }

        final Activity activity = activityRef.get();
        // The URL is used when there is no menu or the Activity is gone. Otherwise the menu is
        // shown over the Activity.
        if (adChoicesMenu == null || activity == null) {
            UrlLauncher.openUrl(adChoices.getUrl(), context);
        } else {
            adChoicesMenu.show(activity);
        }
    }

    public boolean requestOrientation(final int orientation) {
        final Activity activity = activityRef.get();
        // Fails, and reports the stored format, when the Activity is gone or the stored format is
        // not supported, even though the numeric orientation is passed separately.
        if (activity == null || !isOrientationSupported(this.orientation)) {
            webEngine.reportError(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + this.orientation.toString());
            return false;
        }

        // The original orientation is saved only on the first override. Later requests then still
        // restore to what the Activity had before the ad.
        if (originalOrientation == null) {
            originalOrientation = activity.getRequestedOrientation();
        }
        activity.setRequestedOrientation(orientation);
        return true;
    }

    public void restoreOrientation() {
        final Activity activity = activityRef.get();
        if (activity != null && originalOrientation != null) {
            activity.setRequestedOrientation(originalOrientation);
        }
        // Cleared even when the Activity is gone, so a later override records a fresh original.
        originalOrientation = null;
    }

    public boolean applyOrientation() {
        final String orientation = this.orientation.toString();
        // For one format string there are two cases. If the orientation should not be restored on
        // exit, it is locked to the current screen orientation. Otherwise any earlier override is
        // undone. Every other format requests its own type id.
        if (StringDecryptor.decrypt("").equals(orientation)) {
            if (!restoreOrientationOnExit) {
                final Activity activity = activityRef.get();
                if (activity == null) {
                    webEngine.reportError(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    return false;
                }
                return requestOrientation(DensityUtil.getScreenOrientation(activity));
            } else {
                restoreOrientation();
                return true;
            }
        }
        return requestOrientation(this.orientation.getTypeId());
    }

    @Override
    public void close(final int delay) {
        // Cancels the pending close timer. Then it detaches the container from its parent,
        // destroys the engine and disposes the web view, passing the delay along. With no delay
        // the web view is also paused at once, but only if the controller was not already closed.
        handler.removeCallbacks(closeTask);
        if (!closed) {
            closed = true;
            if (delay <= 0 && webView != null) {
                webView.setPaused(true);
            }
        }

        final ViewParent parent = container.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(container);
        }
        webEngine.destroy();

        if (webView != null) {
            webView.dispose(delay);
            webView = null;
        }

        container.removeAllViews();
    }

    /**
     * Posted through the handler after the close delay. When it runs it only reveals the close
     * button.
     */
    public static class CloseTimerTask implements Runnable {

        public final CloseableContainer closeContainer;

        public CloseTimerTask(CloseableContainer closeContainer) {
            this.closeContainer = closeContainer;
        }

        @Override
        public void run() {
            Logger2.log(StringDecryptor.decrypt(""));
            closeContainer.setCloseVisible(true);
        }
    }
}
