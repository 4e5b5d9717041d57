/*
 * Sends session events to the parent AdUnitManager. sendStart dispatches with no payload, and
 * sendCount wraps its count, boxed as a Long, in a one-entry map.
 */
package com.ironsource.mediationsdk.adunit.events;

import com.beldetec.vpn.StringDecryptor;

import java.util.HashMap;
import java.util.Map;

public final class SessionEvents extends AdUnitEventBase {

    public SessionEvents(AdUnitManager parentManager) {
        super(parentManager);
    }

    public final void sendStart() {
        dispatch(EventNames.START);
    }

    public final void sendCount(long count) {
        Map<String, Object> eventData = new HashMap<>();
        eventData.put(StringDecryptor.decrypt(""), count);
        dispatch(EventNames.COUNT, eventData);
    }
}
