// Stand-in for ironSource internal instance data (not served): what a smash (one network instance) is made from.
package com.ironsource.mediationsdk.adunit.d;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceSegment;
import com.ironsource.mediationsdk.model.NetworkSettings;

public class a_2 {
    public final IronSource.AD_UNIT a;
    public final String b;
    public final int c;
    public final String d;
    public final String e;
    public final int f;
    public final IronSourceSegment g;
    public final NetworkSettings h;
    public final int i;

    public a_2(IronSource.AD_UNIT adUnit, String instanceName, int priority, String sessionId, String auctionId,
               int sessionDepth, IronSourceSegment segment, NetworkSettings settings, int expiry) {
        this.a = adUnit;
        this.b = instanceName;
        this.c = priority;
        this.d = sessionId;
        this.e = auctionId;
        this.f = sessionDepth;
        this.g = segment;
        this.h = settings;
        this.i = expiry;
    }
}
