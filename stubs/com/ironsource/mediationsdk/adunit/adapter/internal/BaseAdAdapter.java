// Stand-in for ironSource's base ad adapter (not served): an ad network adapter; none is present here.
package com.ironsource.mediationsdk.adunit.adapter.internal;

public abstract class BaseAdAdapter<N> {
}
