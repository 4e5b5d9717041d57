// Stand-in for the ad SDK's express-ad settings (not served): no context is configured and the external cache is preferred.
package com.bytedance.sdk.component.adexpress;

import android.content.Context;

public class AdExpressSettings {
    public static boolean useInternalCache() {
        return false;
    }

    public static Context getContext() {
        return null;
    }
}
