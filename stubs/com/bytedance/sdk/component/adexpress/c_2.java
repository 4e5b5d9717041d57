// Stand-in for the ad SDK's express-ad globals (not served): no context is configured; b() tells whether debug layout is on; c() the theme (0).
package com.bytedance.sdk.component.adexpress;

import android.content.Context;

public class c_2 {
    public static Context a() {
        return AdExpressSettings.getContext();
    }

    public static int c() {
        return 0;
    }

    public static boolean b() {
        return false;
    }
}
