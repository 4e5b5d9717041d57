// Stand-in for ironSource's impression data listener (not served).
package com.ironsource.mediationsdk.impressionData;

public interface ImpressionDataListener {
}
