// Stand-in for the ad SDK's resource lookup under its readable name (not served): the same lookups as utils.t.
package com.bytedance.sdk.component.utils;

import android.content.Context;

public class ResourceUtils {
    public static int getId(Context context, String name) {
        return t.e(context, name);
    }

    public static int getResourceId(Context context, String name) {
        return t.e(context, name);
    }

    public static String getString(Context context, String name) {
        return t.a(context, name);
    }
}
