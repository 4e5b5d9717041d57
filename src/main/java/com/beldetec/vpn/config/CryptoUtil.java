/*
 * Turns a passphrase into an AES-128 key and decrypts Base64 ciphertext with it; ConfigStore uses
 * it to obtain its XXTEA key.
 */
package com.beldetec.vpn.config;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts Base64 text that was encrypted with AES under a key derived from a passphrase.
 */
public class CryptoUtil {

    public static String decryptBase64(String data, String key) throws GeneralSecurityException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // Only the first 16 of the 32 SHA-256 bytes are used, which gives a 128-bit key.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf(digest, 16), "AES"));
        byte[] encrypted = Base64.decode(data, Base64.DEFAULT);
        // A wrong key or corrupted data usually fails the padding check and throws a
        // GeneralSecurityException.
        return new String(cipher.doFinal(encrypted), StandardCharsets.UTF_8);
    }
}
