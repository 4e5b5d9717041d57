/*
 * Fluent builder for an event's JSON body, used as a JsonSource by the event handlers. The type
 * parameter T lets a subclass chain setters and get its own type back through the unchecked cast
 * in self. toJsonObject writes only the fields that are set, meaning non-empty strings and a
 * positive timestamp and count. It always writes index, a state value from SystemUtils and a
 * nested device block, and it writes either the OAID or the app version under one of two keys. An
 * exception while filling skips the remaining fields, and the partial object is still returned.
 */
package com.bytedance.sdk.openadsdk.event.info;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.bytedance.JProtect;
import com.bytedance.sdk.component.net.base.ErrorTags;
import com.bytedance.sdk.component.cache.PreferenceConfigStore;
import com.bytedance.sdk.component.diagnostics.ConfigBridge;
import com.bytedance.sdk.component.utils.SystemUtils;
import com.bytedance.sdk.openadsdk.core.AdSettingsManager;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.device3.DeviceInfoUtils;
import com.bytedance.sdk.openadsdk.event.AdEventLogger;
import com.beldetec.vpn.StringDecryptor;
import com.pgl.sys.ces.EventKeys;

import ads.config.ConfigCache;

import org.json.JSONObject;

public class EventInfoBuilder<T extends EventInfoBuilder> implements JsonSource {
    /**
     * Decoded once per instance at construction; there is no setter, so every builder carries the
     * same value.
     */
    private String sessionId = AdEventLogger.xorDecode(StringDecryptor.decrypt(""));
    /**
     * Defaults to construction time in whole seconds; for example, 12345678 ms becomes 12345.
     * setTimestamp stores whatever unit the caller passes.
     */
    private long timestamp = System.currentTimeMillis() / 1000L;
    private int count = 0;
    private String channel;
    private int index = 0;
    private String adId;
    private String country;
    private String adType;
    private String packageName;
    /**
     * oaid and userAgent have no setter in this class. While they stay null, toJsonObject writes
     * the version-name fallback and leaves out the top-level user-agent key.
     */
    private String oaid;
    private String extraData;
    private String appKey;
    private String userAgent;
    private String networkName;

    public EventInfoBuilder() {
    }

    /**
     * Returns the base type, so chained setters yield EventInfoBuilder itself.
     */
    public static EventInfoBuilder<EventInfoBuilder> create() {
        return new EventInfoBuilder();
    }

    /**
     * Holds a fixed value of 1, the device model, the manufacturer, the package name, the user
     * agent and the cached config. An exception stops the remaining keys, and the partial object
     * is returned.
     */
    @JProtect
    @Keep
    private JSONObject buildDeviceInfo() {
        JSONObject userInfo = new JSONObject();
        try {
            userInfo.put(ConfigBridge.xorDecode(StringDecryptor.decrypt("")), 1);
            userInfo.put(ConfigBridge.xorDecode(StringDecryptor.decrypt("")), Build.MODEL);
            userInfo.put(ConfigBridge.xorDecode(StringDecryptor.decrypt("")), Build.MANUFACTURER);
            userInfo.put(ConfigBridge.xorDecode(StringDecryptor.decrypt("")), DeviceInfoUtils.getPackageName2());
            userInfo.put(ConfigBridge.xorDecode(StringDecryptor.decrypt("")), DeviceInfoUtils.loadUserAgent());
            userInfo.put(ConfigBridge.xorDecode(StringDecryptor.decrypt("")), ConfigCache.getInstance().getConfig());
        } catch (Exception ignored) {
        }
        return userInfo;
    }

    /**
     * The cast is unchecked. If T is declared as a type this object is not, the caller gets a
     * ClassCastException where the result is assigned.
     */
    private T self() {
        return (T) this;
    }

    public T setCount(int count) {
        this.count = count;
        return self();
    }

