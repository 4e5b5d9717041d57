/*
 * Hashes a non-empty string with a MessageDigest and renders the result as lowercase hexadecimal,
 * two characters per byte. digest returns null for null or empty input and also when any exception
 * occurs, such as an unavailable algorithm or charset.
 */
package com.bytedance.sdk.component.util;

import com.beldetec.vpn.StringDecryptor;

import java.security.MessageDigest;

public class DigestUtil {
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String digest(String str) {
        try {
            if (str == null || str.length() == 0) {
                return null;
            }
            MessageDigest md = MessageDigest.getInstance(StringDecryptor.decrypt(""));
            md.update(str.getBytes(StringDecryptor.decrypt("")));
            return toHex(md.digest());
        } catch (Exception e) {
            return null;
        }
    }

    public static String toHex(byte[] bytes) {
        if (bytes != null) {
            return toHexRange(bytes, 0, bytes.length);
        }
        throw new NullPointerException(StringDecryptor.decrypt(""));
    }

    public static String toHexRange(byte[] array, int start, int length) {
        if (array == null) {
            throw new NullPointerException(StringDecryptor.decrypt(""));
        } else if (start < 0 || start + length > array.length) {
            throw new IndexOutOfBoundsException();
        } else {
            // Each byte gives two characters, so 3 bytes yield a 6-character string.
            char[] buf = new char[(length * 2)];
            int bufIndex = 0;
            for (int i = 0; i < length; i++) {
                byte b = array[i + start];
                int nextIndex = bufIndex + 1;
                char[] digits = HEX_DIGITS;
                // The high nibble is written first. The & 15 masks off the sign extension from >>,
                // so byte 0xA7 (-89) gives 10 and then 7, which is "a7".
                buf[bufIndex] = digits[(b >> 4) & 15];
                bufIndex = nextIndex + 1;
                buf[nextIndex] = digits[b & 15];
            }
            return new String(buf);
        }
    }
}
