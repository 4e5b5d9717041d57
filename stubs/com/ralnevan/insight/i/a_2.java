// Stand-in for the crash SDK's package info helper (not served): the app's package name.
package com.ralnevan.insight.i;

import android.content.Context;

public final class a_2 {
    public static String a(Context context) {
        return context == null ? null : context.getPackageName();
    }
}
