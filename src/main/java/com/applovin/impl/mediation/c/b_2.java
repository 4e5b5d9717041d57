/*
 * Static helpers that build strings from two SDK settings and hand trimmed copies of JSON objects
 * to the SDK. a(n) and c(n) read setting a_2.c, while b(n) and d(n) read a_2.d; each one pairs its
 * setting with its own fixed key through the inherited h.a. The two JSONObject overloads remove
 * the keys listed in a or b and pass the resulting text to sdk.a under d.x or d.y.
 */
package com.applovin.impl.mediation.c;

import com.applovin.impl.sdk.c.a_2;
import com.applovin.impl.sdk.c.d;
import com.applovin.impl.sdk.n;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.h;
import com.beldetec.vpn.StringDecryptor;

import org.json.JSONObject;

public class b_2 extends h {
    /**
     * These five keys are removed by a(JSONObject, n) before the object's text is passed on.
     */
    private static final String[] a = new String[]{
            StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt("")};
    /**
     * These three keys are removed by b(JSONObject, n) before the object's text is passed on.
     */
    private static final String[] b = new String[]{
            StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt("")};

    public static String a(n sdk) {
        return h.a(sdk.a(a_2.c), StringDecryptor.decrypt(""), sdk);
    }

    public static void a(JSONObject object, n sdk) {
        // If the marker key is missing, this method does nothing, and d.x is not touched.
        if (JsonUtils.valueExists(object, StringDecryptor.decrypt(""))) {
            // The keys are removed from the result of shallowCopy, not through the object
            // reference the caller passed in.
            JSONObject modifiedObject = JsonUtils.shallowCopy(object);
            JsonUtils.removeObjectsForKeys(modifiedObject, a);
            sdk.a(d.x, modifiedObject.toString());
        }
    }

    public static String b(n sdk) {
        return h.a(sdk.a(a_2.d), StringDecryptor.decrypt(""), sdk);
    }

    public static void b(JSONObject object, n sdk) {
        // An empty object returns here without touching d.y, so only a non-empty object with
        // neither marker key reaches the sdk.b(d.y) branch.
        if (object.length() == 0) return;
        if (JsonUtils.valueExists(object, StringDecryptor.decrypt("")) || JsonUtils.valueExists(object, StringDecryptor.decrypt(""))) {
            JSONObject modifiedObject = JsonUtils.shallowCopy(object);
            JsonUtils.removeObjectsForKeys(modifiedObject, b);
            sdk.a(d.y, modifiedObject.toString());
        } else {
            sdk.b(d.y);
        }
    }

    public static String c(n sdk) {
        return h.a(sdk.a(a_2.c), StringDecryptor.decrypt(""), sdk);
    }

    public static String d(n sdk) {
        return h.a(sdk.a(a_2.d), StringDecryptor.decrypt(""), sdk);
    }
}
