// Stand-in for AppLovin MAX public MaxDebuggerTestLiveNetworkActivity (not served): the debugger screen for testing live networks.
package com.applovin.mediation;

public class MaxDebuggerTestLiveNetworkActivity extends com.applovin.impl.mediation.debugger.ui.list.DebuggerListActivity{
    // Test mode over live networks: shows the complete networks; the others cannot be tested.
    public void initialize(java.util.List<com.applovin.impl.mediation.debugger.b.b.b_2> completeNetworks,
                           java.util.List<com.applovin.impl.mediation.debugger.b.b.b_2> incompleteNetworks,
                           com.applovin.impl.sdk.n sdk) {
        if (!completeNetworks.isEmpty()) initialize(completeNetworks.get(0));
    }
}
