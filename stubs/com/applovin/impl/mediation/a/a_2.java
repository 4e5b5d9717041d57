// Stand-in for AppLovin MAX internal mediated ad a_2 (not served): one network's ad of a waterfall, over its parameters.
package com.applovin.impl.mediation.a;

import android.os.Bundle;

import com.applovin.impl.sdk.n;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;

import org.json.JSONObject;

import java.util.Map;

public class a_2 extends f implements MaxAd {
    protected final JSONObject adObject;
    protected final JSONObject fullResponse;

    protected a_2(Map<String, Object> customParameters, JSONObject adObject, JSONObject fullResponse, n sdk) {
        super(customParameters, adObject, fullResponse, sdk);
        this.adObject = adObject;
        this.fullResponse = fullResponse;
    }

    public static a_2 a(Map<String, Object> customParameters, JSONObject adObject, JSONObject fullResponse, n sdk) {
        String format = JsonUtils.getString(adObject, "ad_format", JsonUtils.getString(fullResponse, "ad_format", null));
        MaxAdFormat adFormat = MaxAdFormat.formatFromString(format);
        if (adFormat == MaxAdFormat.INTERSTITIAL || adFormat == MaxAdFormat.REWARDED || adFormat == MaxAdFormat.REWARDED_INTERSTITIAL) {
            return new c_2(customParameters, adObject, fullResponse, sdk);
        }
        return new a_2(customParameters, adObject, fullResponse, sdk);
    }

    private com.applovin.impl.mediation.MaxAdWaterfallInfoImpl waterfall;

    public void a(com.applovin.impl.mediation.MaxAdWaterfallInfoImpl waterfall) {
        this.waterfall = waterfall;
    }

    public String f() {
        return JsonUtils.getString(adObject, "event_id", "");
    }

    public Bundle h() {
        return JsonUtils.toBundle(JsonUtils.getJSONObject(adObject, "credentials", new JSONObject()));
    }

    @Override
    public MaxAdFormat getFormat() {
        return MaxAdFormat.formatFromString(JsonUtils.getString(adObject, "ad_format", JsonUtils.getString(fullResponse, "ad_format", null)));
    }

    @Override
    public String getNetworkName() {
        return O();
    }
}
