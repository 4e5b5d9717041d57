// Stand-in for myTarget internal logger e0 (not served): writes the line to android.util.Log.
package com.my.target;

import android.util.Log;

public class e0 {
    public static void a(String message) {
        Log.d("MyTarget", String.valueOf(message));
    }

    public static void b(String message) {
        Log.e("MyTarget", String.valueOf(message));
    }

    public static void c(String message) {
        Log.i("MyTarget", String.valueOf(message));
    }
}
