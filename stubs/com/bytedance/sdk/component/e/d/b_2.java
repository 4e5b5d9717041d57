// Stand-in for the ad SDK's network log helper (not served): writes a debug line.
package com.bytedance.sdk.component.e.d;

import com.bytedance.sdk.component.utils.LogUtils;

public class b_2 {
    public static void b(String tag, String msg) {
        LogUtils.debug(tag, msg);
    }
}
