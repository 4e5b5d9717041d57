// Stand-in for AppLovin MAX public MaxAdapter (not served): what every mediation adapter reports about itself.
package com.applovin.mediation.adapter;

public interface MaxAdapter {
    String getSdkVersion();

    String getAdapterVersion();
}
