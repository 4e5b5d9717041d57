// Stand-in for ironSource ad-unit event base (not served): hands each event, with its data, to the ad-unit manager.
package com.ironsource.mediationsdk.adunit.events;

import java.util.Collections;
import java.util.Map;

public abstract class AdUnitEventBase {
    protected final AdUnitManager manager;

    protected AdUnitEventBase(AdUnitManager manager) {
        this.manager = manager;
    }

    protected void dispatch(EventNames name) {
        dispatch(name, Collections.<String, Object>emptyMap());
    }

    protected void dispatch(EventNames name, Map<String, Object> data) {
        manager.onEvent(name, data, -1);
    }

    protected void dispatchTimed(EventNames name, Map<String, Object> data, long duration) {
        manager.onEvent(name, data, duration);
    }
}
