/*
 * Sends playback progress events for the parent AdUnitManager through the inherited dispatch.
 * sendResume sends no payload, and each other method builds a new HashMap per call.
 */
package com.ironsource.mediationsdk.adunit.events;

import android.text.TextUtils;

import com.beldetec.vpn.StringDecryptor;

import java.util.HashMap;
import java.util.Map;

public final class ProgressEvents extends AdUnitEventBase {

    public ProgressEvents(AdUnitManager parentManager) {
        super(parentManager);
    }

    /**
     * Uses the one-argument dispatch overload, so no map is created.
     */
    public final void sendResume() {
        dispatch(EventNames.RESUME);
    }

    public final void sendDuration(long time) {
        Map<String, Object> eventData = new HashMap<>();
        eventData.put(StringDecryptor.decrypt(""), time);
        dispatch(EventNames.DURATION, eventData);
    }

    /**
     * status is added only when TextUtils.isEmpty is false, so a null or "" status leaves just
     * type and code.
     */
    public final void sendDurationDetail(long type, int code, String status) {
        Map<String, Object> eventData = new HashMap<>();
        eventData.put(StringDecryptor.decrypt(""), type);
        eventData.put(StringDecryptor.decrypt(""), code);
        if (!TextUtils.isEmpty(status)) {
            eventData.put(StringDecryptor.decrypt(""), status);
        }
        dispatch(EventNames.DURATION_DETAIL, eventData);
    }

    public final void sendMessage(String status) {
        Map<String, Object> eventData = new HashMap<>();
        eventData.put(StringDecryptor.decrypt(""), status);
        dispatch(EventNames.MESSAGE, eventData);
    }

    /**
     * elapsedTime arrives as a String and is stored unparsed, so whatever format the caller uses
     * reaches the event unchanged.
     */
    public final void sendPause(String elapsedTime) {
        Map<String, Object> eventData = new HashMap<>();
        eventData.put(StringDecryptor.decrypt(""), elapsedTime);
        dispatch(EventNames.PAUSE, eventData);
    }

    public final void sendStop(String elapsedTime) {
        Map<String, Object> eventData = new HashMap<>();
        eventData.put(StringDecryptor.decrypt(""), elapsedTime);
        dispatch(EventNames.STOP, eventData);
    }
}