    public T setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return self();
    }

    public T setAdId(String adId) {
        this.adId = adId;
        return self();
    }

    @JProtect
    @Keep
    @Override
    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        try {

            if (!TextUtils.isEmpty(getAdId())) {
                json.put(PreferenceConfigStore.decodeString(StringDecryptor.decrypt("")), getAdId());
            }

            if (!TextUtils.isEmpty(getAdType())) {
                json.put(PreferenceConfigStore.decodeString(StringDecryptor.decrypt("")), getAdType());
            }
            if (!TextUtils.isEmpty(getPackageName())) {
                json.put(PreferenceConfigStore.decodeString(StringDecryptor.decrypt("")), getPackageName());
            }
            if (!TextUtils.isEmpty(getSessionId())) {
                json.put(PreferenceConfigStore.decodeString(StringDecryptor.decrypt("")), getSessionId());
            }

            // The key and the value are chosen together. With an OAID set, the OAID goes under the
            // first key; otherwise, for example when oaid is null, the app version name goes under
            // the second key.
            json.put(!TextUtils.isEmpty(getOaid()) ? ErrorTags.decodeTag(StringDecryptor.decrypt("")) : EventKeys.decodeKey(StringDecryptor.decrypt("")), !TextUtils.isEmpty(getOaid()) ? getOaid() : DeviceInfoUtils.getVersionName());

            // A zero or negative timestamp is omitted. count defaults to 0, so it is written only
            // after setCount is given a positive value.
            if (getTimestamp() > 0) {
                json.put(ErrorTags.decodeTag(StringDecryptor.decrypt("")), getTimestamp());
            }
            if (getCount() > 0) {
                json.put(ErrorTags.decodeTag(StringDecryptor.decrypt("")), getCount());
            }

            if (!TextUtils.isEmpty(getChannel())) {
                json.put(ErrorTags.decodeTag(StringDecryptor.decrypt("")), getChannel());
            }
            // Unlike the other numbers, index is always written, even at its default of 0.
            json.put(EventKeys.decodeKey(StringDecryptor.decrypt("")), getIndex());

            if (!TextUtils.isEmpty(getExtraData())) {
                json.put(ConfigBridge.xorDecode(StringDecryptor.decrypt("")), getExtraData());
            }

            if (!TextUtils.isEmpty(getAppKey())) {
                json.put(ConfigBridge.xorDecode(StringDecryptor.decrypt("")), getAppKey());
            }
            if (!TextUtils.isEmpty(getUserAgent())) {
                json.put(ConfigBridge.xorDecode(StringDecryptor.decrypt("")), getUserAgent());
            }


            if (!TextUtils.isEmpty(getCountry())) {
                json.put(ConfigBridge.xorDecode(StringDecryptor.decrypt("")), getCountry());
            }
            if (!TextUtils.isEmpty(getNetworkName())) {
                json.put(EventKeys.decodeKey(StringDecryptor.decrypt("")), getNetworkName());
            }
            // Read from AdSettingsManager each time this method runs rather than stored on the
            // builder, so it reflects the setting at build time.
            if (!TextUtils.isEmpty(AdSettingsManager.getInstance().getExtraParam())) {
                json.put(EventKeys.decodeKey(StringDecryptor.decrypt("")), AdSettingsManager.getInstance().getExtraParam());
            }

            // The state value and the device block are computed fresh on every call and are always
            // added.
            json.put(EventKeys.decodeKey(StringDecryptor.decrypt("")), SystemUtils.getState(AppContext.getContext()));

            json.put(EventKeys.decodeKey(StringDecryptor.decrypt("")), buildDeviceInfo());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return json;

    }


    public T setIndex(int index) {
        this.index = index;
        return self();
    }

    public T setCountry(String country) {
        this.country = country;
        return self();
    }


    public T setAdType(String adType) {
        this.adType = adType;
        return self();
    }

    public String getAdId() {
        return adId;
    }


    public T setPackageName(String packageName) {
        this.packageName = packageName;
        return self();
    }

    public String getCountry() {
        return country;
    }


    public T setChannel(String channel) {
        this.channel = channel;
        return self();
    }


    public String getAdType() {
        return adType;
    }


    public T setExtraData(String extraData) {
        this.extraData = extraData;
        return self();
    }

    public String getPackageName() {
        return packageName;
    }

    public T setAppKey(String appKey) {
        this.appKey = appKey;
        return self();
    }


    public String getSessionId() {
        return sessionId;
    }

    public T setNetworkName(String networkName) {
        this.networkName = networkName;
        return self();
    }

    public String getOaid() {
        return oaid;
    }


    public long getTimestamp() {
        return timestamp;
    }

    public int getCount() {
        return count;
    }

    public String getChannel() {
        return channel;
    }

    public int getIndex() {
        return index;
    }

    public String getExtraData() {
        return extraData;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getNetworkName() {
        return networkName;
    }
}
