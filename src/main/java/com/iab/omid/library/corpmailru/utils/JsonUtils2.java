/*
 * Builds and compares the JSON objects that describe views and sessions. Pixel values become
 * density-independent units through the shared static density, which updateDisplay refreshes from
 * a Context. updateDisplay also stores the WindowManager that getViewportSize needs on API 17 and
 * later. Most writers log a failed put and stop, which leaves a partly filled object. jsonEquals
 * compares two view trees field by field and recurses into their child arrays.
 */
package com.iab.omid.library.corpmailru.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.view.WindowManager;

import com.beldetec.vpn.StringDecryptor;
import com.iab.omid.library.corpmailru.model.ViewContext;
import com.iab.omid.library.corpmailru.walking.SessionCache;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils2 {

    /**
     * Plain width/height pair that getViewportSize returns in dp.
     */
    public static class Size {
        public final float width;
        public final float height;

        public Size(float width, float height) {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * Stays null until updateDisplay is called with a non-null Context; while null,
     * getViewportSize reports 0 by 0 on newer devices.
     */
    private static WindowManager windowManager;

    /**
     * The fixed keys that numericFieldsEqual compares as doubles.
     */
    private static String[] numericKeys = {StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt("")};

    /**
     * Starts from the system display metrics, so conversions work before updateDisplay is called.
     */
    public static float density = Resources.getSystem().getDisplayMetrics().density;

    /**
     * Divides by the current density. For example, 300 px at density 2.0 gives 150 dp.
     */
    public static float pxToDp(int value)
    {
        return value / density;
    }

    // Stops filling the object at the first failed put.
    public static JSONObject createBoundsJson(int x, int y, int width, int height)
    {
        JSONObject rect = new JSONObject();

        try {
            // JSONObject.put rejects NaN and infinite doubles, which a density of 0 would produce,
            // so this is where a failure can occur.
            rect.put(StringDecryptor.decrypt(""), pxToDp(x));
        } catch (JSONException e) {
            DebugLog.logError(StringDecryptor.decrypt(""), e);
            return rect;
        }

        try {
            rect.put(StringDecryptor.decrypt(""), pxToDp(y));
        } catch (JSONException e) {
            DebugLog.logError(StringDecryptor.decrypt(""), e);
            return rect;
        }

        try {
            rect.put(StringDecryptor.decrypt(""), pxToDp(width));
        } catch (JSONException e) {
            DebugLog.logError(StringDecryptor.decrypt(""), e);
            return rect;
        }

        try {
            rect.put(StringDecryptor.decrypt(""), pxToDp(height));
        } catch (JSONException e) {
            DebugLog.logError(StringDecryptor.decrypt(""), e);
        }

        return rect;
    }

    /**
     * A null Context is ignored, and the previous density and window manager stay in effect.
     */
    public static void updateDisplay(Context context)
    {
        if (context != null) {
            density = context.getResources().getDisplayMetrics().density;
            windowManager = (WindowManager) context.getSystemService(StringDecryptor.decrypt(""));
        }
    }

    /**
     * Writes the viewport width and then the height. If the width put fails, the height is not
     * written.
     */
    public static void putViewportSize(JSONObject sessionData) {
        Size viewport = getViewportSize(sessionData);

        try {
            sessionData.put(StringDecryptor.decrypt(""), viewport.width);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        try {
            sessionData.put(StringDecryptor.decrypt(""), viewport.height);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the session's id list first, then the context id, name and description. Each later
     * field is skipped once an earlier put fails.
     */
    public static void putSessionData(JSONObject data, SessionCache.Entry currentSession) {

        ViewContext context = currentSession.getContext();

        JSONArray stateList = new JSONArray();

        // Copies the ids one by one into a new JSONArray in iteration order.
        for (String state : currentSession.getIds()) {
            stateList.put(state);
        }

        try {
            data.put(StringDecryptor.decrypt(""), stateList);
        } catch (JSONException e) {
            DebugLog.logError(StringDecryptor.decrypt(""), e);
            return;
        }

        try {
            data.put(StringDecryptor.decrypt(""), context.getId());
        } catch (JSONException e) {
            DebugLog.logError(StringDecryptor.decrypt(""), e);
            return;
        }

        try {
            data.put(StringDecryptor.decrypt(""), context.getName());
        } catch (JSONException e) {
            DebugLog.logError(StringDecryptor.decrypt(""), e);
            return;
        }

        try {
            data.put(StringDecryptor.decrypt(""), context.getDescription());
        } catch (JSONException e) {
            DebugLog.logError(StringDecryptor.decrypt(""), e);
        }
    }
    /**
     * Stores the given value under one fixed key, replacing any earlier value there.
     */
    public static void putString(JSONObject data, String omidJsLibraryVersion) {
        try {
            data.put(StringDecryptor.decrypt(""), omidJsLibraryVersion);
        } catch (JSONException e) {
            DebugLog.logError(StringDecryptor.decrypt(""), e);
        }
    }

    /**
     * The failure log message embeds the key, so the failing field can be identified.
     */
    public static void putKeyValue(JSONObject data, String key, Object value) {
        try {
            data.put(key, value);
        } catch (JSONException e) {
            DebugLog.logError(StringDecryptor.decrypt("") + key + StringDecryptor.decrypt(""), e);
        }
    }

    /**
     * Creates and attaches an empty array on the first call, so later calls append to the same
     * array. A value under that key that is not an array is replaced.
     */
    public static void appendToArray(JSONObject data, JSONObject toAppend) {
        try {
            JSONArray view = data.optJSONArray(StringDecryptor.decrypt(""));

            if (view == null) {
                view = new JSONArray();
                data.put(StringDecryptor.decrypt(""), view);
            }

            view.put(toAppend);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Two missing arrays count as equal. One missing array never matches a present one.
     */
    private static boolean hasSameLength(JSONArray left, JSONArray right) {
        if (left == null && right == null)
            return true;

        if (left == null || right == null)
            return false;

        return left.length() == right.length();
    }

    /**
     * On API 17 and later, the real display size is read from the stored window manager. Older
     * devices fall back to the child-view extents.
     */
    private static Size getViewportSize(JSONObject rootView) {
        float width = 0;
        float height = 0;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (windowManager != null) {
                Point size = new Point(0, 0);
                windowManager.getDefaultDisplay().getRealSize(size);

                width = pxToDp(size.x);
                height = pxToDp(size.y);
            }
        } else {
            // Older devices: derive the size from the outermost extents of the child views.
            JSONArray views = rootView.optJSONArray(StringDecryptor.decrypt(""));
            if (views != null) {
                for (int i = 0, count = views.length(); i < count; i++) {
                    JSONObject view = views.optJSONObject(i);
                    if (view != null) {
                        double left = view.optDouble(StringDecryptor.decrypt(""));
                        double top = view.optDouble(StringDecryptor.decrypt(""));
                        double viewWidth = view.optDouble(StringDecryptor.decrypt(""));
                        double viewHeight = view.optDouble(StringDecryptor.decrypt(""));

                        // Each child's right and bottom edges are compared with the running
                        // maximum. For example, children at left 0 width 100 and left 50 width 80
                        // give a width of 130.
                        width = Math.max(width, (float) (left + viewWidth));
                        height = Math.max(height, (float) (top + viewHeight));
                    }
                }
            }
        }

        return new Size(width, height);
    }
    /**
     * Despite the parameter name, the argument is stored as the value under one fixed key.
     */
    public static void putStringField(JSONObject data, String key) {
        try {
            data.put(StringDecryptor.decrypt(""), key);
        } catch (JSONException e) {
            DebugLog.logError(StringDecryptor.decrypt(""), e);
        }
    }

    /**
     * All four comparisons must hold, and the evaluation stops at the first that fails. Two nulls
     * are equal, and one null is never equal to a non-null object.
     */
    public static boolean jsonEquals(JSONObject left, JSONObject right) {
        if (left == null && right == null)
            return true;

        if (left == null || right == null)
            return false;

        return numericFieldsEqual(left, right)
                && stringFieldEqual(left, right)
                && stringArrayEqual(left, right)
                && objectArrayEqual(left, right);
    }

    private static boolean numericFieldsEqual(JSONObject left, JSONObject right) {
        for (String key : numericKeys) {
            if (left.optDouble(key) != right.optDouble(key))
                return false;
        }

        return true;
    }

    /**
     * A missing field reads as the empty string, so an absent field and an empty one compare
     * equal.
     */
    private static boolean stringFieldEqual(JSONObject left, JSONObject right) {
        String leftHost = left.optString(StringDecryptor.decrypt(""), "");
        String rightHost = right.optString(StringDecryptor.decrypt(""), "");

        return leftHost.equals(rightHost);
    }

    private static boolean stringArrayEqual(JSONObject left, JSONObject right) {
        JSONArray leftArray = left.optJSONArray(StringDecryptor.decrypt(""));
        JSONArray rightArray = right.optJSONArray(StringDecryptor.decrypt(""));

        if (leftArray == null && rightArray == null)
            return true;

        // Reaching the loop means both arrays are non-null, because a lone null fails
        // hasSameLength.
        if (!hasSameLength(leftArray, rightArray))
            return false;

        for (int i = 0; i < leftArray.length(); i++) {
            if (!leftArray.optString(i, "").equals(rightArray.optString(i, "")))
                return false;
        }

        return true;
    }

    private static boolean objectArrayEqual(JSONObject left, JSONObject right) {
        JSONArray leftArray = left.optJSONArray(StringDecryptor.decrypt(""));
        JSONArray rightArray = right.optJSONArray(StringDecryptor.decrypt(""));

        if (leftArray == null && rightArray == null)
            return true;

        if (!hasSameLength(leftArray, rightArray))
            return false;

        // Elements are compared in position order through jsonEquals, so child order matters and
        // nesting is handled by recursion.
        for (int i = 0; i < leftArray.length(); i++) {
            if (!jsonEquals(leftArray.optJSONObject(i), rightArray.optJSONObject(i)))
                return false;
        }

        return true;
    }
}
