// Stand-in for ironSource's adapter interaction listener (not served).
package com.ironsource.mediationsdk.adunit.adapter.internal.listener;

public interface AdapterAdInteractionListener {
}
