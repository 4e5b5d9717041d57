// Stand-in for the ad SDK's prioritized task under its second package name (not served): the first commit's PriorityTask.
package com.bytedance.sdk.component.f;

public abstract class g extends com.bytedance.sdk.component.executor.g {
    public g(String name) {
        super(name);
    }

    public g(String name, int priority) {
        super(name, priority);
    }
}
