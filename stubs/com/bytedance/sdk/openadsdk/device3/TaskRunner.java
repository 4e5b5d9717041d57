// Stand-in for the ByteDance open ad SDK internal type device3.TaskRunner (not served): runs the task on the first commit's default pool.
package com.bytedance.sdk.openadsdk.device3;

public class TaskRunner {
    public TaskRunner() { }
    public static Object execute(com.bytedance.sdk.component.executor.PriorityTask p0) { com.bytedance.sdk.component.executor.ThreadPools.executeDefault(p0); return null; }
}
