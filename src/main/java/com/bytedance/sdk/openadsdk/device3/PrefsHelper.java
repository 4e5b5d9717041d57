/*
 * Reads and writes one string preference under a fixed key. When b_2.c() is true, both go through
 * multipro.data.a_2; otherwise they go through u.a("", o.a()). A failed read returns the given
 * default, and a failed write is dropped.
 */
package com.bytedance.sdk.openadsdk.device3;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.u;
import com.bytedance.sdk.openadsdk.core.o;
import com.bytedance.sdk.openadsdk.multipro.b_2;
import com.bytedance.sdk.openadsdk.multipro.data.a_2;
import com.beldetec.vpn.StringDecryptor;

public class PrefsHelper {

    /**
     * An empty key returns "" rather than the default; getValue passes null as its default.
     */
    private static String readValue(String str, String str2) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }

        try {
            if (b_2.c()) {
                return a_2.b(null, str, str2);
            }

            return u.a(
                    "", o.a())
                    .b(str, str2);
        } catch (Throwable th) {
            return str2;
        }
    }

    public static String getValue() {
        return readValue(StringDecryptor.decrypt(""), null);
    }

    private static void storeValue(String str, String str2) {
        if (TextUtils.isEmpty(str)) {
            return;
        }

        try {
            if (b_2.c()) {
                a_2.a(str, str2);
            } else {
                u.a(
                        "", o.a())
                        .a(str, str2);
            }
        } catch (Throwable ignored) {
        }
    }


    public static void saveValue(String str) {
        storeValue(StringDecryptor.decrypt(""), str);
    }
}
