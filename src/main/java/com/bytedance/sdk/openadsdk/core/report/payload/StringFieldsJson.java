/*
 * Wraps three strings in a JSON object, writing each under its own key only when TextUtils reports
 * it as neither null nor empty. With all three empty, the result is an empty object.
 */
package com.bytedance.sdk.openadsdk.core.report.payload;

import android.text.TextUtils;

import com.beldetec.vpn.StringDecryptor;

import org.json.JSONObject;

public class StringFieldsJson {

    private String primary;
    private String secondary;
    private String tertiary;

    /**
     * The argument order is primary, secondary, tertiary, and ReportPayloadBuilder passes its own
     * secondary second and tertiary third to match.
     */
    public StringFieldsJson(String primary, String secondary, String tertiary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (!TextUtils.isEmpty(primary)) {
                String key = StringDecryptor.decrypt("");
                json.put(key, primary);
            }
            if (!TextUtils.isEmpty(secondary)) {
                String key = StringDecryptor.decrypt("");
                json.put(key, secondary);
            }
            if (!TextUtils.isEmpty(tertiary)) {
                String key = StringDecryptor.decrypt("");
                json.put(key, tertiary);
            }
        } catch (Exception e) {
        }
        return json;
    }
}
