package com.beldetec.service.util.generator;

/**
 * Digests that derive the secure store's key.
 */
public enum AdConfig2 {
    SHA1,
    SHA256,
    SHA512;

    public static final AdConfig2 DEFAULT = SHA256;
}
