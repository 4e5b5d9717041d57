// Stand-in for the ad SDK's network config provider interface (not served): what the app hands the HTTP client (config name and version, fallback hosts, prefs storage).
package com.bytedance.sdk.component.cache;

import android.content.Context;
import android.location.Address;

import java.util.Map;

public interface ConfigListener {
    default int getClientId() {
        return 0;
    }

    int getConfigVersion();

    String getConfigName();

    String getConfigPath();

    String getDeviceId();

    String[] getFallbackHosts();

    int getMaxAge();

    String getString(Context context, String key, String defaultValue);

    Address getAddress(Context context);

    void saveAll(Context context, Map<String, ?> map);
}
