// Stand-in for the crash SDK's caught-exception entity (not served): a CrashEntity for an ensure report: stack, type, thread and tags.
package com.ralnevan.insight.entity;

public class ExceptionEntity extends CrashEntity {
    public static ExceptionEntity create(StackTraceElement element, String stack, String type, String threadName,
                                         boolean crash, String first, String second) {
        ExceptionEntity entity = new ExceptionEntity();
        entity.put("event_type", type);
        entity.put("stack", stack);
        entity.put("thread_name", threadName);
        entity.put("is_core", crash ? 1 : 0);
        entity.put("class_ref", element == null ? null : element.getClassName());
        entity.put("filters", first);
        entity.put("sub_type", second);
        entity.put("crash_time", System.currentTimeMillis());
        return entity;
    }
}
