/*
 * Reads and writes per-slot string values through the storage object that CacheFactory returns for
 * a slot, under a key made of a fixed prefix and the slot number. Reads happen only when store is
 * 1. Writes log the value before saving. Both paths swallow every exception, so a failed read
 * yields an empty string and a failed write does nothing.
 */
package com.bytedance.sdk.component.diagnostics;

import android.content.Context;

import com.bytedance.sdk.component.cache.CacheFactory;
import com.beldetec.vpn.StringDecryptor;

import java.util.LinkedHashMap;
import java.util.Map;

public class ConfigBridge {
    /**
     * Returns an empty string when store is not 1, when the slot's storage is null, or when any
     * lookup throws; the empty default passed to getString covers a missing key.
     */
    public static String readConfigString(Context context, int store, int slot) {
        String result = "";
        try {
            if (store == 1 && CacheFactory.getInstance().getConfig(slot).getStorage() != null) {
                result = CacheFactory.getInstance().getConfig(slot).getStorage().getString(context, buildKey(slot), "");
            }
        } catch (Exception e) {
            result = "";
        }
        return result instanceof String ? String.valueOf(result) : "";
    }

    public static void saveConfigValue(Context context, int store, String value, int slot) {
        try {
            Map<String, String> m = new LinkedHashMap<>();
            // When store is not 1 the map stays empty, yet saveAll below is still called with it.
            if (store == 1) {
                m.put(buildKey(slot), value);
            }
            StringDecryptor.decrypt("");
            String tag = StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            Logger2.log(tag, StringDecryptor.decrypt("") + value);
            if (CacheFactory.getInstance().getConfig(slot).getStorage() != null) {
                CacheFactory.getInstance().getConfig(slot).getStorage().saveAll(context, m);
            }
        } catch (Exception ignored) { }
    }

    /**
     * XORs each char with its own index, so index 0 is unchanged; for example "ab" becomes "ac",
     * because 'b' ^ 1 is 'c'. Applying it twice restores the input.
     */
    public static String xorDecode(String s) {
        char[] c = s.toCharArray();
        for (int i = 0; i < c.length; i++) {
            c[i] = (char) (c[i] ^ i);
        }
        return new String(c);
    }

    private static String buildKey(int slot) {
        String prefix = StringDecryptor.decrypt("");
        // The slot is appended in decimal, so slot 3 gives the prefix followed by "3".
        return prefix + slot;
    }
}
