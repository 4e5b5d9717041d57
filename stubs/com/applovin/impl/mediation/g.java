// Stand-in for AppLovin MAX internal adapter wrapper g (not served): the mediated network's adapter name and version.
package com.applovin.impl.mediation;

public class g {
    private final String adapterName;
    private final String adapterVersion;

    public g(String adapterName, String adapterVersion) {
        this.adapterName = adapterName;
        this.adapterVersion = adapterVersion;
    }

    public String h() {
        return adapterName;
    }

    public String i() {
        return adapterVersion;
    }
}
