/*
 * Lazily created singleton that holds the sender built by initialize; sendEvent and
 * sendEventWithParams pass events through it. initialize must run first, or events are dropped
 * with only a debug log.
 */
package com.ironsource.sdk.report;

import android.util.Log;

import com.beldetec.vpn.StringDecryptor;

import java.util.HashMap;
import java.util.Map;

public final class ReportManager {

    private static ReportManager instance;

    private com.ironsource.a.b_2 sdkController;

    private ReportManager() {
    }

    private static ReportManager getInstance() {
        if (instance == null) {
            instance = new ReportManager();
        }
        return instance;
    }

    public static void initialize(com.ironsource.a.a_2 requestConfig, SdkInfoParams sdkInfoParams) {
        // A null config leaves any earlier sender in place. A constructor exception is printed and
        // also leaves the sender unchanged.
        if (requestConfig == null) return;
        try {
            getInstance().sdkController = new com.ironsource.a.b_2(requestConfig, sdkInfoParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendEvent(EventIds.EventId eventId) {
        sendEventWithParams(eventId, new HashMap<String, Object>());
    }

    public static void sendEventWithParams(EventIds.EventId eventId, Map<String, Object> params) {
        com.ironsource.a.b_2 requestSender = getInstance().sdkController;
        if (requestSender == null) {
            Log.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            return;
        }

        // The event code is written into the caller's own map, so a map passed in is modified. A
        // null map is forwarded as null without the code, while sendEvent always supplies a fresh
        // map that receives it.
        if (params != null) {
            params.put(StringDecryptor.decrypt(""), eventId.eventCode);
        }

        requestSender.a(eventId.eventName, params);
    }

}
