// Stand-in for AppLovin MAX public MaxDebuggerAdUnitDetailActivity (not served): the debugger screen of one ad unit.
package com.applovin.mediation;

public class MaxDebuggerAdUnitDetailActivity extends com.applovin.impl.mediation.debugger.ui.a_2{
    private com.applovin.impl.mediation.debugger.b.a.a_2 adUnit;

    // Keeps the ad unit to show; its waterfalls are not loaded here (no ad server).
    public void initialize(com.applovin.impl.mediation.debugger.b.a.a_2 adUnit, Object waterfall, com.applovin.impl.sdk.n sdk) {
        this.adUnit = adUnit;
        if (adUnit != null) setTitle(adUnit.b());
    }
}
