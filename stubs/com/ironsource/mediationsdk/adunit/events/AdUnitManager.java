// Stand-in for ironSource ad-unit manager (not served): receives the events of its ad unit.
package com.ironsource.mediationsdk.adunit.events;

import java.util.Map;

public interface AdUnitManager {
    void onEvent(EventNames name, Map<String, Object> data, long duration);
}
