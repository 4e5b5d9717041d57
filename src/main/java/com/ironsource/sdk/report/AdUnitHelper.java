/*
 * Reads a boolean flag from a request's string parameter map (field d) to pick a state or to tell
 * whether an ad unit is enabled. It also writes the timeout, retry delay and maximum retry values
 * through a static setter on the adunit settings class.
 */
package com.ironsource.sdk.report;

import com.beldetec.vpn.StringDecryptor;

import java.util.Map;

public class AdUnitHelper {

    private com.ironsource.mediationsdk.adunit.a.a_2 adUnitSettings;

    public AdUnitHelper() {
        adUnitSettings = new com.ironsource.mediationsdk.adunit.a.a_2();
    }

    /**
     * Returns defaultState when the request, its map or the flag key is missing. Otherwise
     * parseBoolean ignores case, so "TRUE" gives e while "yes" or "1" gives c.
     */
    public static com.ironsource.sdk.g.d.e resolveState(com.ironsource.sdk.g.c_2 requestInfo, com.ironsource.sdk.g.d.e defaultState) {
        if (requestInfo == null) {
            return defaultState;
        }

        Map<String, String> extraParams = requestInfo.d;
        if (extraParams == null) {
            return defaultState;
        }

        if (extraParams.get(StringDecryptor.decrypt("")) == null) {
            return defaultState;
        }

        boolean enabled = Boolean.parseBoolean(requestInfo.d.get(StringDecryptor.decrypt("")));
        return enabled ? com.ironsource.sdk.g.d.e.e : com.ironsource.sdk.g.d.e.c;
    }

    /**
     * Uses the same lookup as resolveState, but a missing request, map or key gives false.
     */
    public static boolean isAdUnitEnabled(com.ironsource.sdk.g.c_2 requestInfo) {
        if (requestInfo == null || requestInfo.d == null) {
            return false;
        }

        if (requestInfo.d.get(StringDecryptor.decrypt("")) == null) {
            return false;
        }

        return Boolean.parseBoolean(requestInfo.d.get(StringDecryptor.decrypt("")));
    }

    public void setRequestTimeout(int timeOut) {
        com.ironsource.mediationsdk.adunit.a.a_2.a(StringDecryptor.decrypt(""), Integer.valueOf(timeOut));
    }

    public void setRetryDelay(int retryDelay) {
        com.ironsource.mediationsdk.adunit.a.a_2.a(StringDecryptor.decrypt(""), Integer.valueOf(retryDelay));
    }

    public void setMaxRetries(int maxRetries) {
        com.ironsource.mediationsdk.adunit.a.a_2.a(StringDecryptor.decrypt(""), Integer.valueOf(maxRetries));
    }
}
