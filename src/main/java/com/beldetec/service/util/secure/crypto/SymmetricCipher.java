package com.beldetec.service.util.secure.crypto;

/**
 * Cipher definition with ability to handle IV externally
 */
@SuppressWarnings("unused")
public interface SymmetricCipher {

    byte[] encrypt(byte[] kek, byte[] iv, byte[] plain);

    byte[] decrypt(byte[] kek, byte[] iv, byte[] cipher);

    int getIvLength();

}
