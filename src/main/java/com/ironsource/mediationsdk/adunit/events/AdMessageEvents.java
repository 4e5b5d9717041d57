/*
 * Turns short ad-unit messages into event payloads for the AdUnitManager given to the constructor.
 * Each send method builds a new HashMap and puts each argument under a key from
 * StringDecryptor.decrypt. It then passes the map, with its own fixed EventNames constant, to
 * dispatch inherited from AdUnitEventBase. No state is kept between calls, so the methods can be
 * called in any order and none depends on another.
 */
package com.ironsource.mediationsdk.adunit.events;

import com.beldetec.vpn.StringDecryptor;

import java.util.HashMap;
import java.util.Map;

public final class AdMessageEvents extends AdUnitEventBase {

    /**
     * The manager is only forwarded to AdUnitEventBase; this class keeps no fields of its own.
     */
    public AdMessageEvents(AdUnitManager parentManager) {
        super(parentManager);
    }

    /**
     * The code is stored boxed as an Integer beside the message. A null message is not filtered
     * out and goes into the HashMap as a null value.
     */
    public final void sendCodeMessage(int code, String message) {
        Map<String, Object> eventData = new HashMap<>();
        eventData.put(StringDecryptor.decrypt(""), code);
        eventData.put(StringDecryptor.decrypt(""), message);
        dispatch(EventNames.CODE_MESSAGE, eventData);
    }

    /**
     * Like sendCodeMessage plus a status entry. All three entries are always added, even when
     * status is null or empty, because nothing here checks it with TextUtils.isEmpty.
     */
    public final void sendCodeDetail(int code, String message, String status) {
        Map<String, Object> eventData = new HashMap<>();
        eventData.put(StringDecryptor.decrypt(""), code);
        eventData.put(StringDecryptor.decrypt(""), message);
        eventData.put(StringDecryptor.decrypt(""), status);
        dispatch(EventNames.CODE_DETAIL, eventData);
    }

    public final void sendText(String message) {
        Map<String, Object> eventData = new HashMap<>();
        eventData.put(StringDecryptor.decrypt(""), message);
        dispatch(EventNames.TEXT, eventData);
    }

    /**
     * The int argument is stored boxed as an Integer next to the message and sent under
     * EventNames.STATUS.
     */
    public final void sendStatus(int placement, String message) {
        Map<String, Object> eventData = new HashMap<>();
        eventData.put(StringDecryptor.decrypt(""), placement);
        eventData.put(StringDecryptor.decrypt(""), message);
        dispatch(EventNames.STATUS, eventData);
    }

    /**
     * From here to the end every method has one shape: a single message entry and a distinct
     * EventNames constant. A new one-field event follows this pattern with a new constant.
     */
    public final void sendTag(String message) {
        Map<String, Object> eventData = new HashMap<>();
        eventData.put(StringDecryptor.decrypt(""), message);
        dispatch(EventNames.TAG, eventData);
    }

    public final void sendLabel(String message) {
        Map<String, Object> eventData = new HashMap<>();
        eventData.put(StringDecryptor.decrypt(""), message);
        dispatch(EventNames.LABEL, eventData);
    }

    public final void sendReason(String message) {
        Map<String, Object> eventData = new HashMap<>();
        eventData.put(StringDecryptor.decrypt(""), message);
        dispatch(EventNames.REASON, eventData);
    }

    public final void sendSource(String message) {
        Map<String, Object> eventData = new HashMap<>();
        eventData.put(StringDecryptor.decrypt(""), message);
        dispatch(EventNames.SOURCE, eventData);
    }

    public final void sendTarget(String message) {
        Map<String, Object> eventData = new HashMap<>();
        eventData.put(StringDecryptor.decrypt(""), message);
        dispatch(EventNames.TARGET, eventData);
    }

    public final void sendKind(String message) {
        Map<String, Object> eventData = new HashMap<>();
        eventData.put(StringDecryptor.decrypt(""), message);
        dispatch(EventNames.KIND, eventData);
    }

    public final void sendVariant(String message) {
        Map<String, Object> eventData = new HashMap<>();
        eventData.put(StringDecryptor.decrypt(""), message);
        dispatch(EventNames.VARIANT, eventData);
    }

    public final void sendOrigin(String message) {
        Map<String, Object> eventData = new HashMap<>();
        eventData.put(StringDecryptor.decrypt(""), message);
        dispatch(EventNames.ORIGIN, eventData);
    }

    /**
     * The value is put into the map exactly as passed; nothing is parsed, checked or encoded
     * before dispatch.
     */
    public final void sendUrl(String message) {
        Map<String, Object> eventData = new HashMap<>();
        eventData.put(StringDecryptor.decrypt(""), message);
        dispatch(EventNames.URL, eventData);
    }

    public final void sendToken(String message) {
        Map<String, Object> eventData = new HashMap<>();
        eventData.put(StringDecryptor.decrypt(""), message);
        dispatch(EventNames.TOKEN, eventData);
    }

    public final void sendCarrier(String message) {
        Map<String, Object> eventData = new HashMap<>();
        eventData.put(StringDecryptor.decrypt(""), message);
        dispatch(EventNames.CARRIER, eventData);
    }

    public final void sendRegion(String message) {
        Map<String, Object> eventData = new HashMap<>();
        eventData.put(StringDecryptor.decrypt(""), message);
        dispatch(EventNames.REGION, eventData);
    }

    /**
     * Like the other senders, this builds the map per call and the class keeps no reference to it
     * afterwards.
     */
    public final void sendLocale(String message) {
        Map<String, Object> eventData = new HashMap<>();
        eventData.put(StringDecryptor.decrypt(""), message);
        dispatch(EventNames.LOCALE, eventData);
    }
}
