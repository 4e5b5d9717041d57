// Stand-in for ironSource internal interstitial smash (not served): an interstitial instance over an adapter.
package com.ironsource.mediationsdk.adunit.d;

import com.ironsource.mediationsdk.adunit.adapter.internal.BaseAdInteractionAdapter;
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdInteractionListener;

public class b_2 extends com.ironsource.mediationsdk.adunit.d.a.a_2<AdapterAdInteractionListener> {
    private final BaseAdInteractionAdapter<?, AdapterAdInteractionListener> adapter;
    private final com.ironsource.mediationsdk.adunit.c.a.a_2 listener;

    public b_2(a_2 data, BaseAdInteractionAdapter<?, AdapterAdInteractionListener> adapter,
               com.ironsource.mediationsdk.adunit.c.a.a_2 listener) {
        super(data);
        this.adapter = adapter;
        this.listener = listener;
    }
}
