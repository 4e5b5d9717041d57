/*
 * Builds JSON payloads for ad events such as shows, layout and click events, durations, dislikes
 * and free-form maps, and submits them as AdEvent2 events. Submission goes either through
 * AdEvent2.AdEventBuilder.send or through AdEvent2.create followed by the event manager's
 * dispatch. Most public methods only shape a payload and then pass it to sendEvent, which adds the
 * model's log extra and request extra, or to logTagged, which sends those two values alone. Show
 * and layout events also update AdStateRecorder and compute a non-negative delay from the model's
 * log extra. When a device identifier is present, they also pass impression or click URLs through
 * UrlMacros to the tracking sender. The class holds no fields; all state sits in the AdModel and
 * the shared AppContext services.
 */
package com.bytedance.sdk.openadsdk.event;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.bytedance.JProtect;
import com.bytedance.sdk.component.network.core.ErrorTags;
import com.bytedance.sdk.component.cache.ConfigFetcher;
import com.bytedance.sdk.component.cache.PreferenceConfigStore;
import com.bytedance.sdk.component.diagnostics.ConfigBridge;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.SystemUtils;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.core.AdShowMonitor;
import com.bytedance.sdk.openadsdk.core.AdStateRecorder;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.DeviceInfo;
import com.bytedance.sdk.openadsdk.core.config.AdChecker;
import com.bytedance.sdk.openadsdk.core.config.AdConfigItem;
import com.bytedance.sdk.openadsdk.core.config.AdLayoutInfo;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.ErrorKeys;
import com.bytedance.sdk.openadsdk.core.upload.EventUploader;
import com.bytedance.sdk.openadsdk.device3.DeviceInfoUtils;
import com.bytedance.sdk.openadsdk.dislike.DislikeManager;
import com.bytedance.sdk.openadsdk.report.AdLogEvent;
import com.bytedance.sdk.openadsdk.tracking.UrlMacros;
import com.beldetec.vpn.StringDecryptor;
import com.pgl.sys.ces.EventKeys;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers that build ad event payloads and submit them as AdEvent2 instances.
 */
public class AdEventLogger {

    /**
     * Logs a status flag (1 when active, 2 otherwise) together with a timestamp
     * directly through the event manager.
     */
    public static void logWithFlag(Context context, AdModel model, String type, long timestamp, boolean isActive) {
        // The status object is turned into a string before it is nested, so the receiver gets a
        // JSON string rather than a nested object. An exception while building is logged, and the
        // event is still dispatched with whatever keys were already set.
        JSONObject metaInfo = new JSONObject();
        JSONObject statusInfo = new JSONObject();
        try {
            // An active flag maps to 1 and anything else to 2, so the value is never 0.
            statusInfo.put(DeviceInfoUtils.decodeScrambled(StringDecryptor.decrypt("")), isActive ? 1 : 2);
            metaInfo.put(DeviceInfoUtils.decodeScrambled(StringDecryptor.decrypt("")), statusInfo.toString());
            metaInfo.put(xorDecode(StringDecryptor.decrypt("")), timestamp);
        } catch (Throwable e) { LogUtils.logError(e.toString()); }
        // This creates the event directly and hands it to the event manager instead of going
        // through sendEvent, so the model's log extra and request extra are not added here.
        AdEvent2 evt = AdEvent2.create(context, type, xorDecode(StringDecryptor.decrypt("")), model.getAdId(), metaInfo);
        AppContext.getEventManager().dispatch(evt);
    }

    /**
     * Duration event; the duration is capped at 600000 ms.
     */
    public static void logWithDuration(Context context, AdModel model, String type, long timestamp) {
        JSONObject metaInfo = new JSONObject();
        try {
            // Unlike logWithFlag, the inner object is nested as an object with putOpt rather than
            // stored as a string.
            JSONObject mutemap = new JSONObject();
            mutemap.putOpt(ConfigBridge.xorDecode(StringDecryptor.decrypt("")), ErrorTags.decodeString(StringDecryptor.decrypt("")));
            mutemap.putOpt(ErrorTags.decodeString(StringDecryptor.decrypt("")), 0);
            mutemap.putOpt(ErrorTags.decodeString(StringDecryptor.decrypt("")), model.getExtraValue());
            metaInfo.putOpt(ErrorTags.decodeString(StringDecryptor.decrypt("")), mutemap);
            // Only the upper end is capped. For example, 750000 becomes 600000, 1200 stays 1200,
            // and a negative value passes through unchanged.
            metaInfo.put(ErrorTags.decodeString(StringDecryptor.decrypt("")), Math.min(timestamp, 600000L));
        } catch (Exception e) {}
        // sendMapEvent swaps in an empty object for null, but metaInfo is always non-null here. A
        // swallowed exception still leaves a partly filled payload that gets sent.
        sendMapEvent(context, model, type, ErrorTags.decodeString(StringDecryptor.decrypt("")), metaInfo);
    }

