// Stand-in for Vungle internal placement (not served): id, ad size, type and flags of a placement.
package com.vungle.warren.database;

import com.vungle.warren.AdConfig;

public class l {
    protected String id;
    protected AdConfig.AdSize adSize = AdConfig.AdSize.VUNGLE_DEFAULT;
    protected boolean headerBidding;
    protected boolean incentivized;
    protected int placementType;
    protected int adType;
    protected int refreshInterval;

    public String d() {
        return id;
    }

    public AdConfig.AdSize b() {
        return adSize;
    }

    public boolean l() {
        return headerBidding;
    }

    public boolean k() {
        return incentivized;
    }

    public int f() {
        return placementType;
    }

    public int c() {
        return adType;
    }

    public int a() {
        return refreshInterval;
    }
}
