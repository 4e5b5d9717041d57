// Stand-in for the ByteDance open ad SDK internal type device2.SensorHelper (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.device2;

public class SensorHelper {
    public SensorHelper() { }
    public static void registerAccelerometer(android.content.Context p0, android.hardware.SensorEventListener p1, int p2) { }
    public static void unregisterListener(android.content.Context p0, android.hardware.SensorEventListener p1) { }
    public static void registerGyroscope(android.content.Context p0, android.hardware.SensorEventListener p1, int p2) { }
    public static void vibrate(android.content.Context p0) { }
}
