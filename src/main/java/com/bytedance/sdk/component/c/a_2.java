/*
 * Encrypts and decrypts strings with javax.crypto and Base64. The three-argument a encrypts and
 * Base64-encodes, b reverses it, and the deprecated two-argument a decrypts without an IV. Key and
 * IV bytes come from String.getBytes in the platform charset. Transformation names come from
 * StringDecryptor, or for the deprecated path from an XOR-unmasked string cached in the static
 * field. Any failure is logged and returns null.
 */
package com.bytedance.sdk.component.c;

import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.sdk.component.utils.l;
import com.beldetec.vpn.StringDecryptor;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class a_2 {
    /**
     * Transformation name for the deprecated decrypt, computed on first use while still empty and
     * reused after that.
     */
    private static String a;

    public static String a(String data, String iv, String key) {
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), StringDecryptor.decrypt(""));
        try {
            Cipher cipher = Cipher.getInstance(StringDecryptor.decrypt(""));
            // Mode 1 is Cipher.ENCRYPT_MODE; Android Base64 flag 0 (DEFAULT) adds line breaks to
            // long output, and b's decode with flag 0 accepts them.
            cipher.init(1, secretKeySpec, new IvParameterSpec(iv.getBytes()));
            return Base64.encodeToString(cipher.doFinal(data.getBytes(StringDecryptor.decrypt(""))), 0);
        } catch (Throwable th) {
            l.b(th.getMessage());
            return null;
        }
    }

    public static String b(String data, String iv, String key) {
        // Null or empty input returns null before any Base64 or cipher work.
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            byte[] decode = Base64.decode(data, 0);
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), StringDecryptor.decrypt(""));
            Cipher cipher = Cipher.getInstance(StringDecryptor.decrypt(""));
            // Mode 2 is Cipher.DECRYPT_MODE; the plaintext bytes are turned into a String with the
            // platform default charset.
            cipher.init(2, secretKeySpec, new IvParameterSpec(iv.getBytes()));
            return new String(cipher.doFinal(decode));
        } catch (Throwable th) {
            l.b(th.getMessage());
            return null;
        }
    }

    @Deprecated
    public static String a(String data, String key) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            byte[] decode = Base64.decode(data, 0);
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), StringDecryptor.decrypt(""));
            if (TextUtils.isEmpty(a)) {
                a = a(StringDecryptor.decrypt(""));
            }
            Cipher cipher = Cipher.getInstance(a);
            cipher.init(2, secretKeySpec);
            return new String(cipher.doFinal(decode));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String a(String value) {
        byte[] bytes = value.getBytes();
        int[] mask = new int[value.length()];
        // Every mask entry is zero except indices 4 to 6, so only bytes 4, 5 and 6 change (XOR 6,
        // 1, 1); a value shorter than 7 characters throws here.
        mask[4] = 6;
        mask[5] = 1;
        mask[6] = 1;
        return new String(a(bytes, mask));
    }

    public static byte[] a(byte[] data, int[] mask) {
        // Each byte is XORed with mask[index % mask.length], so the mask repeats; null or empty
        // data or mask returns data unchanged.
        if (data != null && data.length != 0 && mask != null && mask.length != 0) {
            byte[] result = new byte[data.length];
            for (int index = 0; index < data.length; index++) {
                result[index] = (byte) (data[index] ^ mask[index % mask.length]);
            }
            return result;
        }
        return data;
    }
}
