// Stand-in for the ad SDK's internal resource lookup helper (not served): finds resources of the app's package by type and name.
package com.bytedance.sdk.component.utils;

import android.content.Context;

public class t {
    private static int id(Context context, String name, String type) {
        if (context == null || name == null) {
            return 0;
        }
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static String a(Context context, String name) {
        int res = id(context, name, "string");
        return res == 0 ? "" : context.getResources().getString(res);
    }

    public static int e(Context context, String name) {
        return id(context, name, "id");
    }

    public static int f(Context context, String name) {
        return id(context, name, "layout");
    }

    public static int m(Context context, String name) {
        return context == null ? 0 : context.getResources().getInteger(id(context, name, "integer"));
    }
}
