// Stand-in for AppLovin MAX public MaxMediatedNetworkInfo (not served).
package com.applovin.mediation;

public interface MaxMediatedNetworkInfo {
    String getName();
}
