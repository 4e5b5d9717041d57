/*
 * Geometry and JSON helpers. Pixel values are converted to density-independent units using a
 * density set at class load, which a(Context) can replace. Screen size comes from the
 * WindowManager, and on older platforms from the children's rectangles. A structural comparison
 * checks fixed numeric keys, a string, a string array and nested children recursively. Writers
 * catch JSONException and log or print it, so callers always get an object back, though it may be
 * partly filled.
 */
package com.iab.omid.library.vungle.d;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.view.WindowManager;

import com.beldetec.vpn.StringDecryptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class b_2 {
    /**
     * The four keys whose numbers c compares.
     */
    private static String[] c = new String[]{StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""), StringDecryptor.decrypt("")};
    /**
     * The system display density at class load. a(Context) replaces it with the context's density.
     */
    static float a = Resources.getSystem().getDisplayMetrics().density;
    /**
     * Null until a(Context) gets a non-null context. While it is null, b reports a zero size on
     * API 17 and above.
     */
    private static WindowManager b = null;

    // Width and height of the screen.
    private static class a_2 {
        final float b;
        final float a;

        /**
         * Width goes to field a and height to field b.
         */
        a_2(float width, float height) {
            this.a = width;
            this.b = height;
        }
    }

    // Converts pixels to density-independent units.
    static float a(int i) {
        // With density 2.0, 300 px becomes 150.0.
        return ((float) i) / a;
    }

    /**
     * Each of the four ints is converted through a(int) and stored as a double. If a put fails,
     * the error is logged and the object is returned holding only the keys written before the
     * failure.
     */
    public static JSONObject a(int i, int i2, int i3, int i4) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecryptor.decrypt(""), (double) a(i));
            json.put(StringDecryptor.decrypt(""), (double) a(i2));
            json.put(StringDecryptor.decrypt(""), (double) a(i3));
            json.put(StringDecryptor.decrypt(""), (double) a(i4));
        } catch (JSONException e) {
            c_2.a(StringDecryptor.decrypt(""), e);
        }
        return json;
    }

    public static void a(Context context) {
        // A null context is ignored, and the earlier density and WindowManager stay in place.
        if (context != null) {
            a = context.getResources().getDisplayMetrics().density;
            b = (WindowManager) context.getSystemService(StringDecryptor.decrypt(""));
        }
    }

    public static void a(JSONObject json) {
        // The width and height from b are written back into the same object that b reads.
        a_2 size = b(json);
        try {
            json.put(StringDecryptor.decrypt(""),
                    (double) size.a);
            json.put(StringDecryptor.decrypt(""),
                    (double) size.b);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void a(JSONObject json,
                         com.iab.omid.library.vungle.walking.a_2.a_3 result) {
        // The ids from result.b() are copied into a new array. Three values from the stats object
        // are stored beside it, and a failure is logged.
        com.iab.omid.library.vungle.b.c_2 stats = result.a();
        JSONArray array = new JSONArray();
        for (String id : result.b()) {
            array.put(id);
        }
        try {
            json.put(StringDecryptor.decrypt(""), array);
            json.put(StringDecryptor.decrypt(""),
                    stats.b());
            json.put(StringDecryptor.decrypt(""),
                    stats.c());
            json.put(StringDecryptor.decrypt(""),
                    stats.d());
        } catch (JSONException e) {
            c_2.a(StringDecryptor.decrypt(""), e);
        }
    }

    public static void a(JSONObject json, String str) {
        try {
            json.put(StringDecryptor.decrypt(""), str);
        } catch (JSONException e) {
            c_2.a(StringDecryptor.decrypt(""), e);
        }
    }

    public static void a(JSONObject json, String str, Object obj) {
        try {
            // The message logged on failure includes the key.
            json.put(str, obj);
        } catch (JSONException e) {
            c_2.a(StringDecryptor.decrypt("") + str
                    + StringDecryptor.decrypt(""), e);
        }
    }

    // Appends the object to an array in the target, creating the array when missing.
    public static void a(JSONObject json, JSONObject child) {
        try {
            // optJSONArray returns null both when the key is missing and when its value is not an
            // array. In the second case, put replaces that value with a new array.
            JSONArray array = json.optJSONArray(StringDecryptor.decrypt(""));
            if (array == null) {
                array = new JSONArray();
                json.put(StringDecryptor.decrypt(""), array);
            }
            array.put(child);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks only null-ness and length, not contents. Callers compare the elements afterwards.
     */
    private static boolean a(JSONArray array, JSONArray other) {
        if (array == null && other == null) {
            return true;
        }
        if (array == null || other == null) {
            return false;
        }
        if (array.length() != other.length()) {
            return false;
        }
        return true;
    }

    // Uses the real display size on API 17+, otherwise the largest extents found in the given array.
    private static a_2 b(JSONObject json) {
        float height;
        float width = 0.0f;
        // On API 17 and above, the real display size is used when the WindowManager is set.
        // Without it, width and height both stay 0.
        if (Build.VERSION.SDK_INT >= 17) {
            if (b != null) {
                Point point = new Point(0, 0);
                b.getDefaultDisplay().getRealSize(point);
                width = a(point.x);
                height = a(point.y);
            } else {
                height = 0.0f;
            }
        } else {
            JSONArray array = json.optJSONArray(StringDecryptor.decrypt(""));
            if (array == null) {
                return new a_2(0.0f, 0.0f);
            }
            int length = array.length();
            height = 0.0f;
            for (int i = 0; i < length; i++) {
                JSONObject entry = array.optJSONObject(i);
                if (entry != null) {
                    // JSONObject.optDouble returns NaN for a missing key, and Math.max returns NaN
                    // when either argument is NaN. So one incomplete child makes that dimension
                    // NaN.
                    double value1 = entry.optDouble(StringDecryptor.decrypt(""));
                    double value2 = entry.optDouble(StringDecryptor.decrypt(""));
                    double value3 = entry.optDouble(StringDecryptor.decrypt(""));
                    double value4 = entry.optDouble(StringDecryptor.decrypt(""));
                    // Each child's extent is its first value plus its third, and its second plus
                    // its fourth. A child with 10 and 100 gives a width of 110, and the largest
                    // extent across children is kept.
                    width = Math.max(width, (float) (value1 + value3));
                    height = Math.max(height, (float) (value2 + value4));
                }
            }
        }
        return new a_2(width, height);
    }

    public static void b(JSONObject json, String str) {
        try {
            json.put(StringDecryptor.decrypt(""), str);
        } catch (JSONException e) {
            c_2.a(StringDecryptor.decrypt(""), e);
        }
    }

    // Compares two objects by selected numbers, a string, a string array and nested objects.
    public static boolean b(JSONObject json, JSONObject other) {
        // Two nulls are equal and one null is unequal. Otherwise all four checks must pass, in
        // order, stopping at the first failure.
        if (json == null && other == null) {
            return true;
        }
        if (json == null || other == null) {
            return false;
        }
        if (c(json, other) && d(json, other) && e(json, other) && f(json, other)) {
            return true;
        }
        return false;
    }

    private static boolean c(JSONObject json, JSONObject other) {
        for (String key : c) {
            // optDouble gives NaN for a missing key, and NaN != NaN is true. So a key missing from
            // both objects makes them unequal.
            if (json.optDouble(key) != other.optDouble(key)) {
                return false;
            }
        }
        return true;
    }

    private static boolean d(JSONObject json, JSONObject other) {
        // A missing string counts as "", so it equals an explicit empty string.
        if (!json.optString(StringDecryptor.decrypt(""), "").equals(other.optString(StringDecryptor.decrypt(""), ""))) {
            return false;
        }
        return true;
    }

    private static boolean e(JSONObject json, JSONObject other) {
        JSONArray array = json.optJSONArray(StringDecryptor.decrypt(""));
        JSONArray otherArray = other.optJSONArray(StringDecryptor.decrypt(""));
        // When both arrays are missing the objects match. Otherwise a rejects a one-sided null or
        // a length difference, so both arrays are non-null in the loop.
        if (array == null && otherArray == null) {
            return true;
        }
        if (!a(array, otherArray)) {
            return false;
        }
        for (int i = 0; i < array.length(); i++) {
            // Elements are compared as strings position by position, so order matters.
            if (!array.optString(i, "").equals(otherArray.optString(i, ""))) {
                return false;
            }
        }
        return true;
    }

    private static boolean f(JSONObject json, JSONObject other) {
        JSONArray array = json.optJSONArray(StringDecryptor.decrypt(""));
        JSONArray otherArray = other.optJSONArray(StringDecryptor.decrypt(""));
        if (array == null && otherArray == null) {
            return true;
        }
        if (!a(array, otherArray)) {
            return false;
        }
        for (int i = 0; i < array.length(); i++) {
            // Each pair of children is compared recursively with b. optJSONObject gives null for a
            // non-object entry, and two such nulls count as equal.
            if (!b(array.optJSONObject(i), otherArray.optJSONObject(i))) {
                return false;
            }
        }
        return true;
    }
}
