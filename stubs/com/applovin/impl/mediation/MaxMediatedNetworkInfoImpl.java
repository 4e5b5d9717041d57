// Stand-in for AppLovin MAX internal MaxMediatedNetworkInfoImpl (not served): the network name read from adapter info JSON.
package com.applovin.impl.mediation;

import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.mediation.MaxMediatedNetworkInfo;

import org.json.JSONObject;

public class MaxMediatedNetworkInfoImpl implements MaxMediatedNetworkInfo {
    private final String name;

    public MaxMediatedNetworkInfoImpl(JSONObject adapterInfo) {
        this.name = JsonUtils.getString(adapterInfo, "name", "");
    }

    @Override
    public String getName() {
        return name;
    }
}
