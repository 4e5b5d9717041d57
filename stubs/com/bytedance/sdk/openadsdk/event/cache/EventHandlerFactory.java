// Stand-in for the ByteDance open ad SDK internal type event.cache.EventHandlerFactory (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.event.cache;

public class EventHandlerFactory {
    public EventHandlerFactory() { }
    public static EventHandler getHandler() { return null; }
}
