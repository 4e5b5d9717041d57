// Stand-in for ironSource internal adapter repository (not served): no ad network adapters are bundled, so none is found.
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.adunit.adapter.internal.BaseAdAdapter;
import com.ironsource.mediationsdk.model.NetworkSettings;

public class d {
    private static final d instance = new d();

    public static d a() {
        return instance;
    }

    public BaseAdAdapter b(NetworkSettings settings, IronSource.AD_UNIT adUnit) {
        return null;
    }
}
