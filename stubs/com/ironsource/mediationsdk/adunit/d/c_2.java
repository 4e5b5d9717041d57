// Stand-in for ironSource internal rewarded-video smash (not served): a rewarded instance over an adapter.
package com.ironsource.mediationsdk.adunit.d;

import com.ironsource.mediationsdk.adunit.adapter.internal.BaseAdInteractionAdapter;
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdRewardListener;

public class c_2 extends com.ironsource.mediationsdk.adunit.d.a.b_2<AdapterAdRewardListener> {
    private final BaseAdInteractionAdapter<?, AdapterAdRewardListener> adapter;
    private final com.ironsource.mediationsdk.adunit.c.a.a_2 listener;

    public c_2(a_2 data, BaseAdInteractionAdapter<?, AdapterAdRewardListener> adapter,
               com.ironsource.mediationsdk.adunit.c.a.a_2 listener) {
        super(data);
        this.adapter = adapter;
        this.listener = listener;
    }
}
