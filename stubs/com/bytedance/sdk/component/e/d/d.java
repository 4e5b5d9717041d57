// Stand-in for the ad SDK's download log helper (not served): writes a debug line.
package com.bytedance.sdk.component.e.d;

import com.bytedance.sdk.component.utils.LogUtils;

public class d {
    public static void a(String msg) {
        LogUtils.debug(msg);
    }

    public static void b(String tag, String msg) {
        LogUtils.debug(tag, msg);
    }
}
