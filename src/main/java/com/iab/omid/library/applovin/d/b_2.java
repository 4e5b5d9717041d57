/*
 * JSON helpers for view geometry and tree comparison. Pixel values are turned into dp using the
 * density a, which comes from the system resources until a(Context) replaces it and caches a
 * WindowManager for viewport sizing. The writers put bounds, flags, ids and viewport size into
 * JSONObjects. b(JSONObject, JSONObject) compares two trees by checking numeric keys, a string, a
 * boolean, a string array and, recursively, a child array. JSONException from put is caught and
 * logged or printed, never rethrown.
 */
package com.iab.omid.library.applovin.d;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.beldetec.vpn.StringDecryptor;

public class b_2 {
    /**
     * Shared by every px-to-dp conversion. It is overwritten by a(Context), so values written
     * before and after that call may use different densities.
     */
    static float a = Resources.getSystem().getDisplayMetrics().density;
    /**
     * Stays null until a(Context) runs with a non-null context. Until then the API 17+ viewport
     * size is 0×0.
     */
    private static WindowManager b;

    /**
     * The four keys that c() compares numerically.
     */
    private static String[] c = {
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt("")
    };

    /**
     * Divides by the current density. For example, 1080 px at density 2.75 gives about 392.7 dp.
     */
    static float a(int pixels) {
        return ((float) pixels) / a;
    }

    public static JSONObject a(int width, int height, int x, int y) {
        JSONObject locationJson = new JSONObject();
        try {
            locationJson.put(StringDecryptor.decrypt(""), a(width));
            locationJson.put(StringDecryptor.decrypt(""), a(height));
            locationJson.put(StringDecryptor.decrypt(""), a(x));
            locationJson.put(StringDecryptor.decrypt(""), a(y));
        } catch (JSONException e) {
            c_2.a(StringDecryptor.decrypt(""),e);
        }

        return locationJson;
    }


    public static void a(JSONObject jsonObject, Boolean booleanValue) {
        try {
            jsonObject.put(StringDecryptor.decrypt(""), booleanValue);
        } catch (JSONException e) {
            c_2.a(StringDecryptor.decrypt(""),e);
        }
    }

    public static void a(JSONObject jsonObject, String stringValue) {
        try {
            jsonObject.put(StringDecryptor.decrypt(""), stringValue);
        } catch (JSONException e) {
            c_2.a(StringDecryptor.decrypt(""),e);
        }
    }


