// Stand-in for the ByteDance open ad SDK internal type core.MainHandler (not served): hands out a Handler on the main looper.
package com.bytedance.sdk.openadsdk.core;

public class MainHandler {
    public MainHandler() { }
    public static android.os.Handler getHandler() { return new android.os.Handler(android.os.Looper.getMainLooper()); }
}
