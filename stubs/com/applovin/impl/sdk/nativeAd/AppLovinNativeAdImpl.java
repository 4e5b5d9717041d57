// Stand-in for AppLovin SDK internal AppLovinNativeAdImpl (not served): a native ad read from its JSON.
package com.applovin.impl.sdk.nativeAd;

import com.applovin.impl.sdk.AppLovinAdBase;
import com.applovin.impl.sdk.n;
import com.applovin.sdk.AppLovinAdType;

import org.json.JSONObject;

public class AppLovinNativeAdImpl extends AppLovinAdBase {
    public AppLovinNativeAdImpl(JSONObject adObject, JSONObject fullResponse, n sdk) {
        super(adObject, fullResponse, sdk);
    }

    @Override
    public AppLovinAdType getType() {
        return AppLovinAdType.NATIVE;
    }
}
