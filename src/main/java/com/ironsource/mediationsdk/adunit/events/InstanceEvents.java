/*
 * Reports per-instance ad events for the parent AdUnitManager by packing arguments into a new
 * HashMap and passing it with an EventNames constant to the inherited dispatch. Optional entries
 * are left out rather than sent blank: strings when TextUtils.isEmpty is true and booleans when
 * false.
 */
package com.ironsource.mediationsdk.adunit.events;

import android.text.TextUtils;

import com.beldetec.vpn.StringDecryptor;

import java.util.HashMap;
import java.util.Map;

public final class InstanceEvents extends AdUnitEventBase {

    public InstanceEvents(AdUnitManager parentManager) {
        super(parentManager);
    }

    public final void sendSize(long time, int placement) {
        Map<String, Object> eventData = new HashMap<>();
        eventData.put(StringDecryptor.decrypt(""), time);
        eventData.put(StringDecryptor.decrypt(""), placement);
        dispatch(EventNames.SIZE, eventData);
    }

    /**
     * The status entry is added only when non-null and non-empty, so the map holds two or three
     * entries. For example, status "" yields just time and code.
     */
    public final void sendSizeDetail(long time, int code, String status) {
        Map<String, Object> eventData = new HashMap<>();
        eventData.put(StringDecryptor.decrypt(""), time);
        eventData.put(StringDecryptor.decrypt(""), code);
        if (!TextUtils.isEmpty(status)) {
            eventData.put(StringDecryptor.decrypt(""), status);
        }
        dispatch(EventNames.SIZE_DETAIL, eventData);
    }

    /**
     * loaded is stored only when true, so a receiver sees the key absent rather than false.
     */
    public final void sendFlagged(long status, boolean loaded) {
        Map<String, Object> eventData = new HashMap<>();
        eventData.put(StringDecryptor.decrypt(""), status);
        if (loaded) {
            eventData.put(StringDecryptor.decrypt(""), loaded);
        }
        dispatch(EventNames.FLAGGED, eventData);
    }

    /**
     * With smartLoad false the map is empty but is still dispatched.
     */
    public final void sendEnabled(boolean smartLoad) {
        Map<String, Object> eventData = new HashMap<>();
        if (smartLoad) {
            eventData.put(StringDecryptor.decrypt(""), smartLoad);
        }
        dispatch(EventNames.ENABLED, eventData);
    }

    /**
     * enable chooses between SWITCH_ON and SWITCH_OFF. When smartLoad is true, two fixed entries,
     * the number 1057 and a decrypted string, are added beside time.
     */
    public final void sendSwitch(boolean enable, long time, boolean smartLoad) {
        Map<String, Object> eventData = new HashMap<>();
        eventData.put(StringDecryptor.decrypt(""), time);
        if (smartLoad) {
            eventData.put(StringDecryptor.decrypt(""), 1057);
            eventData.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        }

        dispatch(enable ? EventNames.SWITCH_ON : EventNames.SWITCH_OFF, eventData);
    }

    /**
     * Follows the same optional-status rule as sendSizeDetail; type is stored boxed as a Long.
     */
    public final void sendResult(long type, int placement, String status) {
        Map<String, Object> eventData = new HashMap<>();
        eventData.put(StringDecryptor.decrypt(""), type);
        eventData.put(StringDecryptor.decrypt(""), placement);
        if (!TextUtils.isEmpty(status)) {
            eventData.put(StringDecryptor.decrypt(""), status);
        }
        dispatch(EventNames.RESULT, eventData);
    }
}
