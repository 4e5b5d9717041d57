/*
 * Handles a click on a native ad view. It decides whether to pass the click to the parent
 * AdClickHandler, builds tracking data for the touch, then acts on the ad model's mode (open a URL
 * or store page, open the ad, run an ad action, or open a scheme) and logs layout events.
 * performClick is the entry point: shouldHandleClick and containsBlockedView together choose the
 * delegation path, and isNetworkAllowed, isClickDisabled and isLandingDisabled feed
 * shouldHandleClick. The setters affect later clicks, switching reporting, the mode-2 fallback log
 * and delegation to the parent.
 */
package com.bytedance.sdk.openadsdk.core.click;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ResourceUtils;
import com.bytedance.sdk.component.utils.SystemUtils;
import com.bytedance.sdk.openadsdk.core.AdEventSender;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.config.AdChecker;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressClickHandler;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoTsView;
import com.bytedance.sdk.openadsdk.device3.DeviceInfoUtils;
import com.bytedance.sdk.openadsdk.device3.DisplayUtils;
import com.bytedance.sdk.openadsdk.event.AdEventLogger;
import com.beldetec.vpn.StringDecryptor;
import app.ads.action.DefaultAdAction;

import org.json.JSONObject;

public class NativeClickHandler extends AdClickHandler {

    // 是否允许上报
    private boolean reportEnabled = true;

    /**
     * When true, the first mode-2 layout log fires even if nativeAd is null.
     */
    private boolean fallbackEnabled = false;

    // 不需要调用AdClickHandler的performClick
    private boolean skipDispatch = false;

    /**
     * Cached value from DeviceInfoUtils.getMaxCpuFreq for the slot id, filled lazily by
     * shouldHandleClick; 0 means not yet fetched, so a lookup that returns 0 is repeated on every
     * call.
     */
    private int interactionType;

    public NativeClickHandler(Context context, AdModel adModel, String clickEvent, int clickSource) {
        super(context, adModel, clickEvent, clickSource);
    }

