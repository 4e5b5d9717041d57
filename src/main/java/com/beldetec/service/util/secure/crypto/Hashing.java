/*
 * Returns the digest of a byte array using the MessageDigest algorithm named by StringDecryptor,
 * and turns a missing algorithm into IllegalStateException.
 */
package com.beldetec.service.util.secure.crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import com.beldetec.vpn.StringDecryptor;

public class Hashing {

    public static byte[] digest2(byte[] message) {
        try {
            return MessageDigest.getInstance(StringDecryptor.decrypt("")).digest(message);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(StringDecryptor.decrypt(""));
        }
    }

}
