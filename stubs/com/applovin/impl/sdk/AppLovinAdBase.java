// Stand-in for AppLovin SDK internal AppLovinAdBase (not served): an ad read from its JSON object and the full ad response.
package com.applovin.impl.sdk;

import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdType;
import com.iab.omid.library.applovin.adsession.VerificationScriptResource;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public abstract class AppLovinAdBase implements AppLovinAd {
    protected final JSONObject adObject;
    protected final JSONObject fullResponse;
    protected final n sdk;
    protected final Object adObjectLock = new Object();
    private final long createdAtMillis;

    protected AppLovinAdBase(JSONObject adObject, JSONObject fullResponse, n sdk) {
        if (adObject == null) throw new IllegalArgumentException("No ad object specified");
        if (fullResponse == null) throw new IllegalArgumentException("No response specified");
        if (sdk == null) throw new IllegalArgumentException("No sdk specified");
        this.adObject = adObject;
        this.fullResponse = fullResponse;
        this.sdk = sdk;
        this.createdAtMillis = System.currentTimeMillis();
    }

    public n getSdk() {
        return sdk;
    }

    protected String getStringFromAdObject(String key, String defaultValue) {
        synchronized (adObjectLock) {
            return JsonUtils.getString(adObject, key, defaultValue);
        }
    }

    protected long getLongFromAdObject(String key, long defaultValue) {
        synchronized (adObjectLock) {
            return JsonUtils.getLong(adObject, key, defaultValue);
        }
    }

    protected int getIntFromAdObject(String key, int defaultValue) {
        synchronized (adObjectLock) {
            return JsonUtils.getInt(adObject, key, defaultValue);
        }
    }

    protected float getFloatFromAdObject(String key, float defaultValue) {
        synchronized (adObjectLock) {
            return JsonUtils.getFloat(adObject, key, defaultValue);
        }
    }

    protected boolean getBooleanFromAdObject(String key, boolean defaultValue) {
        synchronized (adObjectLock) {
            return JsonUtils.getBoolean(adObject, key, defaultValue);
        }
    }

    protected void putStringInAdObject(String key, String value) {
        synchronized (adObjectLock) {
            JsonUtils.putString(adObject, key, value);
        }
    }

    @Override
    public long getAdIdNumber() {
        return getLongFromAdObject("ad_id", -1L);
    }

    @Override
    public AppLovinAdSize getSize() {
        return AppLovinAdSize.INTERSTITIAL;
    }

    @Override
    public AppLovinAdType getType() {
        String type = getStringFromAdObject("ad_type", "REGULAR");
        if (AppLovinAdType.INCENTIVIZED.getLabel().equalsIgnoreCase(type)) return AppLovinAdType.INCENTIVIZED;
        if (AppLovinAdType.AUTO_INCENTIVIZED.getLabel().equalsIgnoreCase(type)) return AppLovinAdType.AUTO_INCENTIVIZED;
        return AppLovinAdType.REGULAR;
    }

    public String getDspName() {
        return getStringFromAdObject("dsp_name", "");
    }

    public long getCreatedAtMillis() {
        return createdAtMillis;
    }

    public long getFetchLatencyMillis() {
        return JsonUtils.getLong(fullResponse, "ad_fetch_latency_millis", -1L);
    }

    public long getFetchResponseSize() {
        return JsonUtils.getLong(fullResponse, "ad_fetch_response_size", -1L);
    }

    public boolean isOpenMeasurementEnabled() {
        return getBooleanFromAdObject("omsdk_enabled", false);
    }

    public String getOpenMeasurementContentUrl() {
        return getStringFromAdObject("omsdk_content_url", null);
    }

    public String getOpenMeasurementCustomReferenceData() {
        return getStringFromAdObject("omsdk_custom_reference_data", "");
    }

    public List<VerificationScriptResource> getOpenMeasurementVerificationScriptResources() {
        return new ArrayList<>();
    }
}
