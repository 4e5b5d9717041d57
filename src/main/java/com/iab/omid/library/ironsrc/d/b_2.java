/*
 * Converts pixel geometry to density-independent units and reads and writes the JSON describing
 * views: rectangles, the viewport, tracked-view details and child arrays. Density and the
 * WindowManager sit in static fields seeded from system resources and replaced by a(Context),
 * which must run first for viewport reads to see the real display. b(JSONObject, JSONObject)
 * compares two view trees by fixed numeric keys, one string key, a string array and, recursively,
 * the child array. JSON errors are logged through c_2 or printed instead of thrown.
 */
package com.iab.omid.library.ironsrc.d;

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
     * Density used by every pixel conversion; starts from the system resources and is replaced by
     * the context's density once a(Context) runs.
     */
    static float a;

    static {
        a = Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Divides by the density, so 300 px at density 2.0 gives 150.0.
     */
    static float a(int pxValue) {
        return pxValue / a;
    }

    /**
     * On a JSONException the error is logged and the partly filled object is still returned.
     */
    public static JSONObject a(int x, int y, int width, int height) {
        JSONObject rectJson = new JSONObject();
        try {
            rectJson.put(StringDecryptor.decrypt(""), a(x));
            rectJson.put(StringDecryptor.decrypt(""), a(y));
            rectJson.put(StringDecryptor.decrypt(""), a(width));
            rectJson.put(StringDecryptor.decrypt(""), a(height));

        } catch (JSONException e) {
            c_2.a(StringDecryptor.decrypt(""), e);
        }
        return rectJson;
    }

    /**
     * While null, viewport reads on API 17 and above report 0 by 0.
     */
    private static WindowManager b;

    public static void a(Context context) {
        // A null context changes nothing, keeping the system density and a null WindowManager.
        if (context != null) {
            a = context.getResources().getDisplayMetrics().density;
            b = (WindowManager) context.getSystemService(StringDecryptor.decrypt(""));
        }
    }

    /**
     * Keys of the four numeric values that c() requires to match.
     */
    private static String[] c = {StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt("")};

    /**
     * On API levels below 17 the size comes from the child array, so that array must already be in
     * json.
     */
    public static void a(JSONObject json) {
        a_2 viewportSize = b(json);
        try {
            json.put(StringDecryptor.decrypt(""), viewportSize.a);
            json.put(StringDecryptor.decrypt(""), viewportSize.b);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the tracked view's string list into a new array and stores it with three values from
     * trackedView.a(); after a JSONException, keys written before it stay in json.
     */
    public static void a(JSONObject json, com.iab.omid.library.ironsrc.walking.a_2.a_3 trackedView) {
        com.iab.omid.library.ironsrc.b.c_2 info = trackedView.a();
        JSONArray entries = new JSONArray();

        for (String s : trackedView.b()) {
            entries.put(s);
        }

        try {
            json.put(StringDecryptor.decrypt(""), entries);
            json.put(StringDecryptor.decrypt(""), info.b());
            json.put(StringDecryptor.decrypt(""), info.c());
            json.put(StringDecryptor.decrypt(""), info.d());
        } catch (JSONException e) {
            c_2.a(StringDecryptor.decrypt(""), e);
        }
    }

    public static void a(JSONObject json, String value) {
        try {
            json.put(StringDecryptor.decrypt(""), value);
        } catch (JSONException e) {
            c_2.a(StringDecryptor.decrypt(""), e);
        }
    }

    public static void a(JSONObject jsonObject, String name, Object value) {
        try {
            jsonObject.put(name, value);
        } catch (JSONException e) {
            c_2.a(StringDecryptor.decrypt("") + name + StringDecryptor.decrypt(""), e);
        }
    }

    /**
     * Get existing or create JSONArray for adding JSONObject instances.
     *
     * @param parent JSONObject to get array from
     * @param child  JSONObject to add to the array
     */
    public static void a(JSONObject parent, JSONObject child) {
        try {
            // optJSONArray gives null for an absent key or a non-array value, and in both cases a
            // new array replaces it.
            JSONArray array = parent.optJSONArray(StringDecryptor.decrypt(""));
            if (array == null) {
                array = new JSONArray();
                parent.put(StringDecryptor.decrypt(""), array);
            }
            array.put(child);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only checks that both arrays are null or both present with equal length; the callers compare
     * the elements.
     */
    private static boolean a(JSONArray jsonArrayOne, JSONArray jsonArrayTwo) {
        boolean result = false;
        if (jsonArrayOne == null && jsonArrayTwo == null) {
            result = true;
        } else if (jsonArrayOne != null && jsonArrayTwo != null) {
            result = jsonArrayOne.length() == jsonArrayTwo.length();
        }

        return result;
    }

    /**
     * API 17 and above use the real display size in dp; older levels use the largest right and
     * bottom edges of the children. For children (10, 20, 100, 50) and (0, 0, 80, 120) as x, y,
     * width, height this gives width max(110, 80) = 110 and height max(70, 120) = 120.
     */
    private static a_2 b(JSONObject json) {
        float width = 0;
        float height = 0;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (b != null) {
                Point size = new Point(0, 0);
                b.getDefaultDisplay().getRealSize(size);
                width = a(size.x);
                height = a(size.y);
            }
        } else {
            // Without the real display size, use the extent of the listed child rectangles.
            JSONArray items = json.optJSONArray(StringDecryptor.decrypt(""));
            if (items != null) {
                for (int i = 0, l = items.length(); i < l; ++i) {
                    JSONObject item = items.optJSONObject(i);
                    if (item != null) {
                        double itemX = item.optDouble(StringDecryptor.decrypt(""));
                        double itemY = item.optDouble(StringDecryptor.decrypt(""));
                        double itemWidth = item.optDouble(StringDecryptor.decrypt(""));
                        double itemHeight = item.optDouble(StringDecryptor.decrypt(""));
                        width = Math.max(width, (float) (itemX + itemWidth));
                        height = Math.max(height, (float) (itemY + itemHeight));
                    }
                }
            }
        }
        return new a_2(width, height);
    }

    public static void b(JSONObject json, String value) {
        try {
            json.put(StringDecryptor.decrypt(""), value);
        } catch (JSONException e) {
            c_2.a(StringDecryptor.decrypt(""), e);
        }
    }

    /**
     * Compare JSONObjects for semantic equality.
     *
     * @param jsonOne first object to compare
     * @param jsonTwo second object to compare
     * @return true if both objects are null or semantically equal
     */
    public static boolean b(JSONObject jsonOne, JSONObject jsonTwo) {
        // The four checks stop at the first mismatch, with the recursive child comparison last;
        // one null and one non-null object are unequal.
        boolean result = false;
        if (jsonOne == null && jsonTwo == null) {
            result = true;
        } else if (jsonOne != null && jsonTwo != null) {
            result = c(jsonOne, jsonTwo)
                    && d(jsonOne, jsonTwo)
                    && e(jsonOne, jsonTwo)
                    && f(jsonOne, jsonTwo);
        }

        return result;
    }

    /**
     * Compares each key from c by exact double equality and stops at the first difference.
     */
    private static boolean c(JSONObject jsonOne, JSONObject jsonTwo) {
        boolean result = true;

        for (String key : c) {
            double valueOne = jsonOne.optDouble(key);
            double valueTwo = jsonTwo.optDouble(key);
            if (valueOne != valueTwo) {
                result = false;
                break;
            }
        }

        return result;
    }

    /**
     * Absent keys read as the empty string, so a missing value equals an empty one.
     */
    private static boolean d(JSONObject jsonOne, JSONObject jsonTwo) {
        String valueOne = jsonOne.optString(StringDecryptor.decrypt(""), "");
        String valueTwo = jsonTwo.optString(StringDecryptor.decrypt(""), "");
        return valueOne.equals(valueTwo);
    }

    /**
     * Arrays absent from both objects are equal; otherwise both must exist with equal length and
     * equal strings at each index, missing entries reading as empty.
     */
    private static boolean e(JSONObject jsonOne, JSONObject jsonTwo) {
        boolean result = true;

        JSONArray valueOne = jsonOne.optJSONArray(StringDecryptor.decrypt(""));
        JSONArray valueTwo = jsonTwo.optJSONArray(StringDecryptor.decrypt(""));
        if (valueOne == null && valueTwo == null) {
            result = true;
        } else if (!a(valueOne, valueTwo)) {
            result = false;
        } else {
            for (int i = 0, l = valueOne.length(); i < l; ++i) {
                String stringOne = valueOne.optString(i, "");
                String stringTwo = valueTwo.optString(i, "");
                if (!stringOne.equals(stringTwo)) {
                    result = false;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Children are compared pairwise by index through b(JSONObject, JSONObject), so the check
     * descends the whole tree; an index holding a non-object in both arrays reads as null twice
     * and counts as equal.
     */
    private static boolean f(JSONObject jsonOne, JSONObject jsonTwo) {
        boolean result = true;

        JSONArray nestedValueOne = jsonOne.optJSONArray(StringDecryptor.decrypt(""));
        JSONArray nestedValueTwo = jsonTwo.optJSONArray(StringDecryptor.decrypt(""));
        if (nestedValueOne == null && nestedValueTwo == null) {
            result = true;
        } else if (!a(nestedValueOne, nestedValueTwo)) {
            result = false;
        } else {
            for (int i = 0, l = nestedValueOne.length(); i < l; ++i) {
                JSONObject nestedObjectOne = nestedValueOne.optJSONObject(i);
                JSONObject nestedObjectTwo = nestedValueTwo.optJSONObject(i);
                if (!b(nestedObjectOne, nestedObjectTwo)) {
                    result = false;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Width and height returned by b(JSONObject), already in density-independent units.
     */
    static class a_2 {
        final float a;
        final float b;

        a_2(float width, float height) {
            this.a = width;
            this.b = height;
        }
    }
}
