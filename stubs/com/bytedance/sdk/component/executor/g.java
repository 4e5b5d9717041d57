// Stand-in for the ad SDK's short-named prioritized task (not served): the first commit's PriorityTask under its other name.
package com.bytedance.sdk.component.executor;

public abstract class g extends PriorityTask {
    public g(String name) {
        super(name);
    }

    public g(String name, int priority) {
        super(name, priority);
    }
}
