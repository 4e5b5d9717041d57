/*
 * Stamps a crash record's JSON with one string built from the app id from AppContext, the crash
 * time read from that same JSON and the crash type. The string goes either into the record itself
 * or into a separate header's JSON. appendCrashHeader only unwraps a CrashEntity and hands its
 * JSON to appendCrashHeaderJson, which does every check. Nothing is written unless the crash time
 * is positive and the type has a non-empty name.
 */
package com.ralnevan.insight.util;

import android.text.TextUtils;

import com.ralnevan.insight.AppContext;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.entity.Header;
import com.beldetec.vpn.StringDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

public final class CrashHeaderUtils {
    public static void appendCrashHeader(CrashEntity entity, Header header, CrashType type) {
        if (entity != null) {
            appendCrashHeaderJson(entity.getJson(), header, type);
        }
    }

    public static void appendCrashHeaderJson(JSONObject json, Header header, CrashType type) {
        if (json != null && type != null) {
            // optLong yields 0 when the key is absent or not a number, so the crashTime > 0 test
            // below skips records without a usable time.
            long crashTime = json.optLong(StringDecryptor.decrypt(""));
            String id = AppContext.getParams().getId();
            if (crashTime > 0L) {
                if (!TextUtils.isEmpty(type.getName())) {
                    try {
                        String value = StringDecryptor.decrypt("") + id + StringDecryptor.decrypt("") + crashTime + StringDecryptor.decrypt("") + type;
                        String key;
                        if (header != null) {
                            // With a header, the value goes into the header's JSON instead of the
                            // crash JSON, under its own key. A header without JSON ends the call
                            // without writing anything.
                            json = header.getJson();
                            if (json == null) {
                                return;
                            }
                            key = StringDecryptor.decrypt("");
                        } else {
                            key = StringDecryptor.decrypt("");
                        }

                        json.put(key, value);
                    } catch (JSONException e) {
                        // A failed put is only printed; the caller gets no signal and the JSON
                        // stays as it was.
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
