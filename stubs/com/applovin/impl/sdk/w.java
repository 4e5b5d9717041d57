// Stand-in for AppLovin SDK internal logger w (not served): writes lines to android.util.Log.
package com.applovin.impl.sdk;

import android.util.Log;

public class w {
    private static volatile boolean verbose = false;

    public static boolean a() {
        return verbose;
    }

    public static void a(boolean enabled) {
        verbose = enabled;
    }

    public void a(String tag, String message) {
        Log.d(tag, message);
    }

    public void a(String tag, String message, Throwable th) {
        Log.w(tag, message, th);
    }

    public void b(String tag, String message) {
        Log.w(tag, message);
    }

    public void b(String tag, String message, Throwable th) {
        Log.e(tag, message, th);
    }

    public static void c(String tag, String message) {
        Log.w(tag, message);
    }

    public static void c(String tag, String message, Throwable th) {
        Log.w(tag, message, th);
    }

    public void d(String tag, String message) {
        Log.i(tag, message);
    }

    public void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void f(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.e(tag, message);
    }
}
