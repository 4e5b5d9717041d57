// Stand-in for myTarget internal y8 (not served): display metrics (density, dpi, dp to px) and new view ids; tagging
// views for tests does nothing.
package com.my.target;

import android.util.DisplayMetrics;

public class y8 {
    public float density;
    public static void b(com.my.target.g6 a0, String a1) {
    }
    public static com.my.target.y8 c(android.content.Context a0) {
        y8 util = new y8();
        util.density = a0.getResources().getDisplayMetrics().density;
        return util;
    }
    public static int a(int a0, android.content.Context a1) {
        return Math.round(a0 * a1.getResources().getDisplayMetrics().density);
    }
    // a new view id
    public static int c() {
        return android.view.View.generateViewId();
    }
    public static void b(com.my.target.x6 a0, String a1) {
    }
    public static void b(com.my.target.w6 a0, String a1) {
    }
    public static void b(android.widget.Button a0, String a1) {
    }
    public static void b(com.my.target.b6 a0, String a1) {
    }
    public int b(int a0) {
        return Math.round(a0 * density);
    }
    public static void b(android.widget.TextView a0, String a1) {
    }
    public static void b(com.my.target.common.views.StarsRatingView a0, String a1) {
    }
    public static void a(com.my.target.w6 a0, int a1, int a2) {
    }
    public static void b(com.my.target.p6 a0, String a1) {
    }
    // the screen's density in dpi
    public static int b() {
        return android.content.res.Resources.getSystem().getDisplayMetrics().densityDpi;
    }
    public static boolean d() {
        return false;
    }
    public static float a() {
        return android.content.res.Resources.getSystem().getDisplayMetrics().density;
    }
    public static DisplayMetrics a(android.content.Context a0) {
        return a0.getResources().getDisplayMetrics();
    }
    public static android.graphics.Point b(android.content.Context a0) {
        DisplayMetrics metrics = a0.getResources().getDisplayMetrics();
        return new android.graphics.Point(metrics.widthPixels, metrics.heightPixels);
    }
    public static void b(android.widget.Button a0, int a1, int a2, int a3) {
    }
}
