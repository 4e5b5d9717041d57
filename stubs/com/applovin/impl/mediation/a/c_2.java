// Stand-in for AppLovin MAX internal full-screen mediated ad c_2 (not served): adds the creative and auction ids and the reward result.
package com.applovin.impl.mediation.a;

import com.applovin.impl.sdk.n;
import com.applovin.impl.sdk.utils.JsonUtils;

import org.json.JSONObject;

import java.util.Map;

public class c_2 extends a_2 {
    private com.applovin.impl.sdk.b.c_2 rewardResult;

    protected c_2(Map<String, Object> customParameters, JSONObject adObject, JSONObject fullResponse, n sdk) {
        super(customParameters, adObject, fullResponse, sdk);
    }

    public String B() {
        return JsonUtils.getString(adObject, "creative_id", null);
    }

    public String C() {
        return JsonUtils.getString(fullResponse, "auction_id", null);
    }

    public boolean D() {
        return JsonUtils.getBoolean(adObject, "reward_validation_enabled", false);
    }

    public com.applovin.impl.sdk.b.c_2 F() {
        return rewardResult;
    }

    public void a(com.applovin.impl.sdk.b.c_2 result) {
        this.rewardResult = result;
    }
}