    /**
     * Type-only event with a fixed label.
     */
    public static void logTypeOnly(Context context, AdModel model, String type) {
        // Delegates with a fixed label, so the event carries only the log extra and request extra
        // that logTagged adds.
        logTagged(context, model, type, ErrorKeys.decodeString(StringDecryptor.decrypt("")));
    }

    /**
     * Logs the tag event with a fixed tag.
     */
    public static void logEmpty(Context context, AdModel model) {
        // Uses a fixed tag, so every call sends the same nested payload under the same tag.
        logWithTag(context, model, ConfigBridge.xorDecode(StringDecryptor.decrypt("")));
    }

    /**
     * Event with type and label — delegates to logTagged.
     */
    public static void logWithType(Context context, AdModel model, String type, String value) {
        // Same path as logTypeOnly, except the caller supplies the label.
        logTagged(context, model, type, value);
    }

    /**
     * Event with a fixed nested payload under the given tag.
     */
    public static void logWithTag(Context context, AdModel model, String tag) {
        // Any exception while building is swallowed, and the event is still sent with the keys set
        // so far.
        JSONObject metaInfo = new JSONObject();
        try {
            JSONObject mutemap = new JSONObject();
            mutemap.putOpt(ErrorKeys.decodeString(StringDecryptor.decrypt("")), DeviceInfoUtils.decodeScrambled(StringDecryptor.decrypt("")));
            mutemap.putOpt(ErrorTags.decodeString(StringDecryptor.decrypt("")), 0);
            metaInfo.putOpt(AdConfigItem.xorDecode(StringDecryptor.decrypt("")), mutemap);
        } catch (Exception e) {
        }
        sendMapEvent(context, model, tag, AdConfigItem.xorDecode(StringDecryptor.decrypt("")), metaInfo);
    }

    /**
     * Hands the event type and timestamp to the uploader.
     */
    public static void logDelayed(Context context, String type, long timestamp) {
        // No payload is built here; the uploader receives the type and timestamp as given.
        EventUploader.upload(context, type, timestamp);
    }

