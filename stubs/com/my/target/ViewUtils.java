// Stand-in for myTarget internal ViewUtils (not served): tags a view and reads the screen size from the display metrics.
package com.my.target;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.View;

public class ViewUtils {
    public static void setTag(View view, String tag) {
        view.setTag(tag);
    }

    public static Point getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