    /**
     * Creates the array under the key on first use and attaches it to toJson before appending, so
     * the put that follows is visible through toJson. Repeated objects are appended again and are
     * not deduplicated.
     */
    public static void a(JSONObject toJson, JSONObject fromJson) {
        try {
            JSONArray objectList = toJson.optJSONArray(StringDecryptor.decrypt(""));
            if (objectList == null) {
                objectList = new JSONArray();
                toJson.put(StringDecryptor.decrypt(""), objectList);
            }
            objectList.put(fromJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void a(Context context) {
        // A null context leaves both the density and the WindowManager unchanged.
        if (context != null) {
            Resources resources = context.getResources();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            a = displayMetrics.density;
            b = (WindowManager) context.getSystemService(StringDecryptor.decrypt(""));
        }
    }

    public static void a(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (NullPointerException | JSONException e) {
            String msg = StringDecryptor.decrypt("") + key + StringDecryptor.decrypt("");
            c_2.a(msg,e);
        }
    }

    // Screen size in dp; before API 17 it is estimated from the extents of the child rects.
    static private a_2 b(JSONObject topOfStackRect) {
        // Both values start at 0, so with no WindowManager on API 17+, or with no child array
        // before it, the viewport is reported as 0×0.
        float widthDp = 0.0f;
        float heightDp = 0.0f;

        if (Build.VERSION.SDK_INT >= 17) {
            if(b!=null){
                Point screenSize = new Point(0,0);
                // getRealSize gives the full display size in pixels, which is then converted to
                // dp.
                b.getDefaultDisplay().getRealSize(screenSize);
                widthDp = a(screenSize.x);
                heightDp = a(screenSize.y);
            }
        } else {
            // Before API 17 the size is the furthest right and bottom edge of any child. For
            // example, children at x=0, w=320 and x=100, w=300 give a width of 400. The child
            // values are used as stored, without density conversion. A missing key makes optDouble
            // return NaN, and Math.max then carries NaN into the result.
            JSONArray rects = topOfStackRect.optJSONArray(StringDecryptor.decrypt(""));
            if (rects != null) {
                int rectCount = rects.length();
                for (int i = 0; i < rectCount; ++i) {
                    JSONObject rectJson = rects.optJSONObject(i);
                    if (rectJson != null) {
                        double x = rectJson.optDouble(StringDecryptor.decrypt(""));
                        double y = rectJson.optDouble(StringDecryptor.decrypt(""));
                        double width = rectJson.optDouble(StringDecryptor.decrypt(""));
                        double height = rectJson.optDouble(StringDecryptor.decrypt(""));

                        widthDp = Math.max(widthDp, (float) (x + width));
                        heightDp = Math.max(heightDp, (float) (y + height));
                    }
                }
            }
        }

        return new a_2(widthDp, heightDp);
    }

    /**
     * Writes the computed size into the same object it was measured from. A NaN size makes put
     * throw JSONException, which is printed and ends the writes.
     */
    public static void a(JSONObject topOfStackRect) {
        a_2 viewportSizeDp = b(topOfStackRect);
        try {
            topOfStackRect.put(StringDecryptor.decrypt(""), viewportSizeDp.a);
            topOfStackRect.put(StringDecryptor.decrypt(""), viewportSizeDp.b);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void a(JSONObject walkingDataJson, com.iab.omid.library.applovin.walking.a_2.a_3 walkingData) {
        com.iab.omid.library.applovin.b.c_2 view = walkingData.a();
        JSONArray ids = new JSONArray();
        // Ids are copied in the iteration order of walkingData.b().
        for(String element : walkingData.b()) {
            ids.put(element);
        }
        try {
            walkingDataJson.put(StringDecryptor.decrypt(""), ids);
            walkingDataJson.put(StringDecryptor.decrypt(""), view.b());
            walkingDataJson.put(StringDecryptor.decrypt(""), view.c());
            walkingDataJson.put(StringDecryptor.decrypt(""), view.d());

        } catch (JSONException e) {
            c_2.a(StringDecryptor.decrypt(""),e);
        }
    }

    public static boolean b(JSONObject first, JSONObject second) {
        // Two nulls count as equal and a single null as unequal. The checks then short-circuit in
        // a fixed order: numbers, string, boolean, string array, child array.
        if (first == null && second == null)
            return true;

        if (first == null || second == null)
            return false;

        return c(first, second)
                && e(first, second)
                && d(first, second)
                && f(first, second)
                && g(first, second);
    }

    private static boolean c(JSONObject leftJson, JSONObject rightJson) {
        for (String key : c) {
            // optDouble returns NaN for a missing key, and NaN != NaN, so a key missing from both
            // objects makes them unequal.
            if (leftJson.optDouble(key) != rightJson.optDouble(key)) {
                return false;
            }
        }
        return true;
    }

    private static boolean d(JSONObject leftJson, JSONObject rightJson) {
        // A missing key reads as false, so missing and explicit false compare equal.
        Boolean leftBoolean = leftJson.optBoolean(StringDecryptor.decrypt(""));
        Boolean rightBoolean = rightJson.optBoolean(StringDecryptor.decrypt(""));

        return leftBoolean.equals(rightBoolean);
    }

    private static boolean e(JSONObject leftJson, JSONObject rightJson) {
        // A missing key reads as "", so missing and empty compare equal.
        String leftString = leftJson.optString(StringDecryptor.decrypt(""), "");
        String rightString = rightJson.optString(StringDecryptor.decrypt(""), "");

        return leftString.equals(rightString);
    }


    private static boolean f(JSONObject leftJson, JSONObject rightJson) {
        JSONArray leftArray = leftJson.optJSONArray(StringDecryptor.decrypt(""));
        JSONArray rightArray = rightJson.optJSONArray(StringDecryptor.decrypt(""));

        if (leftArray == null && rightArray == null)
            return true;

        // Past this point both arrays are non-null and the same length, so indexing rightArray is
        // in range. The comparison is order-sensitive.
        if (!a(leftArray, rightArray)) {
            return false;
        }

        for (int i = 0; i < leftArray.length(); i++) {
            String leftString = leftArray.optString(i, "");
            String rightString = rightArray.optString(i, "");

            if (!leftString.equals(rightString)) {
                return false;
            }
        }

        return true;
    }

    private static boolean g(JSONObject leftJson, JSONObject rightJson) {
        JSONArray leftArray = leftJson.optJSONArray(StringDecryptor.decrypt(""));
        JSONArray rightArray = rightJson.optJSONArray(StringDecryptor.decrypt(""));

        if (leftArray == null && rightArray == null)
            return true;

        if (!a(leftArray, rightArray)) {
            return false;
        }

        for (int i = 0; i < leftArray.length(); i++) {
            JSONObject leftArrayObject = leftArray.optJSONObject(i);
            JSONObject rightArrayObject = rightArray.optJSONObject(i);

            // Recurses through b, so nested children are compared at every depth. A non-object
            // element reads as null, and two nulls count as equal.
            if(!b(leftArrayObject,rightArrayObject)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Checks only null-ness and length. Comparing the contents is left to the callers.
     */
    private static boolean a(JSONArray leftArray, JSONArray rightArray) {
        if (leftArray == null && rightArray == null)
            return true;

        if (leftArray == null || rightArray == null)
            return false;

        if (leftArray.length() != rightArray.length()) {
            return false;
        }

        return true;
    }

    public static void b(JSONObject json, String value){
        try {
            json.put(StringDecryptor.decrypt(""),value);
        } catch (JSONException e) {
            c_2.a(StringDecryptor.decrypt(""),e);
        }
    }

    /**
     * An immutable width and height pair, in dp, returned by the viewport computation.
     */
    private static class a_2 {

        final float a;
        final float b;

        a_2(float width, float height) {
            this.a = width;
            this.b = height;
        }
    }
}
