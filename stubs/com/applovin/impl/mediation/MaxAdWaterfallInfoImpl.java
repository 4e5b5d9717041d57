// Stand-in for AppLovin MAX internal MaxAdWaterfallInfoImpl (not served): the waterfall tried for one load.
package com.applovin.impl.mediation;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxNetworkResponseInfo;

import java.util.List;

/**
 * Gives no getters, while the SDK's public MaxAdWaterfallInfo offers getLoadedAd, getName,
 * getTestName, getLatencyMillis and getNetworkResponses.
 */
public class MaxAdWaterfallInfoImpl {
    private final MaxAd loadedAd;
    private final String name;
    private final String testName;
    private final long latencyMillis;
    private final List<MaxNetworkResponseInfo> networkResponses;

    public MaxAdWaterfallInfoImpl(MaxAd loadedAd, String name, String testName, long latencyMillis,
                                  List<MaxNetworkResponseInfo> networkResponses) {
        this.loadedAd = loadedAd;
        this.name = name;
        this.testName = testName;
        this.latencyMillis = latencyMillis;
        this.networkResponses = networkResponses;
    }

    public MaxAdWaterfallInfoImpl(com.applovin.impl.mediation.a.a_2 loadedAd, long latencyMillis,
                                  List<MaxNetworkResponseInfo> networkResponses) {
        this(loadedAd, loadedAd.getAdUnitId(), null, latencyMillis, networkResponses);
    }
}
