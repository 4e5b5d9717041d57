// Stand-in for the ad SDK's short-named screen helper (not served): the first commit's display2.ScreenUtils under the names its callers use.
package com.bytedance.sdk.component.adexpress.c;

import android.content.Context;

import com.bytedance.sdk.component.adexpress.display2.ScreenUtils;

public class b_2 {
    public static float a(Context context, float dp) {
        return ScreenUtils.dpToPx(context, dp);
    }

    public static int b(Context context, float px) {
        return ScreenUtils.pxToDp(context, px);
    }

    public static int a(Context context) {
        return ScreenUtils.getScreenWidth(context);
    }

    public static int c(Context context) {
        return ScreenUtils.getScreenHeight(context);
    }
}
