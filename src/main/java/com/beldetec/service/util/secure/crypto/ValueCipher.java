/*
 * Encrypts byte arrays into one string holding the salt, IV and ciphertext, each Base64 encoded
 * and joined by SEPARATOR, and reverses that format. The constructor draws a random salt once and
 * derives a key from it with PBKDF2, using the PasswordGenerator's chars, digest choice, iteration
 * count and key size. encrypt reuses that key and salt with a fresh random IV on each call.
 * decrypt derives the key again from the salt inside the string.
 */
package com.beldetec.service.util.secure.crypto;

import android.util.Base64;

import java.security.SecureRandom;

import org.spongycastle.crypto.PBEParametersGenerator;
import org.spongycastle.crypto.digests.SHA1Digest;
import org.spongycastle.crypto.digests.SHA256Digest;
import org.spongycastle.crypto.digests.SHA512Digest;
import org.spongycastle.crypto.generators.PKCS5S2ParametersGenerator;
import org.spongycastle.crypto.params.KeyParameter;

import com.beldetec.service.util.generator.PasswordGenerator;
import com.beldetec.vpn.StringDecryptor;

/**
 * Secure value cipher.
 *
 * Stored values consist of three Base64 encoded parts:
 * PBE salt, IV and cipher text.
 */
@SuppressWarnings("unused")
public final class ValueCipher {

    private static final String SEPARATOR = StringDecryptor.decrypt("");

    private final PasswordGenerator config;
    private final SymmetricCipher cipher;
    private final byte[] key;
    private final byte[] salt;

    private ValueCipher(PasswordGenerator config) {
        this.config = config;
        // getRules picks the CipherType, which fixes the JceCipher preset and IV length.
        this.cipher = JceCipher.create(config.getRules());
        // getMinLength sets the salt size in bytes; for example, 16 gives 16 random salt bytes.
        this.salt = new byte[config.getMinLength()];
        new SecureRandom().nextBytes(salt);
        this.key = deriveKey(salt);
    }

    private byte[] decodeBase64(String string) {
        return Base64.decode(string, Base64.NO_WRAP);
    }

    public static ValueCipher create(PasswordGenerator config) {
        return new ValueCipher(config);
    }

    private byte[] deriveKey(byte[] salt) {

        byte[] rawPassword = PBEParametersGenerator.PKCS5PasswordToUTF8Bytes(config.getChars());

        PBEParametersGenerator generator;
        switch (config.getAlphabet()) {
            case SHA1:
                generator = new PKCS5S2ParametersGenerator(new SHA1Digest());
                break;
            case SHA256:
                generator = new PKCS5S2ParametersGenerator(new SHA256Digest());
                break;
            case SHA512:
                generator = new PKCS5S2ParametersGenerator(new SHA512Digest());
                break;
            default:
                throw new IllegalStateException(StringDecryptor.decrypt(""));
        }

        // getMaxLength is passed as the PBKDF2 iteration count, so higher values make each key
        // derivation slower.
        generator.init(rawPassword, salt, config.getMaxLength());

        // getSize is the key length in bits; for example, 256 yields a 32-byte key for JceCipher.
        return ((KeyParameter) generator.generateDerivedParameters(config.getSize())).getKey();
    }

    private String encodeBase64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * Runs a full PBKDF2 derivation on every call because the salt comes from the input, so reads
     * cost more than writes.
     */
    public byte[] decrypt(String cipher) {
        // String.split treats SEPARATOR as a regular expression; Base64 with NO_WRAP contains no
        // line breaks.
        String[] parts = cipher.split(SEPARATOR);
        // Exactly three parts are required; any other count is rejected before decoding.
        if (parts.length != /* salt, iv, cipher text */ 3) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        }
        // 1. decode salt
        byte[] pbeSalt = decodeBase64(parts[0]);
        // 2. decode IV
        byte[] iv = decodeBase64(parts[1]);
        // 3. decode ciphertext
        byte[] encrypted = decodeBase64(parts[2]);
        // 4. derive key
        byte[] kek = deriveKey(pbeSalt);
        // 5. decrypt with derived key and IV
        return this.cipher.decrypt(kek, iv, encrypted);
    }

    public String encrypt(byte[] plain) {
        final SecureRandom random = new SecureRandom();
        // 1. generate IV
        byte[] iv = new byte[cipher.getIvLength()];
        // A fresh IV per call means the same plaintext encrypts to a different string each time,
        // while the salt part stays the same for this instance.
        random.nextBytes(iv);
        // 2. encrypt with key, iv and plain text
        byte[] encrypted = cipher.encrypt(key, iv, plain);
        // 3. encode to base64 string
        return String.format(StringDecryptor.decrypt(""), encodeBase64(salt), encodeBase64(iv), encodeBase64(encrypted));
    }
}
