// Stand-in for the ByteDance open ad SDK internal type device3.TaskExecutor (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.device3;

public class TaskExecutor {
    public TaskExecutor() { }
    public static Object execute(com.bytedance.sdk.component.executor.PriorityTask p0) { return null; }
}
