// Stand-in for the ad SDK's short-named pool access (not served): the first commit's ThreadPools under its other names.
package com.bytedance.sdk.component.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public class e {
    public static ExecutorService a() {
        return ThreadPools.getDefaultPool();
    }

    public static void a(PriorityTask task) {
        ThreadPools.executeDefault(task);
    }

    public static void a(PriorityTask task, int priority) {
        ThreadPools.executeDefault(task, priority);
    }

    public static void b(PriorityTask task) {
        ThreadPools.executeSecondary(task);
    }

    public static ScheduledExecutorService d() {
        return ThreadPools.getScheduler();
    }
}
