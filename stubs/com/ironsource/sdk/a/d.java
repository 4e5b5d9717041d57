// Stand-in for ironSource network SDK event reporter (not served): hands events to ReportManager.
package com.ironsource.sdk.a;

import com.ironsource.sdk.report.EventIds;
import com.ironsource.sdk.report.ReportManager;

import java.util.Map;

public final class d {
    public static void a(EventIds.EventId eventId) {
        ReportManager.sendEvent(eventId);
    }

    public static void a(EventIds.EventId eventId, Map<String, Object> params) {
        ReportManager.sendEventWithParams(eventId, params);
    }
}
