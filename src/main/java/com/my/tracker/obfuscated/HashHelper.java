/*
 * Hashes the bytes of a string with a MessageDigest and returns the digest as lowercase text,
 * formatted one byte at a time, or null if anything throws, including for a null input.
 */
package com.my.tracker.obfuscated;

import com.beldetec.vpn.StringDecryptor;

import java.security.MessageDigest;

public final class HashHelper {

    public static String hexDigest(String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance(StringDecryptor.decrypt(""));
            // getBytes uses the platform default charset.
            digest.update(s.getBytes());
            byte[] bytes = digest.digest();

            StringBuilder sb = new StringBuilder();
            for (byte aByte : bytes) {
                sb.append(String.format(StringDecryptor.decrypt(""), aByte));
            }
            return sb.toString().toLowerCase();
        } catch (Throwable th) {
            return null;
        }
    }
}
