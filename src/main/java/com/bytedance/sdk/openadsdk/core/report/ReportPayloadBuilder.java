/*
 * Builds a JSON report string from a request object's fields. buildFromRequest reads six values
 * from the object and hands them to buildPayload. buildPayload nests network details into the
 * caller's extras object, then adds the extras, a StringFieldsJson object and a SdkStateJson
 * object under separate keys of a new root. buildNetworkInfo reads from the object returned by
 * o.h() and returns an empty object when that is null. Each JSON step sits in a catch that
 * swallows exceptions, so a failure keeps the keys added so far and a string is still returned.
 */
package com.bytedance.sdk.openadsdk.core.report;

import com.bytedance.sdk.component.adexpress.display.l;
import com.bytedance.sdk.openadsdk.core.o;
import com.bytedance.sdk.openadsdk.core.report.payload.SdkStateJson;
import com.bytedance.sdk.openadsdk.core.report.payload.StringFieldsJson;
import com.bytedance.sdk.openadsdk.device3.r;
import com.beldetec.vpn.StringDecryptor;

import org.json.JSONObject;

public class ReportPayloadBuilder {

    /**
     * Accessors map in order: a() to extras, e() to primary, f() to tertiary, g() to secondary,
     * h() to flag and i() to count, so tertiary comes before secondary in the parameter list.
     */
    public static String buildFromRequest(l info) {
        return buildPayload(
                info.a(),
                info.e(),
                info.f(),
                info.g(),
                info.h(),
                info.i()
        );
    }

    public static String buildPayload(JSONObject extras, String primary, String tertiary, String secondary, boolean flag, int count) {
        JSONObject root = new JSONObject();
        try {
            // A null extras gets no network details but is still passed to root.put; org.json's
            // put with a null value removes the key, so the root then has no entry for it.
            if (extras != null) {
                StringDecryptor.decrypt("");
                extras.put(
                        StringDecryptor.decrypt(""),
                        buildNetworkInfo(secondary, flag, count));
            }

            StringDecryptor.decrypt("");
            root.put(StringDecryptor.decrypt(""), extras);

            String fieldsKey = StringDecryptor.decrypt("");
            JSONObject fieldsJson = new StringFieldsJson(primary, secondary, tertiary).toJson();
            StringDecryptor.decrypt("");
            root.put(fieldsKey, fieldsJson);

            String sdkStateKey = StringDecryptor.decrypt("");
            JSONObject sdkStateJson = new SdkStateJson().toJson();
            StringDecryptor.decrypt("");
            root.put(sdkStateKey, sdkStateJson);
        } catch (Exception ignored) {
        }
        return root.toString();
    }

    /**
     * secondary is turned into an int through r.d, and that int is the lookup argument for three
     * o.h() queries, passed as text to f and c and as a number to b. If o.h() is null the result
     * is empty, and if any step throws, the keys written before the failure stay in the object.
     */
    private static JSONObject buildNetworkInfo(String secondary, boolean flag, int count) {
        JSONObject networkInfo = new JSONObject();
        if (o.h() != null) {
            try {
                int intFromJsonAlt = r.d(secondary);
                String configKey = StringDecryptor.decrypt("");
                int config = o.h().f(String.valueOf(intFromJsonAlt));
                boolean enabled = o.h().c(String.valueOf(intFromJsonAlt));

                String valueKey = StringDecryptor.decrypt("");
                networkInfo.put(valueKey, o.h().b(intFromJsonAlt));
                networkInfo.put(configKey, config);
                networkInfo.put(StringDecryptor.decrypt(""), enabled);

                String flagKey = StringDecryptor.decrypt("");
                networkInfo.put(flagKey, flag);

                String countKey = StringDecryptor.decrypt("");
                networkInfo.put(countKey, count);
            } catch (Exception ignored) {
            }
        }
        return networkInfo;
    }
}
