/*
 * Maps ad-unit types to numeric codes and writes device and app attributes into the shared
 * EnvironmentCache singleton. reportEnvironment fills the fixed attributes only on its first call
 * with a non-null context and refreshes the cache on every call. mergeJsonValue, putValue and
 * putValues let callers add or merge their own entries in the same cache.
 */
package com.ironsource.mediationsdk.adunit.util;

import android.content.Context;
import android.text.TextUtils;

import com.beldetec.vpn.StringDecryptor;
import com.ironsource.environment.AppInfo;
import com.ironsource.environment.DeviceInfo;
import com.ironsource.environment.ScreenInfo;
import com.ironsource.environment.c.EnvironmentCache;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronLog;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class AdUnitHelper {

    /**
     * INTERSTITIAL gives 1041 and REWARDED_VIDEO gives 1040. Any other value, including null since
     * == is used, logs a warning and returns 510.
     */
    public static int getAdUnitCode(IronSource.AD_UNIT adUnit) {
        if (adUnit == IronSource.AD_UNIT.INTERSTITIAL) {
            return 1041;
        } else if (adUnit == IronSource.AD_UNIT.REWARDED_VIDEO) {
            return 1040;
        } else {
            IronLog.INTERNAL.warning(StringDecryptor.decrypt("") + adUnit);
            return 510;
        }
    }

    /**
     * Same pattern as getAdUnitCode with a separate table (1037 and 1027), so callers must pick
     * the matching method.
     */
    public static int getAdUnitEventCode(IronSource.AD_UNIT adUnit) {
        if (adUnit == IronSource.AD_UNIT.INTERSTITIAL) {
            return 1037;
        } else if (adUnit == IronSource.AD_UNIT.REWARDED_VIDEO) {
            return 1027;
        } else {
            IronLog.INTERNAL.warning(StringDecryptor.decrypt("") + adUnit);
            return 510;
        }
    }

    public static void reportEnvironment(Context context) {
        EnvironmentCache cache = EnvironmentCache.Holder.INSTANCE;
        // context is tested before getAndSet, so a null-context call leaves the flag unset and a
        // later call can still collect. An exception part way through leaves the flag set, so the
        // missing entries are never retried.
        try {
            // Device and app attributes are collected only once
            if (context != null && !cache.initialized.getAndSet(true)) {
                cache.put(StringDecryptor.decrypt(""), DeviceInfo.getDeviceId(context));
                cache.put(StringDecryptor.decrypt(""), DeviceInfo.getManufacturer());
                cache.put(StringDecryptor.decrypt(""), DeviceInfo.getModel());
                cache.put(StringDecryptor.decrypt(""), DeviceInfo.getOsName());
                // The version is stored twice, once with every regex match of the decrypted
                // pattern removed and once unchanged. Both are skipped when it is null.
                String osVersion = DeviceInfo.getOsVersion();
                if (osVersion != null) {
                    String strippedOsVersion = osVersion.replaceAll(StringDecryptor.decrypt(""), "");
                    cache.put(StringDecryptor.decrypt(""), strippedOsVersion);
                    cache.put(StringDecryptor.decrypt(""), osVersion);
                }
                // API level and the rooted flag are stored as Strings, while install times and
                // density below are a boxed Long and Integer.
                cache.put(StringDecryptor.decrypt(""), String.valueOf(DeviceInfo.getApiLevel()));
                String carrier = DeviceInfo.getCarrierName(context);
                if (!TextUtils.isEmpty(carrier)) {
                    cache.put(StringDecryptor.decrypt(""), carrier);
                }
                String installer = AppInfo.getInstallerPackageName(context);
                if (!TextUtils.isEmpty(installer)) {
                    cache.put(StringDecryptor.decrypt(""), installer);
                }
                String language = DeviceInfo.getLanguage(context);
                if (!TextUtils.isEmpty(language)) {
                    cache.put(StringDecryptor.decrypt(""), language);
                }
                cache.put(StringDecryptor.decrypt(""), context.getPackageName());
                cache.put(StringDecryptor.decrypt(""), String.valueOf(DeviceInfo.isDeviceRooted(context)));
                cache.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                cache.put(StringDecryptor.decrypt(""), Long.valueOf(AppInfo.getFirstInstallTime(context)));
                cache.put(StringDecryptor.decrypt(""), Long.valueOf(AppInfo.getLastUpdateTime(context)));
                cache.put(StringDecryptor.decrypt(""), AppInfo.getAppVersion(context));
                cache.put(StringDecryptor.decrypt(""), Integer.valueOf(ScreenInfo.getDensityDpi(context)));
                cache.put(StringDecryptor.decrypt(""), ScreenInfo.getOrientation(context));
            }
            // Runs on every call, even with a null context, after the one-time fill.
            cache.refresh(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If the stored value is absent or not a JSONObject, val replaces it. Otherwise val's keys are
     * copied into the stored object in place: {a:1,b:2} merged with {b:3,c:4} gives {a:1,b:3,c:4}.
     * A null val changes nothing.
     */
    public static void mergeJsonValue(String key, JSONObject val) {
        EnvironmentCache cache = EnvironmentCache.Holder.INSTANCE;
        if (val == null) {
            return;
        }
        try {
            Object current = cache.values.get(key);
            if (!(current instanceof JSONObject)) {
                cache.put(key, val);
                return;
            }
            JSONObject merged = (JSONObject) current;
            Iterator<String> keys = val.keys();
            while (keys.hasNext()) {
                String name = keys.next();
                merged.putOpt(name, val.opt(name));
            }
            cache.put(key, merged);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Has no try block, unlike the other helpers, so an exception from put reaches the caller.
     */
    public static void putValue(String key, Object value) {
        EnvironmentCache.Holder.INSTANCE.put(key, value);
    }

    /**
     * A null map is ignored. If put throws midway, the entries already written stay in the cache
     * and the rest are skipped.
     */
    public static void putValues(Map<String, Object> val) {
        EnvironmentCache cache = EnvironmentCache.Holder.INSTANCE;
        if (val != null) {
            try {
                for (String key : val.keySet()) {
                    if (val.containsKey(key)) {
                        cache.put(key, val.get(key));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
