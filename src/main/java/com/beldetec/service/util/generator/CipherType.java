package com.beldetec.service.util.generator;

/**
 * Cipher families of the secure store, by IV length, with the key sizes (bits) each allows.
 */
public enum CipherType {
    SHORT_IV(128, 192, 256),
    LONG_IV(128, 192, 256);

    public static final CipherType DEFAULT = LONG_IV;

    private final int[] sizes;

    CipherType(int... sizes) {
        this.sizes = sizes;
    }

    public int[] getSizes() {
        return sizes;
    }
}
