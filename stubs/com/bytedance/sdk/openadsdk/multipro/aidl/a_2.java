// Stand-in for the ByteDance open ad SDK internal type multipro.aidl.a_2 (not served): the binder pool of the SDK's other process; no such process runs here, so it hands out no binder.
package com.bytedance.sdk.openadsdk.multipro.aidl;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 a(android.content.Context p0) { return INSTANCE; }

    public android.os.IBinder a(int p0) { return null; }
}
