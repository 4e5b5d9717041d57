/*
 * Encrypts and decrypts UTF-8 text with XXTEA. The text is packed into little-endian 32-bit words
 * with its byte length appended as an extra word, enciphered in place under a 16-byte key, and
 * Base64-encoded. Decryption reverses each step and uses the length word to trim the padding.
 * ConfigStore uses decryptBase64Text.
 */
package com.beldetec.vpn.config;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * XXTEA block cipher (128-bit key) over Base64 text; the plain length is kept in the last word.
 */
public class Xxtea {

    /**
     * Added to sum once per cycle; int overflow wraps modulo 2^32, which the round arithmetic
     * relies on.
     */
    private static final int DELTA = 0x9E3779B9;

    public static String encryptBase64Text(String text, String key) {
        if (text.isEmpty()) {
            return text;
        }
        int[] v = toInts(text.getBytes(StandardCharsets.UTF_8), true);
        encrypt(v, keyInts(key));
        return Base64.encodeToString(toBytes(v, false), Base64.NO_WRAP);
    }

    public static String decryptBase64Text(String data, String key) {
        if (data.isEmpty()) {
            return data;
        }
        int[] v = toInts(Base64.decode(data, Base64.DEFAULT), false);
        decrypt(v, keyInts(key));
        byte[] plain = toBytes(v, true);
        // The result is null when the length word is out of range, e.g. after decrypting with a
        // wrong key.
        return plain == null ? null : new String(plain, StandardCharsets.UTF_8);
    }

    private static int[] keyInts(String key) {
        byte[] k = new byte[16];
        byte[] raw = key.getBytes(StandardCharsets.UTF_8);
        // Key bytes past the 16th are ignored, and a shorter key is padded with zero bytes.
        System.arraycopy(raw, 0, k, 0, Math.min(raw.length, 16));
        return toInts(k, false);
    }

    private static int mx(int sum, int y, int z, int p, int e, int[] k) {
        return (((z >>> 5) ^ (y << 2)) + ((y >>> 3) ^ (z << 4))) ^ ((sum ^ y) + (k[(p & 3) ^ e] ^ z));
    }

    private static void encrypt(int[] v, int[] k) {
        // Fewer than two words are left as they are. encryptBase64Text always passes at least two,
        // because the length word follows one or more data words.
        int n = v.length - 1;
        if (n < 1) {
            return;
        }
        int z = v[n], y, sum = 0, e;
        // The cycle count is 6 + 52 / words: 4 words give 6 + 13 = 19 cycles, and 2 words give 32.
        for (int q = 6 + 52 / (n + 1); q > 0; q--) {
            sum += DELTA;
            e = (sum >>> 2) & 3;
            int p;
            for (p = 0; p < n; p++) {
                y = v[p + 1];
                z = v[p] += mx(sum, y, z, p, e, k);
            }
            y = v[0];
            z = v[n] += mx(sum, y, z, p, e, k);
        }
    }

    private static void decrypt(int[] v, int[] k) {
        int n = v.length - 1;
        if (n < 1) {
            return;
        }
        int z, y = v[0], e;
        // Starts at cycles × DELTA and subtracts DELTA once per cycle, so sum wraps back to 0
        // after exactly as many cycles as encryption ran.
        int sum = (6 + 52 / (n + 1)) * DELTA;
        while (sum != 0) {
            e = (sum >>> 2) & 3;
            int p;
            for (p = n; p > 0; p--) {
                z = v[p - 1];
                y = v[p] -= mx(sum, y, z, p, e, k);
            }
            z = v[n];
            y = v[0] -= mx(sum, y, z, p, e, k);
            sum -= DELTA;
        }
    }

    private static int[] toInts(byte[] data, boolean withLength) {
        int n = (data.length + 3) >>> 2;
        int[] result = new int[withLength ? n + 1 : n];
        for (int i = 0; i < data.length; i++) {
            // Byte i goes into word i/4 at bit 8 × (i mod 4); "abc" gives one data word 0x00636261
            // plus a length word of 3.
            result[i >>> 2] |= (data[i] & 0xff) << ((i & 3) << 3);
        }
        if (withLength) {
            result[n] = data.length;
        }
        return result;
    }

    private static byte[] toBytes(int[] data, boolean withLength) {
        int n = data.length << 2;
        if (withLength) {
            int m = data[data.length - 1];
            n -= 4;
            // The length must fall within the last data word: with two data words (8 bytes), m
            // must be 5 to 8.
            if (m < n - 3 || m > n) {
                return null;
            }
            n = m;
        }
        byte[] result = new byte[n];
        for (int i = 0; i < n; i++) {
            result[i] = (byte) (data[i >>> 2] >>> ((i & 3) << 3));
        }
        return result;
    }
}
