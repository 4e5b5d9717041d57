// Stand-in for ironSource's adapter reward listener (not served).
package com.ironsource.mediationsdk.adunit.adapter.internal.listener;

public interface AdapterAdRewardListener extends AdapterAdInteractionListener {
}
