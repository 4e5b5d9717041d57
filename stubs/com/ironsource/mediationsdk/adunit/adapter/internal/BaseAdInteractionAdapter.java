// Stand-in for ironSource's interaction ad adapter (not served): an adapter that shows ads.
package com.ironsource.mediationsdk.adunit.adapter.internal;

import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdInteractionListener;

public abstract class BaseAdInteractionAdapter<N, L extends AdapterAdInteractionListener> extends BaseAdAdapter<N> {
}
