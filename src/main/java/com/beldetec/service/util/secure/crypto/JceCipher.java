/*
 * Wraps one javax.crypto Cipher built from an algorithm, mode and padding formatted into a
 * transformation string, and encrypts or decrypts whole byte arrays with a raw key and an IV
 * supplied by the caller. create chooses one of two preset configurations by CipherType, with IVs
 * of 8 or 12 bytes, and ValueCipher reads getIvLength to size its random IV. Each call
 * re-initializes the shared Cipher under a lock. Every JCE failure is logged and rethrown as
 * IllegalStateException.
 */
package com.beldetec.service.util.secure.crypto;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import com.beldetec.service.util.generator.CipherType;
import com.beldetec.vpn.StringDecryptor;

/**
 * Regular symmetric cipher which applies IV.
 */
@SuppressWarnings("unused")
public final class JceCipher implements SymmetricCipher {

    private final String algorithm;
    private final Cipher cipher;
    /**
     * Number of IV bytes callers should generate; the arrays passed to encrypt and decrypt are not
     * checked against it, and a wrong length is rejected by Cipher.init.
     */
    private final int ivLength;
    private final Logger logger;

    private JceCipher(String algorithm, String mode, String padding, int ivLength) {
        this.algorithm = algorithm;
        this.ivLength = ivLength;
        // The logger is named after the SymmetricCipher interface, so records appear under that
        // name rather than this class.
        this.logger = Logger.getLogger(SymmetricCipher.class.getName());
        try {
            String format = StringDecryptor.decrypt("");
            String transformation = String.format(format, algorithm, mode, padding);
            logger.info(StringDecryptor.decrypt("") + transformation);
            // The Cipher is looked up once and reused; an unknown algorithm or padding is caught
            // below and ends construction.
            this.cipher = Cipher.getInstance(transformation);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            logger.log(Level.SEVERE, StringDecryptor.decrypt(""), e);
            throw new IllegalStateException(StringDecryptor.decrypt(""));
        }
    }

    private IvParameterSpec toIvSpec(byte[] iv) {
        return new IvParameterSpec(iv);
    }

    private SecretKey toKeySpec(byte[] kek) {
        // Key bytes are used directly, tagged with the algorithm name; a length the algorithm does
        // not accept makes init throw InvalidKeyException.
        return new SecretKeySpec(kek, algorithm);
    }

    public static SymmetricCipher create(CipherType cipherType) {
        switch (cipherType) {
            case SHORT_IV:
                return new JceCipher(StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""),
                        /* 64bit IV */ 8);
            case LONG_IV:
                return new JceCipher(StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""),
                        /* 96bit IV */ 12);
        }
        // Reached only for a CipherType outside the two cases; a null cipherType throws
        // NullPointerException at the switch instead.
        throw new IllegalArgumentException(StringDecryptor.decrypt(""));
    }

    @Override
    public byte[] encrypt(byte[] kek, byte[] iv, byte[] plain) {
        // Locking on the Cipher keeps one thread's init from landing between another thread's init
        // and doFinal, which would mix keys or IVs.
        synchronized (this.cipher) {
            try {
                cipher.init(Cipher.ENCRYPT_MODE, toKeySpec(kek), toIvSpec(iv));
                return cipher.doFinal(plain);
            } catch (InvalidAlgorithmParameterException |
                    InvalidKeyException |
                    BadPaddingException |
                    IllegalBlockSizeException e) {
                logger.log(Level.SEVERE, StringDecryptor.decrypt(""), e);
                throw new IllegalStateException(String.format(StringDecryptor.decrypt(""), e.getClass().getName(), e.getMessage()));
            }
        }
    }

    @Override
    public byte[] decrypt(byte[] kek, byte[] iv, byte[] cipher) {
        // The parameter named cipher hides the field, so this.cipher must be used for the Cipher
        // object below.
        synchronized (this.cipher) {
            try {
                this.cipher.init(Cipher.DECRYPT_MODE, toKeySpec(kek), toIvSpec(iv));
                return this.cipher.doFinal(cipher);
            } catch (InvalidAlgorithmParameterException |
                    InvalidKeyException |
                    BadPaddingException |
                    IllegalBlockSizeException e) {
                logger.log(Level.SEVERE, StringDecryptor.decrypt(""), e);
                // A wrong key or altered ciphertext arrives here as BadPaddingException or a
                // related exception and leaves as IllegalStateException.
                throw new IllegalStateException(String.format(StringDecryptor.decrypt(""), e.getClass().getName(), e.getMessage()));
            }
        }
    }

    @Override
    public int getIvLength() {
        return ivLength;
    }
}
