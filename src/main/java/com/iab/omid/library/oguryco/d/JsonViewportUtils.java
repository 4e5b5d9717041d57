/*
 * Static helpers for the JSON trees that describe views. They convert pixel rectangles to
 * density-independent units, add viewport, session and version fields, append child objects and
 * compare two trees. init should run first so that density and the WindowManager come from the
 * given context; until then density comes from the system resources, and on API 17 and later the
 * viewport stays 0 by 0. putViewport computes the size from the real display or, on older
 * platforms, from the child array that appendJsonObject builds. isEqual walks the same child array
 * recursively to decide whether two trees match.
 */
package com.iab.omid.library.oguryco.d;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.view.WindowManager;

import com.beldetec.vpn.StringDecryptor;
import com.iab.omid.library.oguryco.b.SessionInfo;
import com.iab.omid.library.oguryco.walking.WalkingRegistry.AdSessionData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonViewportUtils {

    /**
     * Pixels per density-independent unit; pxToDp divides by it, so 300 px at density 2.0 becomes
     * 150.0.
     */
    static float density = Resources.getSystem().getDisplayMetrics().density;
    /**
     * The four keys whose numeric values must match for isEqual to treat two objects as equal.
     */
    private static String[] comparedKeys = {StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt("")};
    private static WindowManager windowManager;

    static float pxToDp(int pxValue) {
        return pxValue / density;
    }

    /**
     * Each JSON write is wrapped so that a JSONException is logged and the object is returned with
     * whatever keys were added before the failure.
     */
    public static JSONObject rectToJson(int x, int y, int width, int height) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecryptor.decrypt(""), pxToDp(x));
            jsonObject.put(StringDecryptor.decrypt(""), pxToDp(y));
            jsonObject.put(StringDecryptor.decrypt(""), pxToDp(width));
            jsonObject.put(StringDecryptor.decrypt(""), pxToDp(height));
        } catch (JSONException e) {
            DebugLog.logError(StringDecryptor.decrypt(""), e);
        }
        return jsonObject;
    }

    public static void init(Context context) {
        if (context != null) {
            density = context.getResources().getDisplayMetrics().density;
            windowManager = (WindowManager) context.getSystemService(StringDecryptor.decrypt(""));
        }
    }

    /**
     * Width and height are written into the same object whose child array may have been used to
     * compute them.
     */
    public static void putViewport(JSONObject jsonObject) {
        Size size = computeViewport(jsonObject);
        try {
            jsonObject.put(StringDecryptor.decrypt(""), size.width);
            jsonObject.put(StringDecryptor.decrypt(""), size.height);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void putAdSessionInfo(JSONObject jsonObject, AdSessionData adSessionData) {
        SessionInfo sessionInfo = adSessionData.getInfo();
        JSONArray jsonArray = new JSONArray();
        // Ids are copied into a fresh array in iteration order; an empty id collection gives an
        // empty array.
        for (String id : adSessionData.getIds()) {
            jsonArray.put(id);
        }
        try {
            jsonObject.put(StringDecryptor.decrypt(""), jsonArray);
            jsonObject.put(StringDecryptor.decrypt(""), sessionInfo.getFirstAttribute());
            jsonObject.put(StringDecryptor.decrypt(""), sessionInfo.getSecondAttribute());
            jsonObject.put(StringDecryptor.decrypt(""), sessionInfo.getThirdAttribute());
        } catch (JSONException e) {
            DebugLog.logError(StringDecryptor.decrypt(""), e);
        }
    }

    public static void putValue(JSONObject jsonObject, String version) {
        try {
            jsonObject.put(StringDecryptor.decrypt(""), version);
        } catch (JSONException e) {
            DebugLog.logError(StringDecryptor.decrypt(""), e);
        }
    }

    public static void putKeyValue(JSONObject jsonObject, String key, Object value) {
        try {
            jsonObject.put(key, value);
        } catch (JSONException e) {
            DebugLog.logError(StringDecryptor.decrypt("") + key + StringDecryptor.decrypt(""), e);
        }
    }

    public static void appendJsonObject(JSONObject jsonObject, JSONObject additionalData) {
        try {
            // The child array is created lazily on the first append, so objects without children
            // carry no such key.
            JSONArray jsonArray = jsonObject.optJSONArray(StringDecryptor.decrypt(""));
            if (jsonArray == null) {
                jsonArray = new JSONArray();
                jsonObject.put(StringDecryptor.decrypt(""), jsonArray);
            }
            jsonArray.put(additionalData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Two nulls count as the same length; one null and one array do not.
     */
    private static boolean hasSameLength(JSONArray first, JSONArray second) {
        if (first == null && second == null) {
            return true;
        } else {
            return first != null && second != null && first.length() == second.length();
        }
    }

    private static Size computeViewport(JSONObject jsonObject) {
        float width = 0;
        float height = 0;
        // From API 17 the full physical display size is used; without a WindowManager from init
        // the result stays 0 by 0.
        if (Build.VERSION.SDK_INT >= 17) {
            if (windowManager != null) {
                Point point = new Point(0, 0);
                windowManager.getDefaultDisplay().getRealSize(point);
                width = pxToDp(point.x);
                height = pxToDp(point.y);
            }
        } else {
            JSONArray children = jsonObject.optJSONArray(StringDecryptor.decrypt(""));
            if (children != null) {
                int count = children.length();
                int index = 0;
                while (index < count) {
                    JSONObject child = children.optJSONObject(index);
                    if (child != null) {
                        double firstValue = child.optDouble(StringDecryptor.decrypt(""));
                        double secondValue = child.optDouble(StringDecryptor.decrypt(""));
                        double thirdValue = child.optDouble(StringDecryptor.decrypt(""));
                        double fourthValue = child.optDouble(StringDecryptor.decrypt(""));
                        // The extent is the largest first-plus-third and second-plus-fourth sum
                        // over all children; a single child with values 10, 20, 100 and 50 gives
                        // 110 by 70.
                        width = Math.max(width, (float) (firstValue + thirdValue));
                        height = Math.max(height, (float) (secondValue + fourthValue));
                    }
                    ++index;
                }
            }
        }
        return new Size(width, height);
    }

    public static void putString(JSONObject jsonObject, String value) {
        try {
            jsonObject.put(StringDecryptor.decrypt(""), value);
        } catch (JSONException e) {
            DebugLog.logError(StringDecryptor.decrypt(""), e);
        }

    }

    public static boolean isEqual(JSONObject first, JSONObject second) {
        if (first == null && second == null) {
            return true;
        } else {
            // Checks run in this order and stop at the first mismatch; nested children are
            // compared by calling back into isEqual.
            return first != null && second != null && hasSameNumbers(first, second) && hasSameStrings(first, second) && hasSameArrays(first, second) && hasSameObjects(first, second);
        }
    }

    private static boolean hasSameNumbers(JSONObject first, JSONObject second) {
        String[] keys = comparedKeys;
        for (String key : keys) {
            // optDouble yields NaN for a missing or non-numeric value, and NaN never equals NaN,
            // so a key absent from both objects makes them unequal.
            if (first.optDouble(key) != second.optDouble(key)) {
                return false;
            }
        }

        return true;
    }

    private static boolean hasSameStrings(JSONObject first, JSONObject second) {
        // A missing value counts as the empty string, so an absent value and an empty one match.
        return first.optString(StringDecryptor.decrypt(""), "").equals(second.optString(StringDecryptor.decrypt(""), ""));
    }

    private static boolean hasSameArrays(JSONObject first, JSONObject second) {
        JSONArray firstArray = first.optJSONArray(StringDecryptor.decrypt(""));
        JSONArray secondArray = second.optJSONArray(StringDecryptor.decrypt(""));
        if (firstArray == null && secondArray == null) {
            return true;
        } else if (!hasSameLength(firstArray, secondArray)) {
            return false;
        } else {
            int index = 0;

            for (int length = firstArray.length(); index < length; ++index) {
                // Elements are compared in order by their string form, so the same strings in a
                // different order do not match.
                if (!firstArray.optString(index, "").equals(secondArray.optString(index, ""))) {
                    return false;
                }
            }

            return true;
        }
    }

    private static boolean hasSameObjects(JSONObject first, JSONObject second) {
        JSONArray firstArray = first.optJSONArray(StringDecryptor.decrypt(""));
        JSONArray secondArray = second.optJSONArray(StringDecryptor.decrypt(""));
        if (firstArray == null && secondArray == null) {
            return true;
        } else if (!hasSameLength(firstArray, secondArray)) {
            return false;
        } else {
            int index = 0;

            for (int length = firstArray.length(); index < length; ++index) {
                // Children are matched by position, so the same children in a different order are
                // unequal; a non-object element reads as null and matches only another non-object.
                if (!isEqual(firstArray.optJSONObject(index), secondArray.optJSONObject(index))) {
                    return false;
                }
            }

            return true;
        }
    }

    static class Size {
        final float width;

        final float height;

        Size(float width, float height) {
            this.width = width;
            this.height = height;
        }
    }
}
