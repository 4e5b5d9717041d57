/*
 * Converts an HttpCookie to a JSON string and back, copying its name, value, comment, comment URL,
 * domain, max age, path, port list, version, secure and discard flags, and its HTTP-only flag. On
 * API 24 and later the HTTP-only flag uses the public accessors. On older releases it goes through
 * a private field by reflection, and a failure there is ignored so the rest of the cookie still
 * converts. Other failures are logged: a(HttpCookie) then returns null, while a(String) returns
 * whatever cookie it had built before the failure.
 */
package com.my.target;

import android.os.Build;

import java.lang.reflect.Field;
import java.net.HttpCookie;

import org.json.JSONObject;

import com.beldetec.vpn.StringDecryptor;

public class o3 {
    public String a(HttpCookie httpCookie) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecryptor.decrypt(""), httpCookie.getName());
            // putOpt does nothing for a null value, so absent cookie fields are left out of the
            // JSON.
            jSONObject.putOpt(StringDecryptor.decrypt(""), httpCookie.getValue());
            jSONObject.putOpt(StringDecryptor.decrypt(""), httpCookie.getComment());
            jSONObject.putOpt(StringDecryptor.decrypt(""), httpCookie.getCommentURL());
            jSONObject.putOpt(StringDecryptor.decrypt(""), httpCookie.getDomain());
            jSONObject.putOpt(StringDecryptor.decrypt(""), Long.valueOf(httpCookie.getMaxAge()));
            jSONObject.putOpt(StringDecryptor.decrypt(""), httpCookie.getPath());
            jSONObject.putOpt(StringDecryptor.decrypt(""), httpCookie.getPortlist());
            jSONObject.putOpt(StringDecryptor.decrypt(""), Integer.valueOf(httpCookie.getVersion()));
            jSONObject.putOpt(StringDecryptor.decrypt(""), Boolean.valueOf(httpCookie.getSecure()));
            jSONObject.putOpt(StringDecryptor.decrypt(""), Boolean.valueOf(httpCookie.getDiscard()));
            if (Build.VERSION.SDK_INT >= 24) {
                jSONObject.putOpt(StringDecryptor.decrypt(""), Boolean.valueOf(httpCookie.isHttpOnly()));
            } else {
                try {
                    // On older releases the flag is read reflectively; if the field is missing or
                    // inaccessible, the key is simply omitted.
                    Field declaredField = httpCookie.getClass().getDeclaredField(StringDecryptor.decrypt(""));
                    declaredField.setAccessible(true);
                    jSONObject.putOpt(StringDecryptor.decrypt(""), declaredField.get(httpCookie));
                } catch (Throwable th) {
                }
            }
            return jSONObject.toString();
        } catch (Throwable th2) {
            e0.a(StringDecryptor.decrypt("") + th2.getMessage());
            return null;
        }
    }

    /**
     * getString makes the name mandatory: a missing name throws, is logged, and null is returned.
     * The other keys use opt getters, which give an empty string, 0 or false when a key is absent.
     * If a later setter throws, the partly filled cookie is still returned.
     */
    public HttpCookie a(String str) {
        HttpCookie httpCookie = null;
        try {
            JSONObject jSONObject = new JSONObject(str);
            httpCookie = new HttpCookie(jSONObject.getString(StringDecryptor.decrypt("")), jSONObject.optString(StringDecryptor.decrypt("")));
            httpCookie.setComment(jSONObject.optString(StringDecryptor.decrypt("")));
            httpCookie.setCommentURL(jSONObject.optString(StringDecryptor.decrypt("")));
            httpCookie.setDomain(jSONObject.optString(StringDecryptor.decrypt("")));
            httpCookie.setMaxAge(jSONObject.optInt(StringDecryptor.decrypt("")));
            httpCookie.setPath(jSONObject.optString(StringDecryptor.decrypt("")));
            httpCookie.setPortlist(jSONObject.optString(StringDecryptor.decrypt("")));
            httpCookie.setVersion(jSONObject.optInt(StringDecryptor.decrypt("")));
            httpCookie.setSecure(jSONObject.optBoolean(StringDecryptor.decrypt("")));
            httpCookie.setDiscard(jSONObject.optBoolean(StringDecryptor.decrypt("")));
            if (Build.VERSION.SDK_INT >= 24) {
                httpCookie.setHttpOnly(jSONObject.optBoolean(StringDecryptor.decrypt("")));
            } else {
                // A failure to set the reflective field is ignored, and the flag keeps its
                // default.
                try {
                    Field declaredField = httpCookie.getClass().getDeclaredField(StringDecryptor.decrypt(""));
                    declaredField.setAccessible(true);
                    declaredField.set(httpCookie, Boolean.valueOf(jSONObject.optBoolean(StringDecryptor.decrypt(""))));
                } catch (Throwable th) {
                }
            }
        } catch (Throwable th2) {
            e0.a(StringDecryptor.decrypt("") + th2.getMessage());
        }
        return httpCookie;
    }
}
