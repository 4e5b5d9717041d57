/*
 * Supplies a ConfigListener with what it asks for: a version, name and path, the device id, a
 * fixed age value, and four hosts chosen first by time zone and, when no time zone is known, by OS
 * type. Stored settings go through MultiProcessSp under the single preferences name in prefsName,
 * so getString reads from the same store that saveAll writes to. saveAll walks a map and writes
 * each supported value with the put method that matches its type.
 */
package com.bytedance.sdk.openadsdk.device;

import android.content.Context;
import android.location.Address;
import android.text.TextUtils;

import com.bytedance.sdk.component.cache.ConfigListener;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.DeviceInfo;
import com.bytedance.sdk.openadsdk.device3.DeviceInfoUtils;
import com.bytedance.sdk.openadsdk.multipro.data.MultiProcessSp;
import com.beldetec.vpn.StringDecryptor;

import java.util.Map;

public class DeviceInfoProvider implements ConfigListener {

    private Context context;

    public DeviceInfoProvider(Context context) {
        this.context = context;
    }


    /**
     * 配置版本
     */
    @Override
    public int getConfigVersion() {
        // The version is parsed from decrypted text, so that text must be a decimal integer or
        // Integer.parseInt throws NumberFormatException to the caller.
        return Integer.parseInt(StringDecryptor.decrypt(""));
    }

    /**
     * 配置名字
     */
    @Override
    public String getConfigName() {
        return StringDecryptor.decrypt("");
    }

    @Override
    public String getConfigPath() {
        return StringDecryptor.decrypt("");
    }

    /**
     * deviceId
     */
    @Override
    public String getDeviceId() {
        return DeviceInfo.getDeviceId(context);
    }

    /**
     * 主备域名
     */
    @Override
    public String[] getFallbackHosts() {
        // Default list, returned unless a branch below replaces it; every branch builds exactly
        // four entries, so callers always get an array of length four.
        String[] be = new String[]{
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt("")
        };
        String timeZone = AppContext.get().getTimeZone();
        // A known time zone decides alone: the list is swapped only when it equals one of two
        // values, and any other zone keeps the default without looking at the OS type.
        if (!TextUtils.isEmpty(timeZone)) {
            if (StringDecryptor.decrypt("").equals(timeZone)
                    || StringDecryptor.decrypt("").equals(timeZone)) {
                be = new String[]{
                        StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt("")
                };
            }

        } else {
            // Reached only when the time zone is null or empty; OS type 1 or 2 selects the
            // alternate list and any other type keeps the default.
            int osType = DeviceInfoUtils.getOsType();
            if (osType == 2 || osType == 1) {
                be = new String[]{
                        StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt("")
                };
            }
        }
        return be;
    }

    @Override
    public int getMaxAge() {
        return 4252;
    }

    /**
     * Set when the instance is built and shared by getString and saveAll, so reads and writes
     * reach the same multi-process store.
     */
    String prefsName = StringDecryptor.decrypt("");

    /**
     * 获取配置
     */
    @Override
    public String getString(Context context, String key, String defaultValue) {
        // The Context argument is not used; the lookup depends only on prefsName, the key and the
        // default.
        return MultiProcessSp.getString(prefsName, key, defaultValue);
    }

    @Override
    public Address getAddress(Context context) {
        // No address is offered, so callers always get null.
        return null;
    }

    /**
     * 存储所有
     */
    @Override
    public void saveAll(Context context, Map<String, ?> map) {
        // A null map writes nothing.
        if (map == null) {
            return;
        }
        // A Throwable from any put stops the loop at that entry, so later entries are not written
        // and the caller is not told.
        try {
            for (Map.Entry<String, ?> entry : map.entrySet()) {

                Object value = entry.getValue();
                // Values of any other type, and null values, are skipped; for example a map
                // holding "a" to 1 and "b" to 2.5 stores only "a", because 2.5 boxes to a Double.
                if (value instanceof Integer) {
                    MultiProcessSp.putInt(prefsName, entry.getKey(), (Integer) value);
                } else if (value instanceof Long) {
                    MultiProcessSp.putLong(prefsName, entry.getKey(), (Long) value);
                } else if (value instanceof Float) {
                    MultiProcessSp.putFloat(prefsName, entry.getKey(), (Float) value);
                } else if (value instanceof Boolean) {
                    MultiProcessSp.putBoolean(prefsName, entry.getKey(), (Boolean) value);
                } else if (value instanceof String) {
                    MultiProcessSp.putString(prefsName, entry.getKey(), (String) value);
                }
            }
        } catch (Throwable ignored) {
        }
    }
}
