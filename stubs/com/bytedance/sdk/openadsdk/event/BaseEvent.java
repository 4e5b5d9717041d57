// Stand-in for the ad SDK's internal base of a queued event (not served): an id, and whether it goes out at once.
package com.bytedance.sdk.openadsdk.event;

public interface BaseEvent {
    String getId();

    default boolean isRealtime() {
        return false;
    }

    default boolean isUrgent() {
        return false;
    }
}
