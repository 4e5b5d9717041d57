// Stand-in for the myTracker public mini-app event (not served): the values EventTracker checks and EventSender encodes.
package com.my.tracker.miniapps;

import java.util.Map;

public final class MiniAppEvent {

    public final int eventType;
    public final String miniAppId;
    public final String platformUserId;
    public final String query;
    public final String customUserId;
    public final String name;
    public final Map<String, String> eventParams;

    public MiniAppEvent(int eventType, String miniAppId, String platformUserId, String query,
                        String customUserId, String name, Map<String, String> eventParams) {
        this.eventType = eventType;
        this.miniAppId = miniAppId;
        this.platformUserId = platformUserId;
        this.query = query;
        this.customUserId = customUserId;
        this.name = name;
        this.eventParams = eventParams;
    }
}