    /**
     * Walks the view tree depth-first and returns true as soon as any view is a NativeVideoTsView
     * or has one of the listed resource ids; a null view or a tree with no match gives false.
     */
    private boolean containsBlockedView(View view) {
        if (view == null) {
            return false;
        }
        if (view instanceof NativeVideoTsView) {
            LogUtils.info(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            return true;
        }
        // Each id is resolved through ResourceUtils for the current context, so a match depends on
        // the ids present in the app's resources.
        if (view.getId() == ResourceUtils.getId(context, StringDecryptor.decrypt(""))
                || view.getId() == ResourceUtils.getId(context, StringDecryptor.decrypt(""))
                || view.getId() == ResourceUtils.getId(context, StringDecryptor.decrypt(""))
                || view.getId() == ResourceUtils.getId(context, StringDecryptor.decrypt(""))
                || view.getId() == ResourceUtils.getId(context, StringDecryptor.decrypt(""))) {
            LogUtils.info(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            return true;
        }
        if (view.getId() == ResourceUtils.getId(context, StringDecryptor.decrypt(""))
                || view.getId() == ResourceUtils.getId(context, StringDecryptor.decrypt(""))) {
            LogUtils.info(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            return true;
        }
        boolean blocked = false;
        // Recurses into every child of a ViewGroup, so a blocked view nested at any depth makes
        // the whole target count as blocked.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (containsBlockedView(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return blocked;
    }

    /**
     * True only for a special-type model whose click area is exactly 1.
     */
    private boolean isSpecialModel() {
        return AdModel.isSpecialType(adModel) && adModel.getClickArea() == 1;
    }

    private boolean isNativeExpress() {
        return this instanceof NativeExpressClickHandler;
    }

    /**
     * 点击后，是否走SDK的逻辑处理
     */
    private boolean shouldHandleClick() {
        if (adModel == null) {
            return false;
        }
        // Express handlers never take the SDK path here, since their subclass handles its own
        // clicks.
        if (isNativeExpress()) {
            return false;
        }
        // Only ad types 5 and 15 can return true; every other type returns false.
        if (adModel.getAdType() == 5 || adModel.getAdType() == 15) {
            if (interactionType == 0) {
                interactionType = DeviceInfoUtils.getMaxCpuFreq(adModel.getSlotId());
            }
            LogUtils.debug(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + !isClickDisabled() + StringDecryptor.decrypt("") + isNetworkAllowed() + StringDecryptor.decrypt("") + !isLandingDisabled());
            // Type 5 is excluded when the model is special, the network is allowed and neither
            // click nor landing is disabled; for example type 5 on a special model over an allowed
            // network returns false, while type 5 on a non-special model returns true.
            if (interactionType == 5 && isSpecialModel() && isNetworkAllowed() && !isClickDisabled() && !isLandingDisabled()) {
                return false;
            }
            return interactionType == 1 || interactionType == 2 || interactionType == 5;
        }
        return false;
    }

    public void setReportEnabled(boolean val) {
        reportEnabled = val;
    }

    public void setFallbackEnabled(boolean val) {
        fallbackEnabled = val;
    }

    public void setSkipDispatch(boolean val) {
        skipDispatch = val;
    }

    /**
     * Maps a click event name to the extra event name logged in mode 5; an unmatched name gives
     * the empty string, which makes performClick skip that log. eventType must not be null.
     */
    private String toEventName(String eventType) {
        if (eventType.equals(StringDecryptor.decrypt("")) || eventType.equals(StringDecryptor.decrypt(""))) {
            return StringDecryptor.decrypt("");
        } else if (eventType.equals(StringDecryptor.decrypt(""))) {
            return StringDecryptor.decrypt("");
        } else if (eventType.equals(StringDecryptor.decrypt(""))) {
            return StringDecryptor.decrypt("");
        } else if (eventType.equals(StringDecryptor.decrypt(""))) {
            return StringDecryptor.decrypt("");
        } else if (eventType.equals(StringDecryptor.decrypt(""))) {
            return StringDecryptor.decrypt("");
        }
        return "";
    }

    /**
     * A click takes one of three paths: performClickOfType consumes it, the parent handles it, or
     * the mode switch below runs. The listener is told the mode at the end of the third path, or
     * -1 for an unknown mode.
     */
    @Override
    public void performClick(View targetView, float clickX, float clickY, float clickRawX, float clickRawY, SparseArray<TrackingData.Entry> trackMap, boolean useOnTouch) {
        if (performClickOfType(targetView, 2, clickX, clickY, clickRawX, clickRawY, trackMap, useOnTouch)) {
            return;
        }

        // Delegates to the parent only when all three conditions hold; setSkipDispatch(true)
        // forces the mode-based path below even when the target contains a blocked view.
        if (shouldHandleClick() && containsBlockedView(targetView) && !skipDispatch) {
            LogUtils.debug(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            super.performClick(targetView, clickX, clickY, clickRawX, clickRawY, trackMap, useOnTouch);
            return;
        } else {
            LogUtils.debug(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        }
        // Falls back to the application context; without any context the click is dropped without
        // logging or notifying the listener.
        if (context == null) {
            context = AppContext.getContext();
        }
        if (context == null) {
            return;
        }
        if (!isClickAllowed(targetView, useOnTouch)) {
            return;
        }

        // Express click data overrides the JSON read from the view, and its code becomes the click
        // area type; without it the area type stays -1.
        JSONObject clickExtra = NativeExpressView.getViewJson(targetView);
        int clickAreaType = -1;
        if (expressResult != null) {
            clickAreaType = expressResult.code;
            clickExtra = expressResult.extraJson;
        }
        // The stored root and sibling references are used when set, otherwise the default views; a
        // cleared reference passes null.
        trackingData = buildTrackingData(clickX, clickY, clickRawX, clickRawY, trackMap,
                downTime, upTime,
                rootViewRef != null ?
                        rootViewRef.get() :
                        defaultRootView(),
                siblingViewRef != null ?
                        siblingViewRef.get() :
                        defaultSiblingView(),
                clickOffset(),
                DisplayUtils.getDensity(context), DisplayUtils.getDensityDpi(context), DisplayUtils.getScaledDensity(context),
                clickAreaType, clickExtra);

        int mode = adModel.getAdMode();
        switch (mode) {
            // Mode 3 tries a URL taken from the title after the marker (the index of the marker
            // plus 4 characters). If the title is empty, has no marker, or the open fails, control
            // falls through into mode 2.
            case 3:
                String desc = adModel.getTitle();
                if (!TextUtils.isEmpty(desc) && desc.contains(StringDecryptor.decrypt(""))) {
                    String yybUrl = desc.substring(desc.indexOf(StringDecryptor.decrypt("")) + 4);
                    if (DefaultAdAction.openUrlOrStore(context, yybUrl)) {
                        if (reportEnabled) {
                            AdEventLogger.logLayout(context, StringDecryptor.decrypt(""), adModel, trackingData, clickEvent, true, clickSource, useOnTouch ? 1 : 2);
                        }
                        break;
                    }
                }
            case 2:
                // This first log is not gated by reportEnabled; it runs whenever a native ad
                // exists or fallback is enabled.
                if (nativeAd != null || fallbackEnabled) {
                    AdEventLogger.logLayout(context, StringDecryptor.decrypt(""), adModel, trackingData, clickEvent, true, clickSource, useOnTouch ? 1 : 2);
                }
                // The clicked flag is set before openAd, so it stays set even if opening fails.
                AdEventSender.setClicked(true);
                boolean clickResult = AdEventSender.openAd(context, adModel,
                        clickCode,
                        nativeAd,
                        expressAd,
                        DeviceInfoUtils.getStringByCode(clickCode), adAction, true);
                if (reportEnabled) {
                    AdEventLogger.logLayout(context, StringDecryptor.decrypt(""), adModel, trackingData, clickEvent, clickResult, clickSource, useOnTouch ? 1 : 2);
                }
                break;
            case 4:
                // Opens the ad only for a supported model with a native or express ad; otherwise
                // it runs adAction, and if there is none nothing happens except the listener call.
                if (AdChecker.isSupported(adModel) && (nativeAd != null || expressAd != null)) {
                    boolean result = AdEventSender.openAd(context, adModel, clickCode, nativeAd, expressAd, clickEvent, adAction, true);
                    if (reportEnabled) {
                        AdEventLogger.logLayout(context, StringDecryptor.decrypt(""), adModel, trackingData, clickEvent, result, clickSource, useOnTouch ? 1 : 2);
                    }
                } else if (adAction != null) {
                    adAction.performAction();
                    if (reportEnabled) {
                        AdEventLogger.logLayout(context, StringDecryptor.decrypt(""), adModel, trackingData, clickEvent, true, clickSource, useOnTouch ? 1 : 2);
                    }
                }
                break;
            case 5:
                // The mode-5 logs ignore reportEnabled, and targetView must be non-null because
                // its context is used to open the scheme.
                final String modelClickEvent = toEventName(clickEvent);
                if (!TextUtils.isEmpty(modelClickEvent)) {
                    AdEventLogger.logLayout(context, StringDecryptor.decrypt(""), adModel, trackingData, modelClickEvent, true, clickSource, useOnTouch ? 1 : 2);
                }
                boolean modelResult = DeviceInfoUtils.openScheme(targetView.getContext(), adModel.getDescription());
                AdEventLogger.logLayout(context, StringDecryptor.decrypt(""), adModel, trackingData, clickEvent, modelResult, clickSource, useOnTouch ? 1 : 2);
                break;
            // The listener still receives a callback, with mode -1, but no tracking event is
            // logged.
            default:
                // 未知的模式按-1回调
                mode = -1;
                break;
        }
        if (clickListener != null) {
            clickListener.onClick(targetView, mode);
        }
    }

    /**
     * 网络判断
     */
    protected boolean isNetworkAllowed() {
        // With no model the network is treated as allowed.
        if (adModel == null) {
            return true;
        }
        int interactionType = DeviceInfoUtils.getMinCpuFreq(adModel.getSlotId());
        // Network mode 3 always blocks, 2 allows 4G, 5G or Wi-Fi, 1 allows Wi-Fi only, 5 allows
        // Wi-Fi or 5G, and any other mode allows every network.
        switch (AppContext.getSettings().getNetworkMode(interactionType)) {
            case 3:
                return false;
            case 2:
                return SystemUtils.is4G(context) || SystemUtils.isWifi(context) || SystemUtils.is5G(context);
            case 1:
                return SystemUtils.isWifi(context);
            case 5:
                return SystemUtils.isWifi(context) || SystemUtils.is5G(context);
            default:
                break;
        }
        return true;
    }

    /**
     * Always false here; as a public method a subclass can override it to block the special type-5
     * exclusion in shouldHandleClick.
     */
    public boolean isClickDisabled() {
        return false;
    }

    public boolean isLandingDisabled() {
        return false;
    }
}
