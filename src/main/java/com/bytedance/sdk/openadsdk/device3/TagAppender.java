/*
 * Appends gpc.a() to a string once for each value from gpc.b() that the string contains, choosing
 * the separator by whether the first one is already present. Returns the input unchanged when
 * l.c() is false or the input is empty.
 */
package com.bytedance.sdk.openadsdk.device3;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.l;
import com.bytedance.sdk.openadsdk.core.config.c_2;
import com.bytedance.sdk.openadsdk.core.h_2;
import com.beldetec.vpn.StringDecryptor;

import java.util.Iterator;

public class TagAppender {

    /**
     * Appends tags to the input string based on the configuration.
     *
     * @param str The input string.
     * @return The modified string with appended tags.
     */
    public static String appendTags(String str) {
        if (!l.c()) {
            return str;
        }
        if (TextUtils.isEmpty(str)) {
            return str;
        }

        c_2 gpc = new c_2(h_2.d().m());

        StringBuilder stringBuilder = new StringBuilder(str);
        Iterator<String> iterator = gpc.b().iterator();

        while (iterator.hasNext()) {
            String value = iterator.next();

            // Both checks read the growing builder, so text appended earlier counts. Example: if
            // the input has no first separator and two values match, the result is the input, then
            // the first separator and a(), then the second separator and a().
            if (stringBuilder.toString().contains(value)) {
                if (stringBuilder.toString().contains(StringDecryptor.decrypt("fw=="))) {
                    stringBuilder.append(StringDecryptor.decrypt("Zg=="));
                    stringBuilder.append(gpc.a());
                } else {
                    stringBuilder.append(StringDecryptor.decrypt("fw=="));
                    stringBuilder.append(gpc.a());
                }
            }
        }
        return stringBuilder.toString();
    }
}
