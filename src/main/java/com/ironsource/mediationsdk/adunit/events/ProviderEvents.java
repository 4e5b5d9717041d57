/*
 * Reports provider-level ad events for the parent AdUnitManager. Most methods put the provider
 * name in a fresh HashMap and pass it with an EventNames constant to the inherited dispatch, while
 * sendSessionStart sends no payload. sendTimedEvent goes through dispatchTimed with a separate
 * duration. Optional entries are skipped when empty or zero instead of being sent blank.
 */
package com.ironsource.mediationsdk.adunit.events;

import android.text.TextUtils;

import com.beldetec.vpn.StringDecryptor;

import java.util.HashMap;
import java.util.Map;

public final class ProviderEvents extends AdUnitEventBase {

    public ProviderEvents(AdUnitManager parentManager) {
        super(parentManager);
    }

    public final void sendSessionStart() {
        dispatch(EventNames.SESSION_START);
    }

    public final void sendLoadRequest(String providerName) {
        Map<String, Object> eventData = new HashMap<>();
        eventData.put(StringDecryptor.decrypt(""), providerName);

        dispatch(EventNames.LOAD_REQUEST, eventData);
    }

    /**
     * providerName, code and message are always present. status is added only when non-empty, so a
     * null status gives three entries.
     */
    public final void sendError(String providerName, int code, String message, String status) {
        Map<String, Object> eventData = new HashMap<>();
        eventData.put(StringDecryptor.decrypt(""), providerName);
        eventData.put(StringDecryptor.decrypt(""), code);
        eventData.put(StringDecryptor.decrypt(""), message);
        if (!TextUtils.isEmpty(status)) {
            eventData.put(StringDecryptor.decrypt(""), status);
        }

        dispatch(EventNames.ERROR, eventData);
    }

    /**
     * An empty or null placementName leaves only the provider entry in the map.
     */
    public final void sendPlacement(String providerName, String placementName) {
        Map<String, Object> eventData = new HashMap<>();
        eventData.put(StringDecryptor.decrypt(""), providerName);
        if (!TextUtils.isEmpty(placementName)) {
            eventData.put(StringDecryptor.decrypt(""), placementName);
        }
        dispatch(EventNames.PLACEMENT, eventData);
    }

    /**
     * Entries are written in a fixed order, and later puts overwrite earlier ones with equal keys.
     * Caller data is merged after the base fields and can replace them, and messageId is put last
     * so it wins over data. A null data map makes putAll throw NullPointerException. duration is
     * not stored in the map; it is passed to dispatchTimed.
     */
    public final void sendTimedEvent(String providerName, String functionName, int functionCode, long duration, String flowId, long flowDuration, Map<String, Object> data, String messageId) {
        Map<String, Object> eventData = new HashMap<>();
        eventData.put(StringDecryptor.decrypt(""), providerName);
        eventData.put(StringDecryptor.decrypt(""), functionName);
        eventData.put(StringDecryptor.decrypt(""), functionCode);
        eventData.put(StringDecryptor.decrypt(""), flowId);
        // A flowDuration of 0 omits the entry; 250, for example, is stored as the Long 250.
        if (flowDuration != 0L) {
            eventData.put(StringDecryptor.decrypt(""), flowDuration);
        }
        eventData.putAll(data);
        if (!TextUtils.isEmpty(messageId)) {
            eventData.put(StringDecryptor.decrypt(""), messageId);
        }

        dispatchTimed(EventNames.TIMED, eventData, duration);
    }

    /**
     * The flag selects which of two decrypted strings becomes the value; the key does not depend
     * on it.
     */
    public final void sendFlag(boolean value) {
        Map<String, Object> eventData = new HashMap<>();
        eventData.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(value ? "" : ""));

        dispatch(EventNames.FLAG, eventData);
    }

    /**
     * This and the senders below carry only the provider name and differ just in their EventNames
     * constant.
     */
    public final void sendReady(String providerName) {
        Map<String, Object> eventData = new HashMap<>();
        eventData.put(StringDecryptor.decrypt(""), providerName);
        dispatch(EventNames.READY, eventData);
    }

    public final void sendFailure(String providerName) {
        Map<String, Object> eventData = new HashMap<>();
        eventData.put(StringDecryptor.decrypt(""), providerName);
        dispatch(EventNames.FAILURE, eventData);
    }

    public final void sendShown(String providerName) {
        Map<String, Object> eventData = new HashMap<>();
        eventData.put(StringDecryptor.decrypt(""), providerName);
        dispatch(EventNames.SHOWN, eventData);
    }

    public final void sendClicked(String providerName) {
        Map<String, Object> eventData = new HashMap<>();
        eventData.put(StringDecryptor.decrypt(""), providerName);
        dispatch(EventNames.CLICKED, eventData);
    }

    public final void sendClosed(String providerName) {
        Map<String, Object> eventData = new HashMap<>();
        eventData.put(StringDecryptor.decrypt(""), providerName);
        dispatch(EventNames.CLOSED, eventData);
    }

    public final void sendOpened(String providerName) {
        Map<String, Object> eventData = new HashMap<>();
        eventData.put(StringDecryptor.decrypt(""), providerName);
        dispatch(EventNames.OPENED, eventData);
    }

    public final void sendExpired(String providerName) {
        Map<String, Object> eventData = new HashMap<>();
        eventData.put(StringDecryptor.decrypt(""), providerName);
        dispatch(EventNames.EXPIRED, eventData);
    }
}
