// Stand-in for ironSource internal reward listener (not served): a rewarded instance granted its reward.
package com.ironsource.mediationsdk.adunit.c.a;

import com.ironsource.mediationsdk.model.Placement;

public interface c_2 {
    void a(com.ironsource.mediationsdk.adunit.d.a.b_2<?> smash, Placement placement);
}
