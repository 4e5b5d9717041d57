// Stand-in for the ad SDK's thread factory under its second package name (not served): the first commit's NamedThreadFactory.
package com.bytedance.sdk.component.f;

import com.bytedance.sdk.component.executor.NamedThreadFactory;

public class h extends NamedThreadFactory {
    public h(int priority, String poolName) {
        super(priority, poolName);
    }
}
