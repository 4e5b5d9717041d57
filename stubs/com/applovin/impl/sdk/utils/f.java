// Stand-in for AppLovin SDK internal resource helper f (not served): reads a colour resource, black when there is none.
package com.applovin.impl.sdk.utils;

import android.content.Context;
import android.graphics.Color;

public class f {
    public static int a(int colorRes, Context context) {
        if (colorRes == 0) return Color.BLACK;
        try {
            return context.getResources().getColor(colorRes, context.getTheme());
        } catch (Throwable th) {
            return Color.BLACK;
        }
    }
}
