/*
 * Collects device, app and SDK identity values into one static map that the reporting sender reads
 * through a(). The private constructor fills the map from an InitConfig and a device info object,
 * and most string values go through SDKUtils.encodeString. Because the map is static, each new
 * instance and each putParam call overwrites entries in the same shared map. a() returns that map
 * itself.
 */
package com.ironsource.sdk.report;

import android.content.Context;

import com.beldetec.vpn.StringDecryptor;
import com.ironsource.sdk.utils.SDKUtils;

import java.util.HashMap;
import java.util.Map;

public final class SdkInfoParams implements com.ironsource.a.c_2 {

    private static Map<String, Object> params = new HashMap<>();

    /**
     * config.context must be non-null, because it feeds the device info lookup, the package name
     * and the last entry.
     */
    private SdkInfoParams(InitConfig config) {
        Context context = config.context;
        com.ironsource.sdk.utils.a_2 deviceInfo = com.ironsource.sdk.utils.a_2.a(context);

        params.put(StringDecryptor.decrypt(""), SDKUtils.encodeString(deviceInfo.c));
        params.put(StringDecryptor.decrypt(""), SDKUtils.encodeString(deviceInfo.d));
        // This value is stored without encodeString, and so are the two fixed pairs and the last
        // entry below.
        params.put(StringDecryptor.decrypt(""), deviceInfo.e);
        params.put(StringDecryptor.decrypt(""), SDKUtils.encodeString(deviceInfo.a));
        params.put(StringDecryptor.decrypt(""), SDKUtils.encodeString(deviceInfo.b));
        params.put(StringDecryptor.decrypt(""), SDKUtils.encodeString(context.getPackageName()));
        params.put(StringDecryptor.decrypt(""), SDKUtils.encodeString(config.userId));
        params.put(StringDecryptor.decrypt(""), SDKUtils.encodeString(config.appKey));
        params.put(StringDecryptor.decrypt(""), SDKUtils.encodeString(SDKUtils.getSDKVersion()));
        params.put(StringDecryptor.decrypt(""), SDKUtils.encodeString(config.extraData));
        params.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        params.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        params.put(StringDecryptor.decrypt(""), com.ironsource.d.a_2.a(config.context));
    }

    /**
     * The byte argument is ignored and only makes this public signature differ from the private
     * constructor.
     */
    public SdkInfoParams(InitConfig config, byte unused) {
        this(config);
    }

    @Override
    public final Map<String, Object> a() {
        return params;
    }

    /**
     * Writes under one fixed key, so each call replaces the previous value. It works even before
     * any instance exists, because the map is static.
     */
    public static void putParam(String jsonString) {
        params.put(StringDecryptor.decrypt(""), SDKUtils.encodeString(jsonString));
    }

    /**
     * The constructor reads these fields once, so changing them afterwards does not affect the
     * stored parameters.
     */
    public static final class InitConfig {
        public String appKey;

        public String userId;

        public Context context;

        public String extraData;
    }
}
