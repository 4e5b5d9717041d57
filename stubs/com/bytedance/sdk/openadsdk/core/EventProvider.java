// Stand-in for the ad SDK's internal event uploader contract (not served): sends a batch and answers a CheckResult.
package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.openadsdk.event.CheckResult;

import java.util.List;

public interface EventProvider<T> {
    CheckResult send(List<T> events);
}
