// Stand-in for AppLovin MAX internal MaxNetworkResponseInfoImpl (not served): one network's answer in a waterfall.
package com.applovin.impl.mediation;

import android.os.Bundle;

import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxMediatedNetworkInfo;
import com.applovin.mediation.MaxNetworkResponseInfo;

/**
 * Stores credentials and latencyMillis but has no getters for them, while the SDK's public
 * MaxNetworkResponseInfo also offers getCredentials() and getLatencyMillis().
 */
public class MaxNetworkResponseInfoImpl implements MaxNetworkResponseInfo {
    private final AdLoadState adLoadState;
    private final Bundle credentials;
    private final MaxMediatedNetworkInfo mediatedNetwork;
    private final long latencyMillis;
    private final MaxError error;

    public MaxNetworkResponseInfoImpl(AdLoadState adLoadState, Bundle credentials, MaxMediatedNetworkInfo mediatedNetwork,
                                      long latencyMillis, MaxError error) {
        this.adLoadState = adLoadState;
        this.credentials = credentials;
        this.mediatedNetwork = mediatedNetwork;
        this.latencyMillis = latencyMillis;
        this.error = error;
    }

    @Override
    public AdLoadState getAdLoadState() {
        return adLoadState;
    }

    @Override
    public MaxMediatedNetworkInfo getMediatedNetwork() {
        return mediatedNetwork;
    }

    @Override
    public MaxError getError() {
        return error;
    }
}
