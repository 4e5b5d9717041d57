// Stand-in for myTarget internal DensityUtil (not served): display metrics (y8 under named members) and the screen
// orientation; tagging views does nothing.
package com.my.target;

public class DensityUtil {
    public float density;
    public static com.my.target.DensityUtil from(android.content.Context a0) {
        DensityUtil util = new DensityUtil();
        util.density = a0.getResources().getDisplayMetrics().density;
        return util;
    }
    public int dpToPx(int a0) {
        return Math.round(a0 * density);
    }
    public int dpToPxInt(int a0) {
        return Math.round(a0 * density);
    }
    public static int toPx(int a0, android.content.Context a1) {
        return Math.round(a0 * a1.getResources().getDisplayMetrics().density);
    }
    public static void tagView(com.my.target.PlaceholderImageView a0, String a1) {
    }
    public static void tagView(android.widget.TextView a0, String a1) {
    }
    public int dp(int a0) {
        return Math.round(a0 * density);
    }
    public static void setViewName(android.widget.TextView a0, String a1) {
    }
    public static void setViewName(com.my.target.BorderedTextView a0, String a1) {
    }
    public static void setBackgroundColors(android.widget.FrameLayout a0, int a1, int a2) {
    }
    public static int getDensity() {
        return y8.b();
    }
    public static boolean canLockOrientation(android.app.Activity a0, com.my.target.AdWebView a1) {
        return false;
    }
    public static int dpToPx(int a0, android.content.Context a1) {
        return Math.round(a0 * a1.getResources().getDisplayMetrics().density);
    }
    // the activity's present orientation, as a screen orientation to lock it in
    public static int getScreenOrientation(android.app.Activity a0) {
        return a0.getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE
                ? android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }
}
