/*
 * Fills placeholders in a URL taken from an ad model's extras and sends the result through the
 * app's URL reporter. Both public methods act only when an extras flag parses to the integer 2.
 * They replace the placeholders with the supplied values, then URL-encode every query value before
 * reporting. Any failure, such as a non-numeric flag or a URL entry that is not a String, is
 * caught and logged, and nothing is sent.
 */
package com.bytedance.sdk.openadsdk.device3;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.beldetec.vpn.StringDecryptor;

import java.net.URLEncoder;
import java.util.Map;

public class UrlMacros {
    public static void sendMacroUrl(AdModel adModel, Double d) {
        if (adModel != null && adModel.getExtras() != null) {
            Map<String, Object> extras = adModel.getExtras();
            try {
                Object obj = adModel.getExtras().get(StringDecryptor.decrypt(""));
                // The flag is compared through its string form, so both an Integer 2 and the text
                // "2" qualify. A missing flag returns without sending anything.
                if (obj == null || Integer.parseInt(obj.toString()) != 2) {
                    return;
                }
                String url = (String) extras.get(StringDecryptor.decrypt(""));
                if (!TextUtils.isEmpty(url)) {
                    // String.replace substitutes every occurrence. String.valueOf(Double) writes
                    // Java double text, for example 1.5 as "1.5" and 2 as "2.0". A null value
                    // leaves the placeholder in the URL.
                    String replace = d != null
                            ? url.replace(StringDecryptor.decrypt(""), String.valueOf(d)) : url;
                    AppContext.getUrlReporter().report(encodeQueryValues(replace));
                }
            } catch (Throwable unused) {
                LogUtils.debugMessage(StringDecryptor.decrypt(""));
            }
        }
    }

    // URL-encodes every query parameter value
    private static String encodeQueryValues(String str) {
        try {
            // If the query separator is absent, indexOf gives -1, so queryStart is 0 and the whole
            // string is treated as the query.
            int queryStart = str.indexOf(StringDecryptor.decrypt("")) + 1;
            String substring = str.substring(0, queryStart);
            StringBuilder sb = new StringBuilder();
            for (String param : str.substring(queryStart).split(StringDecryptor.decrypt(""))) {
                // Each parameter keeps its text up to and including the value separator as it is,
                // and everything after that is encoded. A parameter without the separator gets its
                // whole text encoded.
                int valueStart = param.indexOf(StringDecryptor.decrypt("")) + 1;
                sb.append(param.substring(0, valueStart));
                sb.append(URLEncoder.encode(param.substring(valueStart), StringDecryptor.decrypt("")));
                sb.append(StringDecryptor.decrypt(""));
            }
            // Removes the last character, which is the separator appended after the final
            // parameter. If the split yields no parts, this delete throws, and the catch returns
            // the URL unchanged.
            sb.delete(sb.length() - 1, sb.length());
            return substring + sb.toString();
        } catch (Throwable unused) {
            LogUtils.debugMessage(StringDecryptor.decrypt(""));
            return str;
        }
    }

    /**
     * Works like sendMacroUrl with two more string placeholders. The replacements run in order, so
     * text put in by an earlier step can be matched by a later placeholder. Each null argument
     * leaves its placeholder in place.
     */
    public static void sendMacroUrlWithParams(AdModel adModel, Double d, String str, String str2) {
        if (adModel != null && adModel.getExtras() != null) {
            Map<String, Object> extras = adModel.getExtras();
            try {
                Object obj = adModel.getExtras().get(StringDecryptor.decrypt(""));
                if (obj == null || Integer.parseInt(obj.toString()) != 2) {
                    return;
                }
                String replace = (String) extras.get(StringDecryptor.decrypt(""));
                if (!TextUtils.isEmpty(replace)) {
                    if (d != null) {
                        replace = replace.replace(StringDecryptor.decrypt(""), String.valueOf(d));
                    }
                    if (str != null) {
                        replace = replace.replace(StringDecryptor.decrypt(""), str);
                    }
                    if (str2 != null) {
                        replace = replace.replace(StringDecryptor.decrypt(""), str2);
                    }
                    AppContext.getUrlReporter().report(encodeQueryValues(replace));
                }
            } catch (Throwable unused) {
                LogUtils.debugMessage(StringDecryptor.decrypt(""));
            }
        }
    }
}
