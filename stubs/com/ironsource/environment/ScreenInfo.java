// Stand-in for ironSource's screen info (not served): density and orientation of the screen.
package com.ironsource.environment;

import android.content.Context;
import android.content.res.Configuration;

public class ScreenInfo {
    public static int getDensityDpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    public static String getOrientation(Context context) {
        int orientation = context.getResources().getConfiguration().orientation;
        return orientation == Configuration.ORIENTATION_LANDSCAPE ? "landscape"
                : orientation == Configuration.ORIENTATION_PORTRAIT ? "portrait" : "none";
    }
}