    /**
     * Show event with optional parameters and price information.
     */
    @JProtect
    @Keep
    public static void logShowEvent(Context context, AdModel model, String type, Map<String, Object> params, Double price) {
        // The show is recorded before the context check and before any payload work, so the
        // recorder counts it even if a later step throws.
        AdStateRecorder.recordShow(model);
        // A null context is replaced with the application context so getNetworkType below always
        // receives one.
        if (context == null) {
            context = AppContext.getContext();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject extra = new JSONObject();
            // Caller params are copied first and the two model values are put afterwards, so a
            // params entry with the same key is overwritten by the model value.
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    extra.put(entry.getKey(), entry.getValue());
                }
            }
            extra.put(AdConfigItem.xorDecode(StringDecryptor.decrypt("")), model.getExtraValue());
            extra.put(AdConfigItem.xorDecode(StringDecryptor.decrypt("")), model.getExtraTag());
            jsonObject.put(AdConfigItem.xorDecode(StringDecryptor.decrypt("")), extra.toString());
            jsonObject.putOpt(AdConfigItem.xorDecode(StringDecryptor.decrypt("")), model.getLogExtra());
            // Delay is measured in seconds: whole seconds of the current time minus a double read
            // from the log extra. For example, 5000 minus 4990.0 gives 10.0. A negative result, or
            // NaN (which fails the > 0 test), is stored as 0.
            float delay = Double.valueOf(System.currentTimeMillis() / 1000L
                    - DeviceInfoUtils.getDoubleFromJson(model.getLogExtra())).floatValue();
            jsonObject.putOpt(AdConfigItem.xorDecode(StringDecryptor.decrypt("")),
                    !(delay > 0.0F) ? 0.0F : delay);
            jsonObject.putOpt(AdConfigItem.xorDecode(StringDecryptor.decrypt("")), model.getRequestExtra());
            String priceText = model.getPrice();
            // The price is stored as an integer in units of 1/100000; for example, "1.5" becomes
            // 150000. Text that does not parse stores 0 and prints the stack trace.
            if (!TextUtils.isEmpty(priceText) && !TextUtils.isEmpty(priceText)) {
                try {
                    int round = Math.round(Float.parseFloat(priceText) * 100000.0F);
                    jsonObject.put(ErrorTags.decodeString(StringDecryptor.decrypt("")), round);
                } catch (Throwable e) {
                    jsonObject.put(ErrorTags.decodeString(StringDecryptor.decrypt("")), 0);
                    e.printStackTrace();
                }
            }
            if (model.getExtraMap() != null) {
                // A flag value of 2 reports the given price, else the value kept in the extra map
                try {
                    // A missing flag, a value other than 2, or a flag that fails parseInt leaves
                    // the earlier price in place, because every throwable here is swallowed. With
                    // flag 2, a price argument of 0.25 is written as 25000; when the argument is
                    // null, the stored value is parsed as a double and scaled the same way.
                    Object flag = model.getExtraMap().get(AdConfigItem.xorDecode(StringDecryptor.decrypt("")));
                    if (flag != null && Integer.parseInt(flag.toString()) == 2) {
                        if (price != null) {
                            jsonObject.put(ErrorTags.decodeString(StringDecryptor.decrypt("")),
                                    Math.round(price.doubleValue() * 100000.0));
                        } else {
                            Object storedPrice = model.getExtraMap().get(AdConfigItem.xorDecode(StringDecryptor.decrypt("")));
                            if (storedPrice != null) {
                                jsonObject.put(ErrorTags.decodeString(StringDecryptor.decrypt("")),
                                        Math.round(Double.parseDouble(storedPrice.toString()) * 100000.0));
                            }
                        }
                    }
                } catch (Throwable e) {
                }
            }
        } catch (JSONException ignored) {}

        // A JSONException during building leaves the payload partly filled, and it is still sent.
        // Passing a null callback here matches the other builder calls except logWithCallback.
        new AdEvent2.AdEventBuilder()
                .setNetworkType(String.valueOf(SystemUtils.getNetworkType(context)))
                .setTag(type)
                .setLabel(AdConfigItem.xorDecode(StringDecryptor.decrypt("")))
                .setValue(model.getAdId())
                .setExtras(jsonObject)
                .send((AdLogEvent) null);

        // Impression URLs go to the tracking sender only when DeviceInfo.getIdentifier returns a
        // non-empty value. Macro substitution by UrlMacros.apply runs before they are sent.
        if (!TextUtils.isEmpty(DeviceInfo.getIdentifier(AppContext.getContext()))) {
            List<String> urls = model.getImpressionUrls();
            AppContext.getTrackingSender().a(UrlMacros.apply(urls, true));
        }
        if (LogUtils.isDebugEnabled()) {
            LogUtils.logDebug(AdConfigItem.xorDecode(StringDecryptor.decrypt("")),
                    AdConfigItem.xorDecode(StringDecryptor.decrypt("")) + model.getAdId());
        }
        // The show monitor is notified last, after the event and any tracking URLs have been
        // handed off.
        AdShowMonitor.onAdShown();
    }

    /**
     * Layout info event. Stores an extra payload derived from AdLayoutInfo
     * and optional params.
     */
    @JProtect
    @Keep
    public static void logLayout(Context context, String type, AdModel model, AdLayoutInfo layoutInfo, String category, boolean isScrolled, Map<String, Object> trackingInfo, int scrollType) {
        // A null context falls back to the application context, as in logShowEvent.
        if (context == null) {
            context = AppContext.getContext();
        }
        JSONObject mutemap = new JSONObject();
        try {
            // Without layoutInfo there is no nested extra string; the payload then holds only the
            // log extra, delay and request extra.
            if (layoutInfo != null) {
                JSONObject extradatamap = layoutInfo.toJson();
                extradatamap.put(xorDecode(StringDecryptor.decrypt("")), isScrolled);
                // scrollType is stored only for 1 or 2. Values such as 0 or 3 are left out
                // entirely.
                if (scrollType >= 1 && scrollType <= 2) extradatamap.put(xorDecode(StringDecryptor.decrypt("")), scrollType);
                // Tracking entries can overwrite layout keys with the same name. The model's extra
                // value is put after them, so it wins over both.
                if (trackingInfo != null) for (Map.Entry<String, Object> entry : trackingInfo.entrySet()) extradatamap.put(entry.getKey(), entry.getValue());
                extradatamap.put(xorDecode(StringDecryptor.decrypt("")), model.getExtraValue());
                mutemap.put(xorDecode(StringDecryptor.decrypt("")), extradatamap.toString());
            }
            mutemap.putOpt(DeviceInfoUtils.decodeScrambled(StringDecryptor.decrypt("")), model.getLogExtra());
            // Same delay rule as logShowEvent. For example, 5000 s now minus 5003.5 gives a
            // negative delay, which is clamped to 0.
            float delay = Double.valueOf((System.currentTimeMillis() / 1000) - DeviceInfoUtils.getDoubleFromJson(model.getLogExtra())).floatValue();
            if (!(delay > 0.0f)) delay = 0.0f;
            mutemap.putOpt(DeviceInfoUtils.decodeScrambled(StringDecryptor.decrypt("")), delay);
            mutemap.putOpt(xorDecode(StringDecryptor.decrypt("")), model.getRequestExtra());
        } catch (JSONException ignored) {}

        // category becomes the tag and type becomes the label, the reverse of their order in the
        // parameter list.
        new AdEvent2.AdEventBuilder()
                .setNetworkType(String.valueOf(SystemUtils.getNetworkType(context)))
                .setTag(category)
                .setLabel(type)
                .setValue(model.getAdId())
                .setExtras(mutemap)
                .send((AdLogEvent) null);

        // Click URLs are sent only when a device identifier exists and type equals one decoded
        // value.
        if (!TextUtils.isEmpty(DeviceInfo.getIdentifier(AppContext.getContext())) && xorDecode(StringDecryptor.decrypt("")).equals(type)) {
            List<String> urls = model.getClickUrls();
            AppContext.getTrackingSender().a(UrlMacros.apply(urls, true));
        }

        if (LogUtils.isDebugEnabled()) {
            LogUtils.logDebug(xorDecode(StringDecryptor.decrypt("")), type + xorDecode("") + model.getAdId());
        }
        // The click is recorded only for that matching type, and only after the event has been
        // sent.
        if (xorDecode(StringDecryptor.decrypt("")).equals(type)) {
            AdStateRecorder.recordClick(model);
        }
    }

    /**
     * Event with a timestamp and a JSON payload; skipped when context, model or payload is null.
     */
    public static void logWithJson(Context context, AdModel model, String type, String tag, long timestamp, JSONObject metaInfo) {
        // If context, model or payload is null, nothing is sent. Otherwise the tag argument
        // becomes the event label.
        if (context == null || model == null || metaInfo == null) return;
        JSONObject jsonObject = new JSONObject();
        try {
            // The timestamp sits at the top level, while the caller's payload is stored as a
            // string.
            jsonObject.put(ErrorTags.decodeString(StringDecryptor.decrypt("")), timestamp);
            jsonObject.put(ErrorTags.decodeString(StringDecryptor.decrypt("")), metaInfo.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendEvent(context, model, type, tag, jsonObject);
    }

    /**
     * Event whose params map is stored as a JSON string.
     */
    public static void logWithMap(Context context, AdModel model, String type, String name, Map<String, Object> params) {
        // Params are flattened into one object and stored as a string under a single key. Null
        // params yield the string "{}".
        JSONObject mutemap = new JSONObject();
        JSONObject cpextramap = new JSONObject();
        try {
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    mutemap.put(entry.getKey(), entry.getValue());
                }
            }
            cpextramap.put(ErrorKeys.decodeString(StringDecryptor.decrypt("")), mutemap.toString());
        } catch (Throwable e) {
            LogUtils.logError(e.toString());
        }
        sendEvent(context, model, type, name, cpextramap);
    }

    /**
     * Event carrying the current time.
     */
    public static void logWithSource(AdModel model, String source) {
        JSONObject jsonObject = new JSONObject();
        JSONObject extra = new JSONObject();
        try {
            // The value is System.currentTimeMillis at call time, not a caller-supplied time, and
            // the event always uses the application context.
            extra.put(ConfigBridge.xorDecode(StringDecryptor.decrypt("")), System.currentTimeMillis());
            jsonObject.put(ConfigBridge.xorDecode(StringDecryptor.decrypt("")), extra.toString());
        } catch (Exception e) {
        }
        sendEvent(AppContext.getContext(), model, source, ConfigBridge.xorDecode(StringDecryptor.decrypt("")), jsonObject);
    }

    /**
     * Event carrying a single timestamp.
     */
    public static void logWithTimestamp(AdModel model, String type, long timestamp) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The caller's timestamp is stored under one key, with a fixed label and the
            // application context.
            jsonObject.put(AdConfigItem.xorDecode(StringDecryptor.decrypt("")), timestamp);
        } catch (Exception e) {
        }
        sendEvent(AppContext.getContext(), model, type, AdConfigItem.xorDecode(StringDecryptor.decrypt("")), jsonObject);
    }

    /**
     * Key-value pair event.
     */
    public static void logPair(AdModel model, String key, String value) {
        JSONObject jsonObject = new JSONObject();
        JSONObject extra = new JSONObject();
        try {
            // JSONObject.putOpt skips null values, so a null value leaves the inner object empty,
            // but it is still nested and sent.
            extra.putOpt(PreferenceConfigStore.decodeString(StringDecryptor.decrypt("")), value);
            jsonObject.putOpt(PreferenceConfigStore.decodeString(StringDecryptor.decrypt("")), extra);
        } catch (JSONException ignored) {
        }
        sendEvent(AppContext.getContext(), model, key, PreferenceConfigStore.decodeString(StringDecryptor.decrypt("")), jsonObject);
    }

    /**
     * Full event with explicit ids; enriches the extra payload with device info.
     */
    @JProtect
    @Keep
    public static void logFull(AdModel model, String type, String name, String source, long duration_ms, long end_time, JSONObject cp_extra) {
        // With a null cp_extra, all enrichment is skipped, but the event is still sent with null
        // extras.
        if (cp_extra != null) {
            JSONObject extra_data = new JSONObject();
            try {
                // An existing extra string is parsed as JSON. If it is not valid JSON, the
                // resulting JSONException skips the rest of the enrichment, including the click
                // branch, and the event is still sent.
                String rawExtra = cp_extra.optString(DeviceInfoUtils.decodeScrambled(StringDecryptor.decrypt("")), null);
                if (rawExtra != null) {
                    extra_data = new JSONObject(rawExtra);
                }
                // Device info is added only when source differs from one decoded value.
                if (!xorDecode(StringDecryptor.decrypt("")).equals(source)) {
                    extra_data.put(ConfigBridge.xorDecode(StringDecryptor.decrypt("")), com.bytedance.sdk.openadsdk.device3.DeviceInfo.getDeviceInfo(AppContext.getContext()).toString());
                }
                // The rebuilt extra replaces the original string. cp_extra is changed in place, so
                // the caller's object carries the added keys after the call.
                cp_extra.put(xorDecode(StringDecryptor.decrypt("")), extra_data.toString());
                cp_extra.put(xorDecode(StringDecryptor.decrypt("")), name);

                // For the matching source, the click is recorded and a delay is computed from a
                // time string inside cp_extra, clamped at 0. For example, 8000 s now minus 7995
                // gives 5.0.
                if (xorDecode(StringDecryptor.decrypt("")).equals(source)) {
                    AdStateRecorder.recordClick(model);
                    String time = cp_extra.optString(xorDecode(StringDecryptor.decrypt("")));
                    float delay = Double.valueOf((System.currentTimeMillis() / 1000) - DeviceInfoUtils.getDoubleFromJson(time)).floatValue();
                    cp_extra.putOpt(ConfigBridge.xorDecode(StringDecryptor.decrypt("")), delay > 0 ? delay : 0F);
                    // Click URLs additionally require a device identifier and a non-null model.
                    if (!TextUtils.isEmpty(DeviceInfo.getIdentifier(AppContext.getContext())) && model != null) {
                        List<String> urls = model.getClickUrls();
                        AppContext.getTrackingSender().a(UrlMacros.apply(urls, true));
                    }
                }
            } catch (JSONException ignored) {
            }
        }
        // The numeric arguments are sent as strings; for example, duration_ms 1500 becomes "1500"
        // and end_time becomes the extra id.
        new AdEvent2.AdEventBuilder()
                .setSource(type)
                .setTag(name)
                .setLabel(source)
                .setValue(String.valueOf(duration_ms))
                .setExtraId(String.valueOf(end_time))
                .setExtras(cp_extra)
                .send((AdLogEvent) null);
        if (LogUtils.isDebugEnabled()) {
            LogUtils.logDebug(DeviceInfoUtils.decodeScrambled(StringDecryptor.decrypt("")), DeviceInfoUtils.decodeScrambled(StringDecryptor.decrypt("")));
        }
    }

    /**
     * Event submitted with a caller-supplied callback.
     */
    public static void logWithCallback(AdModel model, String tag, String level, JSONObject extra, VideoProgressTracker tracker, AdLogEvent callback) {
        // A null model sends nothing. This is the only method here that passes a caller callback
        // to send, and it uses the log extra as the event source.
        if (model == null) return;

        new AdEvent2.AdEventBuilder()
                .setValue(model.getAdId())
                .setSource(model.getLogExtra())
                .setTag(tag)
                .setLabel(level)
                .setExtras(extra)
                .send(callback);
    }

    /**
     * Event with a params map; the tracker may add its data for two specific labels.
     */
    public static void logWithParams(Context context, AdModel model, String type, String name, long start_time, int strategy, Map<String, Object> params, VideoProgressTracker tracker) {
        JSONObject jsonObject = new JSONObject();
        JSONObject paramsJson = new JSONObject();
        try {
            // start_time and strategy go to the top level; the params are stored as a string
            // below.
            jsonObject.put(ErrorKeys.decodeString(StringDecryptor.decrypt("")), start_time);
            jsonObject.put(ErrorKeys.decodeString(StringDecryptor.decrypt("")), strategy);
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    paramsJson.put(entry.getKey(), entry.getValue());
                }
            }
            // The tracker writes into paramsJson only when name matches one of two decoded values
            // and the tracker is non-null. It runs after the caller's params are copied.
            if (ErrorKeys.decodeString(StringDecryptor.decrypt("")).equals(name) || ErrorKeys.decodeString(StringDecryptor.decrypt("")).equals(name)) {
                if (tracker != null) {
                    tracker.toJson(paramsJson);
                }
            }
            // A JSONException prints the stack trace, and the partly built payload is still sent.
            jsonObject.put(ErrorKeys.decodeString(StringDecryptor.decrypt("")), paramsJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(context, model, type, name, jsonObject);
    }

    /**
     * Event with an optional JSON payload stored as a string.
     */
    public static void logJsonPayload(Context context, AdModel model, String type, String description, JSONObject data) {
        JSONObject jsonObject = new JSONObject();
        // With null data, the payload holds only what sendEvent adds.
        if (data != null) {
            try {
                jsonObject.put(ConfigBridge.xorDecode(StringDecryptor.decrypt("")), data.toString());
            } catch (Exception ignored) {
            }
        }
        sendEvent(context, model, type, description, jsonObject);
    }

    /**
     * Event whose data map is stored as a JSON string.
     */
    public static void logMapEvent(Context context, AdModel model, String type, String description, Map<String, Object> data) {
        JSONObject jsonObject = new JSONObject();
        JSONObject extra = new JSONObject();
        try {
            if (data != null) {
                for (Map.Entry<String, Object> entry : data.entrySet()) {
                    extra.put(entry.getKey(), entry.getValue());
                }
            }
            // Data entries are copied into one object and stored as a string. Null data yields
            // "{}".
            jsonObject.put(ErrorTags.decodeString(StringDecryptor.decrypt("")), extra.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(context, model, type, description, jsonObject);
    }

    /**
     * Does nothing.
     */
    public static void logNoop(AdModel model) {
    }

    /**
     * Logs the given event with the current time.
     */
    public static void logWithTimeNow(AdModel model, String type, String value) {
        // Delegates to logPair, so type becomes the event tag and value is nested under a fixed
        // key.
        logPair(model, type, value);
    }

    /**
     * Event with the native ad type, sent directly through the event manager.
     */
    public static void logNativeAdEvent(Context context, AdModel model, String type) {
        JSONObject extra_data = new JSONObject();
        JSONObject mutemap = new JSONObject();
        try {
            // A null ad slot or any other throwable is logged, and the event is still dispatched
            // with the partial payload. Like logWithFlag, this skips sendEvent, so the log extra
            // and request extra are not added.
            extra_data.put(ConfigBridge.xorDecode(StringDecryptor.decrypt("")), model.getAdSlot().getNativeAdType());
            extra_data.put(ConfigBridge.xorDecode(StringDecryptor.decrypt("")), model.getExtraValue());
            mutemap.put(ConfigBridge.xorDecode(StringDecryptor.decrypt("")), extra_data.toString());
        } catch (Throwable e) {
            LogUtils.logError(e.toString());
        }
        AdEvent2 evt = AdEvent2.create(context, type,
                ConfigBridge.xorDecode(StringDecryptor.decrypt("")), model.getAdId(), mutemap);
        AppContext.getEventManager().dispatch(evt);
    }

    /**
     * Event with a JSON payload and a numeric value; skipped when context, model or payload is null.
     */
    public static void logClientEvent(Context context, AdModel model, String type, String name, JSONObject extra_data, long value) {
        // The payload is sent only when context, model and data are all non-null. The numeric
        // value sits at the top level beside the stringified data.
        if (context != null && model != null && extra_data != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(xorDecode(StringDecryptor.decrypt("")), extra_data.toString());
                jsonObject.put(xorDecode(StringDecryptor.decrypt("")), value);
            } catch (Exception e) {
                e.printStackTrace();
            }
            sendEvent(context, model, type, name, jsonObject);
        }
    }

    /**
     * Event with a JSON payload, or a plain tagged event when the payload is null.
     */
    public static void logWithJsonPayload(Context context, AdModel model, String type, String name, JSONObject extra) {
        // A null payload falls back to logTagged, with name as the label.
        if (extra != null) {
            JSONObject cp_extra = new JSONObject();

            try {
                cp_extra.put(AdChecker.decodeString(StringDecryptor.decrypt("")), extra.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            sendEvent(context, model, type, name, cp_extra);
        } else {
            logTagged(context, model, type, name);
        }

        // The click is recorded whenever name matches, whichever branch sent the event.
        if (AdChecker.decodeString(StringDecryptor.decrypt("")).equals(name)) {
            AdStateRecorder.recordClick(model);
        }
    }

    /**
     * Event with device info; a Long value under the duration key is moved to the top level.
     */
    @JProtect
    @Keep
    public static void logWithDeviceInfo(AdModel model, String type, Map<String, Object> params) {
        // Always uses the application context, not a caller-supplied one.
        Context context = AppContext.getContext();
        JSONObject jsonObject = new JSONObject();
        // Null or empty params fall back to logTagged with a fixed label and no device info.
        if (params != null && params.size() > 0) {
            try {
                JSONObject extra = new JSONObject();
                extra.put(EventKeys.decodeString(StringDecryptor.decrypt("")),
                        com.bytedance.sdk.openadsdk.device3.DeviceInfo.getDeviceInfo(context).toString());
                // remove changes the caller's map, and the removed entry is left out of the copied
                // extra. A Long such as 1500L is stored as 1500; an Integer 1500 or an absent key
                // stores 0.
                Object removedValue = params.remove(EventKeys.decodeString(StringDecryptor.decrypt("")));
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    extra.put(entry.getKey(), entry.getValue());
                }
                if (removedValue instanceof Long) {
                    jsonObject.put(EventKeys.decodeString(StringDecryptor.decrypt("")), removedValue);
                } else {
                    jsonObject.put(EventKeys.decodeString(StringDecryptor.decrypt("")), 0);
                }
                jsonObject.put(EventKeys.decodeString(StringDecryptor.decrypt("")), extra.toString());
            } catch (Exception e) {
            }
            // A fixed label is used, with the device info and copied params stored as one string.
            sendEvent(context, model, type, EventKeys.decodeString(StringDecryptor.decrypt("")), jsonObject);
        } else {
            logTagged(context, model, type, EventKeys.decodeString(StringDecryptor.decrypt("")));
        }
    }

    /**
     * Reports the chosen dislike words.
     */
    public static void logDislike(AdModel model, List<FilterWord> words) {
        // Reporting is left entirely to DislikeManager; this method only adds a debug log line.
        DislikeManager.getInstance().report(model, words);
        if (LogUtils.isDebugEnabled()) {
            LogUtils.logDebug(xorDecode(StringDecryptor.decrypt("")),
                    xorDecode(StringDecryptor.decrypt("")) + model.getAdId());
        }
    }

    /**
     * Event carrying the tracker's data; only sent when the tracker is enabled.
     */
    @JProtect
    @Keep
    public static void logTrackerEvent(String value, AdModel model, String type, VideoProgressTracker tracker) {
        // Nothing is sent unless the model and tracker exist and the tracker has started.
        if (model != null && tracker != null && tracker.hasStarted()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(ErrorTags.decodeString(StringDecryptor.decrypt("")), value);
                // toJson is called a second time to get the stored value; a null result leaves
                // that key out.
                if (tracker.toJson() != null) {
                    jsonObject.put(ErrorTags.decodeString(StringDecryptor.decrypt("")), tracker.toJson().toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            sendEvent(AppContext.getContext(), model, type,
                    ErrorTags.decodeString(StringDecryptor.decrypt("")), jsonObject);
        }
    }

    /**
     * Elapsed-time event; the label is chosen from the event type.
     */
    @JProtect
    @Keep
    public static void logElapsedTime(Context context, AdModel model, String type, long startTime) {
        // A null context, or duration reporting turned off in settings, means nothing is sent.
        if (context == null) {
            return;
        }
        if (!AppContext.getSettings().isDurationReportEnabled()) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // The elapsed time is in milliseconds: for example, a start of 1000 with a current
            // time of 4000 gives 3000.
            jsonObject.put(AdConfigItem.xorDecode(StringDecryptor.decrypt("")),
                    System.currentTimeMillis() - startTime);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Matches the type by hash first, then by exact string
        int index = -1;
        // Each case constant is the String.hashCode of one expected type. The equals check then
        // confirms the match, because different strings can share a hash. type must be non-null,
        // since hashCode is called on it directly.
        switch (type.hashCode()) {
            case -1695837674:
                if (type.equals(EventKeys.decodeString(StringDecryptor.decrypt("")))) {
                    index = 0;
                }
                break;
            case -1364000502:
                if (type.equals(EventKeys.decodeString(StringDecryptor.decrypt("")))) {
                    index = 3;
                }
                break;
            case -764631662:
                if (type.equals(EventKeys.decodeString(StringDecryptor.decrypt("")))) {
                    index = 4;
                }
                break;
            case -712491894:
                if (type.equals(EventKeys.decodeString(StringDecryptor.decrypt("")))) {
                    index = 2;
                }
                break;
            case 1844104722:
                if (type.equals(EventKeys.decodeString(StringDecryptor.decrypt("")))) {
                    index = 1;
                }
                break;
            case 1912999166:
                if (type.equals(AdConfigItem.xorDecode(StringDecryptor.decrypt("")))) {
                    index = 5;
                }
                break;
            default:
                break;
        }
        String label;
        // A type that matches no case gets an empty label but is still sent.
        switch (index) {
            case 0:
                label = AdConfigItem.xorDecode(StringDecryptor.decrypt(""));
                break;
            case 1:
                label = AdConfigItem.xorDecode(StringDecryptor.decrypt(""));
                break;
            case 2:
                label = AdConfigItem.xorDecode(StringDecryptor.decrypt(""));
                break;
            case 3:
                label = AdConfigItem.xorDecode(StringDecryptor.decrypt(""));
                break;
            case 4:
                label = AdConfigItem.xorDecode(StringDecryptor.decrypt(""));
                break;
            case 5:
                label = AdConfigItem.xorDecode(StringDecryptor.decrypt(""));
                break;
            default:
                label = "";
                break;
        }
        sendEvent(context, model, type, label, jsonObject);
    }

    /**
     * Event whose params map is stored as a JSON string.
     */
    public static void logParamMapEvent(Context context, AdModel model, String type, String name, Map<String, Object> params) {
        JSONObject jsonObject = new JSONObject();
        JSONObject extra = new JSONObject();
        try {
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    extra.put(entry.getKey(), entry.getValue());
                }
            }
            // Same pattern as logMapEvent: params are flattened and stored as a string under one
            // key, so null params give "{}".
            jsonObject.put(ConfigFetcher.decodeString(StringDecryptor.decrypt("")), extra.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(context, model, type, name, jsonObject);
    }

    /**
     * Sends the event with an empty payload when none is given.
     */
    @JProtect
    @Keep
    public static void sendMapEvent(Context context, AdModel model, String type, String name, JSONObject extra) {
        // Only null is replaced; a non-null payload is passed on and later changed in place by
        // sendEvent.
        sendEvent(context, model, type, name, extra == null ? new JSONObject() : extra);
    }

    /**
     * Event whose params map is stored as a JSON string.
     */
    public static void logDetailMapEvent(Context context, AdModel model, String type, String name, Map<String, Object> params) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject extra = new JSONObject();
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    extra.put(entry.getKey(), entry.getValue());
                }
            }
            // Any exception here is swallowed, and the event is still sent with whatever was set.
            jsonObject.put(PreferenceConfigStore.decodeString(StringDecryptor.decrypt("")), extra.toString());
        } catch (Exception e) {
        }
        sendEvent(context, model, type, name, jsonObject);
    }

    /**
     * Event whose params map is stored as a JSON string.
     */
    public static void logExtraMapEvent(Context context, AdModel model, String type, String name, Map<String, Object> params) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject extra = new JSONObject();
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    extra.put(entry.getKey(), entry.getValue());
                }
            }
            // Null params store "{}"; a JSONException prints the stack trace and still sends the
            // event.
            jsonObject.put(AdConfigItem.xorDecode(StringDecryptor.decrypt("")), extra.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(context, model, type, name, jsonObject);
    }

    /**
     * Common sender: adds the model's extras to the payload and submits the event.
     */
    @JProtect
    @Keep
    private static void sendEvent(Context context, AdModel model, String event_name, String event_type, JSONObject extra_data) {
        // A null model silently drops the event, so each caller above that reaches here with a
        // null model sends nothing.
        if (model == null) {
            return;
        }
        try {
            if (extra_data != null) {
                // putOpt skips null model values. The caller's payload object gains these keys in
                // place.
                extra_data.putOpt(ErrorTags.decodeString(StringDecryptor.decrypt("")), model.getLogExtra());
                extra_data.putOpt(ErrorTags.decodeString(StringDecryptor.decrypt("")), model.getRequestExtra());
            } else {
                // A null payload only triggers a debug message; the event is still built and sent
                // with null extras.
                LogUtils.logDebug(DeviceInfoUtils.decodeScrambled(StringDecryptor.decrypt("")), DeviceInfoUtils.decodeScrambled(StringDecryptor.decrypt("")));
            }
        } catch (JSONException e) {
        }

        // event_name becomes the tag, event_type the label, and the ad id the value.
        new AdEvent2.AdEventBuilder()
                .setNetworkType(String.valueOf(SystemUtils.getNetworkType(context)))
                .setTag(event_name)
                .setLabel(event_type)
                .setValue(model.getAdId())
                .setExtras(extra_data)
                .send((AdLogEvent) null);

        if (LogUtils.isDebugEnabled()) {
            LogUtils.logDebug(ErrorTags.decodeString(StringDecryptor.decrypt("")), ErrorTags.decodeString(StringDecryptor.decrypt("")) + event_name + ErrorTags.decodeString(StringDecryptor.decrypt("")) + event_type + ErrorTags.decodeString("") + model.getAdId());
        }
    }

    /**
     * Sends an event carrying only the model's extras.
     */
    @JProtect
    @Keep
    private static void logTagged(Context context, AdModel model, String tag, String from_user_mark) {
        JSONObject mutemap = new JSONObject();
        try {
            // The model must be non-null here, since its getters are called without a check.
            mutemap.putOpt(ErrorKeys.decodeString(StringDecryptor.decrypt("")), model.getLogExtra());
            mutemap.putOpt(ErrorKeys.decodeString(StringDecryptor.decrypt("")), model.getRequestExtra());
        } catch (JSONException ignored) {}

        new AdEvent2.AdEventBuilder()
                .setNetworkType(String.valueOf(SystemUtils.getNetworkType(context)))
                .setTag(tag)
                .setLabel(from_user_mark)
                .setValue(model.getAdId())
                .setExtras(mutemap)
                .send((AdLogEvent) null);

        if (LogUtils.isDebugEnabled()) {
            LogUtils.logDebug(ErrorKeys.decodeString(StringDecryptor.decrypt("")), ErrorKeys.decodeString(StringDecryptor.decrypt("")) + tag + ErrorKeys.decodeString(StringDecryptor.decrypt("")) + from_user_mark + ErrorKeys.decodeString("") + model.getAdId());
        }
    }

    /**
     * XORs each character with its index.
     */
    public static String xorDecode(String encoded) {
        // Each character is XORed with its position. For example, "ab" becomes 'a'^0 and 'b'^1,
        // which is "ac". Applying the method twice restores the input, and a null argument throws
        // at toCharArray.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char)(chars[i] ^ i);
        }
        return new String(chars);
    }
}
